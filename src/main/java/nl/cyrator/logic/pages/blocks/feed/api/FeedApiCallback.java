/*
 * Single-method callback that receives the feed items from the API.
 */
package nl.cyrator.logic.pages.blocks.feed.api;

import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;

public interface FeedApiCallback {
    void process(FeedItemCollection items);
}
