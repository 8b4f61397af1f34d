/*
 * Content block that shows one floorplan image. The first createContent makes the view and starts
 * a separate thread that fetches the image and pushes it into that view.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class FloorplanBlock implements ContentBlock {
    private final String image;

    /**
     * Transient, so it is not kept through serialization. Null means no view exists, so the next
     * createContent makes a new one and loads the image again.
     */
    private transient FloorplanView view;

    public FloorplanBlock(String image) {
        this.image = image;
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        if (this.view == null) {
            this.view = (FloorplanView) factory.createFloorplanFactory().createView();
            new Thread(new FloorplanLoader(this.image, this.view)).start();
        }

        return this.view;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
        // not implemented
    }

    @Override
    public void destroyContent() {
        // Only drops this reference. A loader still running keeps its own reference to the old
        // view and still calls showImage on it.
        this.view = null;
    }

    @Override
    public String getType() {
        return "floorplan";
    }
}
