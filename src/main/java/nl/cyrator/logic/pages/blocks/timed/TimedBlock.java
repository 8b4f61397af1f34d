/*
 * A block that shows its child blocks only inside a time window given in Unix seconds. On the
 * first createContent it builds an empty timed view. If the current time is in the window, it also
 * builds each child's view and passes them to the timed view. destroyContent clears its own view
 * and cascades to every child, so the next createContent re-checks the window.
 */
package nl.cyrator.logic.pages.blocks.timed;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class TimedBlock implements ContentBlock {
    private transient TimedView view;

    private final long start;
    private final long end;
    private final BlockCollection blocks;

    public TimedBlock(
            long start,
            long end,
            BlockCollection blocks
    ) {
        this.start = start;
        this.end = end;
        this.blocks = blocks;
    }

    public boolean isVisible() {
        long unixTime = System.currentTimeMillis() / 1000L;
        // The window excludes start and includes end. With start 100 and end 200, the block is
        // visible for now = 101 through 200.
        return (start < unixTime) && (unixTime <= end);
    }

    @Override
    public BlockView createContent(
            ViewFactoryFactory factory,
            BaseContext context
    ) {
        if (view == null) {
            view = (TimedView) factory.createTimedFactory().createView();
            // Visibility is checked only when the view is built. A view created outside the window
            // stays empty until destroyContent and a new createContent.
            if (isVisible()) {
                List<BlockView> views = new ArrayList<BlockView>();
                for (ContentBlock block: blocks) {
                    views.add(block.createContent(factory, context));
                }
                view.showBlocks(new BlockViewCollection(
                        views.toArray(new BlockView[views.size()])
                ));
            }
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;

        // Every child is told to destroy its content, including children whose views were never
        // created because the window was closed.
        for(ContentBlock block: blocks) {
            block.destroyContent();
        }
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
    }

    private static final String TYPE = "timed";
}
