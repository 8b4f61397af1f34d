/*
 * View contract for the icon item: showContent fills it, highlight and unhighlight switch the
 * shown icon, and enableArrow adds the arrow.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface ExtensiveIconItemView extends BlockView {
	void showContent(Image icon, String iconTitle, String title, String subtitle);
	void highlight(Image contactIcon);
	void unhighlight(Image icon);
	void enableArrow();
}
