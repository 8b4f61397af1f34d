/*
 * Starts a new SearchableListApiCall on the stored url for each refresh request. Its callback,
 * once given results, updates the view, ends refreshing and refills the shared items.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCall;

public class SearchableListRefreshReceiver {
    private final String url;
    private final SearchableListItemCollection items;
    private final SearchableListView view;

    public SearchableListRefreshReceiver(String url, SearchableListItemCollection items, SearchableListView view) {
        this.url = url;
        this.items = items;
        this.view = view;
    }

    public void refresh() {
        new SearchableListApiCall(url, new SearchableListItemsCallback(items, view)).start();
    }
}
