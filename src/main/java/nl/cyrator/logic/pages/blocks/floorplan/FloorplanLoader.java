/*
 * Fetches the floorplan image through the application's image provider and hands it to the view.
 * As a Runnable, it does this on whatever thread runs it.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.ImageProvider;

public class FloorplanLoader implements Runnable {
    private final ImageProvider imageProvider = InvitadoApplication.getInstance().getImageProvider();

    private final String image;
    private final FloorplanView view;

    public FloorplanLoader(String image, FloorplanView view) {
        this.image = image;
        this.view = view;
    }

    @Override
    public void run() {
        view.showImage(
                this.imageProvider.provide(this.image, 0, 0)
        );
    }
}
