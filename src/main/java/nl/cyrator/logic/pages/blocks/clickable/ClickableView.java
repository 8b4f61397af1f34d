/*
 * View contract for clickable blocks: the block shows child views and registers a touch receiver,
 * which calls openPage on release.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ClickableView extends BlockView {

    public void openPage(Page page);

    public void showBlocks(BlockViewCollection blocks);

    public void listenForClick(ClickableTouchReceiver touchReceiver);

}
