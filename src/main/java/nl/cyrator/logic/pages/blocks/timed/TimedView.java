/*
 * View contract for a timed block, which receives its children's views in one collection.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface TimedView extends BlockView {
    void showBlocks(BlockViewCollection blocks);
}
