/*
 * Ordered holder of list entries, read by position or by iteration.
 */
package nl.cyrator.logic.pages.blocks.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ListBlockItemCollection implements Iterable<ListBlockItem>, Serializable {
    private final List<ListBlockItem> items;

    public ListBlockItemCollection(ListBlockItem[] items) {
        // The ArrayList copies the array's references, so later writes to the passed array do not
        // show up here.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public ListBlockItem get(int position) {
        return items.get(position);
    }

    /**
     * Returns the live internal list, so changes made through it alter this collection.
     */
    public List<ListBlockItem> toList() {
        return items;
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<ListBlockItem> iterator() {
        return items.iterator();
    }
}
