/*
 * View contract for the background-image title block; the block calls showContent once on each
 * view it creates.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface BackgroundBigImageTitleView extends BlockView {

    public void showContent(Image background, Image image, String title, String subTitle);

}
