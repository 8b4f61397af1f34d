package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;

/**
 * The view is not final, because destroyContent clears it while the load may still be running.
 */
public class ImageLoader extends Thread {
    private final ImageProvider imageProvider = InvitadoApplication.getInstance().getImageProvider();

    private final String url;
    private ImageView view;

    public ImageLoader(String url, ImageView view) {
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // An interrupt during this delay ends the load without fetching anything.
            Thread.sleep(2000);

            Image temp = this.imageProvider.provide(this.url, 0, 0);

            // destroyContent may have cleared the view during the fetch. In that case the image is
            // dropped. The field is read once, as destroyContent may clear it at any moment.
            ImageView view = this.view;
            if (view != null) {
                view.showContent(temp, this.url);
            }
        } catch (InterruptedException e) {
            // interrupted when the content is destroyed
        }
    }

    public void destroyContent() {
        this.view = null;
    }
}
