/*
 * Bridges the support library's swipe-to-refresh callback to the logic layer's refresh receiver.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListRefreshReceiver;

public class SearchableListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SearchableListRefreshReceiver receiver;

    public SearchableListRefreshListener(SearchableListRefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onRefresh() {
        // Runs on the UI thread when the user pulls. The receiver is expected to end the spinner
        // later through stopRefreshing.
        receiver.refresh();
    }

}
