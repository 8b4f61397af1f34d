/*
 * Wraps the given block array as a fixed-size list view, so later writes to that array show
 * through here. Blocks can be fetched by index, counted or iterated, and get throws for an index
 * outside 0 to size minus one.
 */
package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BlockCollection implements Iterable<ContentBlock>, Serializable
{
    private List<ContentBlock> items;

    public BlockCollection(ContentBlock[] items)
    {
        this.items = Arrays.asList(items);
    }

    public ContentBlock get(int position)
    {
        return items.get(position);
    }

    public int size()
    {
        return items.size();
    }

    public Iterator<ContentBlock> iterator() {
        return items.iterator();
    }
}
