/*
 * Passes an append request straight to the FeedBlock it was built with, by calling appendShouts.
 */
package nl.cyrator.logic.pages.blocks.feed.append;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;

public class FeedAppendReceiver {
    private final FeedBlock block;

    public FeedAppendReceiver(FeedBlock block) {
        this.block = block;
    }

    public void append() {
        this.block.appendShouts();
    }
}
