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
        // A failed fetch (null) appends nothing and, as an empty page does, ends appending until
        // the next refresh.
        if (items == null) {
            items = new FeedItemCollection();
        }
        // The view gets the items before loading stops, and the block is told last.
        this.view.appendShouts(items);

        this.view.stopLoading();
        this.block.processAppend(items);
    }
}
