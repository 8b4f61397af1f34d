/*
 * Mutable, ordered list of searchable entries that a block shares with its receivers. It can be
 * grouped by index value, filtered into a new collection, or refilled in place.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class SearchableListItemCollection implements Iterable<SearchableListItem>, Serializable {
    private final List<SearchableListItem> items;

    public SearchableListItemCollection() {
        items = new ArrayList<>();
    }

    public SearchableListItemCollection(SearchableListItem[] items) {
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public SearchableListItem get(int position) {
        return items.get(position);
    }

    public List<SearchableListItem> toList() {
        return items;
    }

    /**
     * Groups entries by index value and keeps collection order inside each group: Apple, Avocado
     * and Banana give A to [Apple, Avocado] and B to [Banana]. Hashtable rejects null keys, so a
     * null index value throws NullPointerException.
     */
    public Hashtable<String, List<SearchableListItem>> getIndex() {
        Hashtable<String, List<SearchableListItem>> index = new Hashtable<>();

        for (SearchableListItem item: items) {
            String indexValue = item.getIndexValue();

            List<SearchableListItem> objects = index.get(indexValue);

            if (objects == null) {
                objects = new ArrayList<>();
                index.put(indexValue, objects);
            }

            objects.add(item);
        }

        return index;
    }

    public int getSize() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    /**
     * Inserts at position 0, so the given entries come before any existing ones. The refresh
     * callback clears first, which leaves only the new entries.
     */
    public void addAll(SearchableListItemCollection items) {
        this.items.addAll(0, items.toList());
    }

    /**
     * Returns a new collection in the same order, sharing the entry objects, and leaves this one
     * unchanged.
     */
    public SearchableListItemCollection search(String search) {
        List<SearchableListItem> results = new ArrayList<>();

        for (SearchableListItem item: items) {
            if (item.matches(search)) {
                results.add(item);
            }
        }

        return new SearchableListItemCollection(results.toArray(new SearchableListItem[results.size()]));
    }

    @Override
    public Iterator<SearchableListItem> iterator() {
        return items.iterator();
    }
}
