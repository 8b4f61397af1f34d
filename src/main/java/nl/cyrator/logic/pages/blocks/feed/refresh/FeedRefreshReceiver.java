/*
 * Passes a refresh request straight to the FeedBlock it was built with, by calling refreshShouts.
 */
package nl.cyrator.logic.pages.blocks.feed.refresh;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;

public class FeedRefreshReceiver {
    private final FeedBlock block;

    public FeedRefreshReceiver(FeedBlock block) {
        this.block = block;
    }

    public void refresh() {
        this.block.refreshShouts();
    }
}
