/*
 * A header block that shows a fixed title and subtitle. The view is created on the first
 * createContent and returned unchanged on later calls.
 */
package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class SpecialHeaderBlock implements ContentBlock {
    private transient SpecialHeaderView view;

    private final String title;
    private final String subtitle;

    public SpecialHeaderBlock(
            String title,
            String subtitle
    ) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public BlockView createContent(
            ViewFactoryFactory factory,
            BaseContext context
    ) {
        // Only the first call creates the view and fills in the text. Later calls return the same
        // instance.
        if (view == null) {
            view = (SpecialHeaderView) factory.createSpecialHeaderFactory().createView();
            view.showContent(title, subtitle);
        }
        return view;
    }

    @Override
    public void destroyContent() {
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
    }

    private static final String TYPE = "specialHeader";
}
