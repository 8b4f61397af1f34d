/*
 * Groups child blocks inside one wrapper view. createContent builds the wrapper once, asks each
 * child for its view in collection order and hands those views to the wrapper as one collection.
 * destroyContent drops the cached view and passes the call on to every child, so the next
 * createContent rebuilds the whole tree. Touch contact toggles the wrapper's highlight.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import java.util.ArrayList;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class WrapperBlock implements ContentBlock {
    private final BlockCollection blocks;
    private transient WrapperView view;

    public WrapperBlock(BlockCollection blocks) {
        this.blocks = blocks;
    }

    @Override
    public BlockView createContent(ViewFactoryFactory viewFactoryFactory, BaseContext context) {
        // Children are only asked for views when the wrapper itself is built, so a cached wrapper
        // keeps the child views it was given.
        if (view == null) {
            view = (WrapperView) viewFactoryFactory.createWrapperFactory().createView();
            ArrayList<BlockView> views = new ArrayList<>();
            for (ContentBlock block : this.blocks) {
                views.add(block.createContent(viewFactoryFactory, context));
            }
            view.showBlocks(new BlockViewCollection(views.toArray(new BlockView[views.size()])));
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
        for (ContentBlock block : blocks) {
            block.destroyContent();
        }
    }

    @Override
    public String getType() {
        return "wrapper";
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
        // Needs a view built by createContent; DOWN highlights the wrapper and every other contact
        // type removes the highlight.
        if (type == ClickableTouchReceiver.ContactType.DOWN) {
            view.highlight();
        } else {
            view.unhighlight();
        }
    }
}
