package nl.cyrator.logic.pages.blocks.feed.append;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCallback;

public class FeedInternalAppendCallback implements FeedApiCallback {
    protected final FeedView view;

    private final FeedBlock block;

    public FeedInternalAppendCallback(FeedView view, FeedBlock block) {
        this.view = view;
        this.block = block;
    }

    @Override
    public void process(FeedItemCollection items) {
        // The view gets the items before loading stops, and the block is told last. After a failed
        // fetch the collection is empty.
        this.view.appendShouts(items);

        this.view.stopLoading();
        this.block.processAppend(items);
    }
}
