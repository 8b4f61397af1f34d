/*
 * View for an image block, which is given the loaded image along with its source URL.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface ImageView extends BlockView {
    void showContent(Image image, String url);
}
