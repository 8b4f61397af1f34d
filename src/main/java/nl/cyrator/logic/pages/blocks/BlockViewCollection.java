/*
 * Iterates the views in the order of the given array. Arrays.asList makes a fixed-size view backed
 * by that array.
 */
package nl.cyrator.logic.pages.blocks;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BlockViewCollection implements Iterable<BlockView>
{
    private final List<BlockView> items;

    public BlockViewCollection(BlockView[] items)
    {
        this.items = Arrays.asList(items);
    }

    public Iterator<BlockView> iterator()
    {
        return items.iterator();
    }
}
