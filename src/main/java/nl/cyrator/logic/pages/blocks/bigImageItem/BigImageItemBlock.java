/*
 * Holds an image name, a title and a subtitle for a list-item style block and builds its view on
 * demand. createContent creates the view once, shows a 100 by 100 image with the texts, and adds
 * an arrow when the surrounding context is navigational, as it is inside a clickable block. Touch
 * contacts relayed by the clickable block's receiver highlight the view on DOWN and clear the
 * highlight otherwise.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class BigImageItemBlock implements ContentBlock {

    private final String image;
    private final String title;
    private final String subtitle;

    private transient BigImageItemView view;
    private transient ImageProvider imageProvider = InvitadoApplication.getInstance().getImageProvider();

    public BigImageItemBlock(String image, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Transient fields are left null on deserialization, so a restored block is built anew with
     * the current provider.
     */
    private Object readResolve() {
        return new BigImageItemBlock(image, title, subtitle);
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        if (view == null) {
            view = (BigImageItemView) factory.createBigImageItemFactory().createView();
            view.showContent(imageProvider.provide(image, 100, 100), title, subtitle);
            // Checked only when the view is first built; a cached view keeps the arrow state it
            // got then.
            if (context.isNavigational()) {
                view.enableArrow();
            }
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
        // UP and CANCEL both take the else branch, so the highlight ends whether or not the touch
        // completes; the view must already have been created, since it is used directly here.
        if (type == ClickableTouchReceiver.ContactType.DOWN) {
            view.highlight();
        } else {
            view.unhighlight();
        }
    }

    @Override
    public String getType() {
        return "bigImageItem";
    }

}
