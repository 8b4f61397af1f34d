/*
 * Holds the four strings of a block that shows a background image, a smaller image, a title and a
 * subtitle, and turns them into a view on request. createContent builds the view once through the
 * view factory, fills it with images from the image provider, and caches it. destroyContent drops
 * the cache, so the next call builds a fresh view. Touch contacts are ignored by this block.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class BackgroundBigImageTitleBlock implements ContentBlock {

    private final String title;
    private final String subtitle;
    private final String image;
    private final String background;

    private transient BackgroundBigImageTitleView view;
    private transient ImageProvider imageProvider = InvitadoApplication.getInstance().getImageProvider();

    public BackgroundBigImageTitleBlock(String title, String subtitle, String image, String background) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.background = background;
    }

    /**
     * Transient fields are left null on deserialization, so a restored block is built anew with
     * the current provider.
     */
    private Object readResolve() {
        return new BackgroundBigImageTitleBlock(title, subtitle, image, background);
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        // The cached view is reused across calls, so images are requested only once per built
        // view; the cast relies on the factory returning a BackgroundBigImageTitleView.
        if (view == null) {
            view = (BackgroundBigImageTitleView) factory
                    .createBackgroundBigImageTitleFactory()
                    .createView();
            // The background is requested at 600 by 200 and the foreground image at 100 by 100,
            // passed in the order showContent expects, background first.
            view.showContent(
                    imageProvider.provide(background, 600, 200),
                    imageProvider.provide(image, 100, 100),
                    title,
                    subtitle
            );
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {

    }

    @Override
    public String getType() {
        return "backgroundBigImageTitle";
    }
}
