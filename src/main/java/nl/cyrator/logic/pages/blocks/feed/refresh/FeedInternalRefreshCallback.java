package nl.cyrator.logic.pages.blocks.feed.refresh;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCallback;

/**
 * Replaces the shown items rather than appending to them; a failed fetch (null) keeps them.
 */
public class FeedInternalRefreshCallback implements FeedApiCallback {
    private final FeedView view;
    private final FeedBlock block;

    public FeedInternalRefreshCallback(FeedView view, FeedBlock block) {
        this.view = view;
        this.block = block;
    }

    @Override
    public void process(FeedItemCollection items) {
        if (items != null) {
            this.view.replaceShouts(items);
        }

        // Both indicators stop before the block is told, so they clear after a failed fetch too.
        this.view.stopRefreshing();
        this.view.stopLoading();

        this.block.processRefresh(items);
    }
}
