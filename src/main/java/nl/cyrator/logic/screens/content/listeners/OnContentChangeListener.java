/*
 * Receives the position to prepare a page with and the block views to show on it.
 */
package nl.cyrator.logic.screens.content.listeners;

import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.positioning.Positioning;

public interface OnContentChangeListener
{
	public void preparePage(Positioning.Position positioning);

	public void showBlocks(BlockViewCollection views);
}
