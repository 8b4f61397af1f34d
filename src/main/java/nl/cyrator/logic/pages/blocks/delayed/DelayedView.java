package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

/**
 * Shows a loader until the fetched blocks arrive; both calls come from the fetching thread.
 */
public interface DelayedView extends BlockView {
    void disableLoader();

    void showBlocks(BlockViewCollection blocks);
}
