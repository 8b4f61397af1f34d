/*
 * View contract for the big-image item: content is shown once, the arrow is optional, and
 * highlighting follows touch state.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface BigImageItemView extends BlockView {

    public void showContent(Image image, String title, String subtitle);

    public void enableArrow();

    public void highlight();

    public void unhighlight();

}
