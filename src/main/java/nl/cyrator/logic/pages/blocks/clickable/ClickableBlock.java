/*
 * Wraps a collection of child blocks so that touching the group opens another page. createContent
 * builds a clickable view, builds each child's view under a ClickableContext, hands the child
 * views to it, and registers a ClickableTouchReceiver that relays touches to the children and
 * opens the target page on release. The view is cached until destroyContent, which also clears
 * every child's cached view.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import java.util.ArrayList;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ClickableBlock implements ContentBlock {

    private final String page;
    private final BlockCollection blocks;

    private transient ClickableView view;
    private transient PageProvider pageProvider = InvitadoApplication.getInstance().getPageProvider();

    public ClickableBlock(String page, BlockCollection blocks) {
        this.page = page;
        this.blocks = blocks;
    }

    /**
     * Transient fields are left null on deserialization, so a restored block is built anew with
     * the current provider.
     */
    private Object readResolve() {
        return new ClickableBlock(page, blocks);
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        if (view == null) {
            view = (ClickableView) factory.createClickableFactory().createView();

            ArrayList<BlockView> views = new ArrayList<BlockView>();
            // Children see a ClickableContext, whose isNavigational returns true, so a
            // BigImageItemBlock child shows its arrow.
            BaseContext newContext = new ClickableContext(context);
            for (ContentBlock block : blocks) {
                views.add(block.createContent(factory, newContext));
            }
            view.showBlocks(new BlockViewCollection(
                views.toArray(new BlockView[views.size()])
            ));
            // The target page is looked up by name from the page provider when the view is built;
            // the receiver gets the same child collection so each touch reaches every child's
            // onContact.
            view.listenForClick(new ClickableTouchReceiver(
                view, pageProvider.provide().get(page), blocks
            ));
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
        // Children cache their own views, so they are cleared too; otherwise the next
        // createContent would hand back the children's previously built views.
        for (ContentBlock block : blocks) {
            block.destroyContent();
        }
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {

    }

    @Override
    public String getType() {
        return "clickable";
    }

}
