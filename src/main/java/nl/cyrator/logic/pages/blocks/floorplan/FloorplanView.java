package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

/**
 * showImage is called from the loader's background thread.
 */
public interface FloorplanView extends BlockView {
    /**
     * Shows the floorplan image.
     *
     * @param image image
     */
    void showImage(Image image);
}
