/*
 * Searchable list block that connects a search field, a swipe-to-refresh layout and a ListView to
 * the logic-layer receivers. Search text and refresh gestures flow out through listener wrappers.
 * Results flow back through replaceItems into the SearchableListAdapter installed by the factory.
 * replaceItems and stopRefreshing post to the main looper, so background threads may call them.
 * The other methods touch views directly and need the UI thread.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListSearchReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidSearchableListView extends AndroidBlockView implements SearchableListView {

    /**
     * Bound explicitly to the main looper, so posts reach the UI thread whichever thread built the
     * view.
     */
    private Handler mainThread = new Handler(Looper.getMainLooper());

    public AndroidSearchableListView(Context context) {
        super(context);
    }

    public AndroidSearchableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidSearchableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showSearchContent(String hint, String noItems) {
        // The hint and empty-state text are only set here. The no_items view is shown or hidden by
        // SearchableListDataSetListener.
        EditText search = (EditText) findViewById(R.id.search);
        search.setHint(hint);
        TextView noItemsView = (TextView) findViewById(R.id.no_items);
        noItemsView.setText(noItems);
    }

    @Override
    public void listenForSearch(SearchableListSearchReceiver receiver) {
        EditText search = (EditText) findViewById(R.id.search);
        // Each call adds another watcher without removing earlier ones, so calling it twice
        // reports every text change twice.
        search.addTextChangedListener(new SearchableListSearchListener(receiver));
    }

    @Override
    public void listenForRefresh(SearchableListRefreshReceiver receiver) {
        SwipeRefreshLayout refreshable = (SwipeRefreshLayout) findViewById(R.id.list_refreshable);
        // The factory disables the refresh layout when the view is created, so pull-to-refresh
        // only works after this method is called.
        refreshable.setEnabled(true);
        refreshable.setOnRefreshListener(new SearchableListRefreshListener(receiver));
    }

    @Override
    public void stopRefreshing() {
        // Clears the spinner that the swipe gesture started. Without this call, the spinner keeps
        // showing after a refresh finishes.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                SwipeRefreshLayout refreshable = (SwipeRefreshLayout) findViewById(R.id.list_refreshable);
                refreshable.setRefreshing(false);
            }
        });
    }

    @Override
    public void replaceItems(final SearchableListItemCollection items) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                ListView list = (ListView) findViewById(R.id.list);
                // Works only on views from AndroidSearchableListViewFactory, which installs this
                // adapter. A view inflated another way has no such adapter, and the cast fails.
                SearchableListAdapter adapter = (SearchableListAdapter) list.getAdapter();
                adapter.replaceItems(items);
            }
        });
    }
}
