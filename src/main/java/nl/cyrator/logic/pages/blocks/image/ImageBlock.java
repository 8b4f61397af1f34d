/*
 * Content block for one image URL. The first createContent makes the view and starts an
 * ImageLoader thread to fill it. destroyContent drops the view and stops that loader, so no image
 * reaches a discarded view.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ImageBlock implements ContentBlock {
    private transient ImageView view;

    private final String url;
    /**
     * Kept so destroyContent can stop the loader. Like the view it is transient, and it stays null
     * until content is first created.
     */
    private transient ImageLoader loadThread;

    public ImageBlock(String url) {
        this.url = url;
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        if (this.view == null) {
            this.view = (ImageView) factory.createImageFactory().createView();
            this.loadThread = new ImageLoader(this.url, this.view);
            this.loadThread.start();
        }

        return this.view;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
        // not implemented
    }

    @Override
    public void destroyContent() {
        this.view = null;
        // Interrupting cuts the loader's opening sleep short. Clearing its view covers a fetch
        // already under way, whose image is then dropped.
        if (this.loadThread != null) {
            this.loadThread.interrupt();
            this.loadThread.destroyContent();
        }
    }

    @Override
    public String getType() {
        return "image";
    }
}
