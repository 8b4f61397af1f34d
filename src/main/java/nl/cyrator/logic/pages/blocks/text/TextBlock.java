/*
 * A block that shows one string of content. The view is built lazily on the first createContent
 * and reused until destroyContent clears it.
 */
package nl.cyrator.logic.pages.blocks.text;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class TextBlock implements ContentBlock {
    private transient TextView view;

    private final String content;

    public TextBlock(String content) {
        this.content = content;
    }

    @Override
    public BlockView createContent(
            ViewFactoryFactory factory,
            BaseContext context
    ) {
        // Building only when no view exists means content is shown once per view instance.
        if (view == null) {
            view = (TextView) factory.createTextFactory().createView();
            view.showContent(content);
        }
        return view;
    }

    @Override
    public void destroyContent() {
        // Clearing the reference makes the next createContent build and fill a new view.
        view = null;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
    }

    private static final String TYPE = "text";
}
