/*
 * Receives the blocks fetched for a DelayedBlock and shows them in the waiting view, passing the
 * original factory and context down to each child.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import java.util.ArrayList;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.content.ContentCallback;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class DelayedContentCallback implements ContentCallback {

    private final ViewFactoryFactory factory;
    private final BaseContext context;
    private final DelayedView view;

    public DelayedContentCallback(ViewFactoryFactory factory, BaseContext context, DelayedView view) {
        this.factory = factory;
        this.context = context;
        this.view = view;
    }

    @Override
    public void process(BlockCollection blocks) {
        ArrayList<BlockView> views = new ArrayList<BlockView>();
        // Each fetched block builds its view with the context the delayed block got, so inside a
        // clickable block, for example, the children still see isNavigational as true.
        for (ContentBlock block : blocks) {
            views.add(block.createContent(factory, context));
        }

        // The loader is switched off before the child views are shown; an empty collection still
        // clears the loader and shows no blocks.
        this.view.disableLoader();
        this.view.showBlocks(new BlockViewCollection(
                views.toArray(new BlockView[views.size()])
        ));
    }

}
