/*
 * Filters the shared items on each search and shows the matches. Each search starts from the full
 * collection, not from the previous result.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

public class SearchableListSearchReceiver {
    private final SearchableListItemCollection items;
    private final SearchableListView view;

    public SearchableListSearchReceiver(SearchableListItemCollection items, SearchableListView view) {
        this.items = items;
        this.view = view;
    }

    public void search(String needle) {
        view.replaceItems(items.search(needle));
    }
}
