/*
 * Contract that a feed's view fulfils: static items and shouts are shown separately, shouts are
 * either replaced or appended, and the block registers refresh, append and new-message listeners
 * on it along with refresh and loading indicators.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

public interface FeedView extends BlockView {
	void showStatic(FeedItem item);
	void replaceShouts(FeedItemCollection shouts);
	void appendShouts(FeedItemCollection shouts);
	void listenForRefresh(FeedRefreshReceiver feedRefreshReceiver);
	void listenForAppend(FeedAppendReceiver feedAppendReceiver);
	void listenForNewMessage(FeedBlock block);
	void stopRefreshing();
	void startLoading();
	void stopLoading();
}
