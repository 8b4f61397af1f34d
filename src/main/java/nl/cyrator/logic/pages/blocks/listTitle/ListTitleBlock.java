/*
 * Shows a single title string in a list-title view. The view is created once, and the cached view
 * is returned until destroyContent drops it. The title is set only when the view is first built.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ListTitleBlock implements ContentBlock {
    private final String title;

    /**
     * Being transient, the view is not serialized, so a deserialized block rebuilds it on its next
     * createContent.
     */
    private transient ListTitleView view;

    public ListTitleBlock(String title) {
        this.title = title;
    }

    @Override
    public String getType() {
        return "listTitle";
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        if (view == null) {
            view = (ListTitleView) factory.createListTitleFactory().createView();

            view.showContent(title);
        }

        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType contactType) {}
}
