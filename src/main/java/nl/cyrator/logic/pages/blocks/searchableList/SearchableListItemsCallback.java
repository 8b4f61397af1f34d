package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCallback;

/**
 * Applies refreshed items: updates the view, ends the refresh state, then replaces the shared
 * collection's contents in place. After a failed refresh (null) it only ends the refresh state.
 */
public class SearchableListItemsCallback implements SearchableListApiCallback {
    private final SearchableListItemCollection items;
    private final SearchableListView view;

    public SearchableListItemsCallback(SearchableListItemCollection items, SearchableListView view) {
        this.items = items;
        this.view = view;
    }

    @Override
    public void process(SearchableListItemCollection items) {
        if (items == null) {
            view.stopRefreshing();
            return;
        }
        view.replaceItems(items);
        view.stopRefreshing();

        // Clearing before addAll leaves exactly the new items, in their order.
        this.items.clear();
        this.items.addAll(items);
    }
}
