/*
 * Display contract for a wrapper: it receives its children's views as one collection and can
 * toggle a touch highlight.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface WrapperView extends BlockView {
    void showBlocks(BlockViewCollection blocks);
    void highlight();
    void unhighlight();
}
