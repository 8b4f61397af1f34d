/*
 * Wraps another message status listener so that a successful placement first refreshes the feed
 * block's shouts and then tells the wrapped listener. Loading and error events pass straight
 * through to the wrapped listener unchanged.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;

public class FeedInternalMessageStatusListener implements OnFeedMessageStatusListener {
    private final FeedBlock block;

    private final OnFeedMessageStatusListener listener;

    public FeedInternalMessageStatusListener(FeedBlock block, OnFeedMessageStatusListener listener) {
        this.block = block;
        this.listener = listener;
    }

    @Override
    public void onPlacementSuccessful() {
        this.block.refreshShouts();
        this.listener.onPlacementSuccessful();
    }

    @Override
    public void onPlacementLoading() {
        this.listener.onPlacementLoading();
    }

    @Override
    public void onPlacementError() {
        this.listener.onPlacementError();
    }
}
