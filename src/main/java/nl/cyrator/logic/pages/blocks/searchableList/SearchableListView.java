/*
 * View contract for a searchable list. SearchableListBlock calls showSearchContent and
 * replaceItems first, then registers the refresh receiver (only if refreshable) and the search
 * receiver.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface SearchableListView extends BlockView {
    void showSearchContent(String hint, String noItems);

    void replaceItems(SearchableListItemCollection items);

    void listenForRefresh(SearchableListRefreshReceiver receiver);

    void stopRefreshing();

    void listenForSearch(SearchableListSearchReceiver receiver);
}
