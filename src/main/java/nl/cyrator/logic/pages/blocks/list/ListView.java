/*
 * View contract for a list: ListBlock calls appendBlocks once per item and appendSeparator between
 * items.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ListView extends BlockView {
    void appendBlocks(BlockViewCollection blocks);

    void appendSeparator();
}
