/*
 * Single-method callback that receives the searchable list items from the API.
 */
package nl.cyrator.logic.pages.blocks.searchableList.api;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;

public interface SearchableListApiCallback {
    void process(SearchableListItemCollection items);
}
