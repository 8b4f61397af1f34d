/*
 * Holds the blocks of one list entry and turns them into a BlockViewCollection, one view per block
 * in their stored order. destroyContent passes teardown on to every block.
 */
package nl.cyrator.logic.pages.blocks.list;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ListBlockItem implements Serializable {
    private final BlockCollection blocks;

    public ListBlockItem(BlockCollection blocks) {
        this.blocks = blocks;
    }

    /**
     * Each block builds or reuses its own view; an item with no blocks yields an empty collection.
     */
    public BlockViewCollection createContent(ViewFactoryFactory factory, BaseContext context) {
        BlockView[] views = new BlockView[blocks.size()];

        for (int i = 0; i < blocks.size(); i++) {
            views[i] = blocks.get(i).createContent(factory, context);
        }

        return new BlockViewCollection(views);
    }

    public void destroyContent() {
        for (ContentBlock block: blocks) {
            block.destroyContent();
        }
    }
}
