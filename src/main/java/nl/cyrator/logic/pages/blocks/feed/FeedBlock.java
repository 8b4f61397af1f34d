/*
 * Holds a feed made of fixed static items plus a list of shouts loaded from a url, and keeps the
 * shouts when the view is rebuilt. refreshShouts fetches with id -1 to replace the list.
 * appendShouts fetches from the id of the last shout held. Each starts a FeedApiCall whose
 * callback hands results to processRefresh or processAppend. isProcessing keeps refresh and append
 * from overlapping, and allowAppending turns appending off after an empty page until the next
 * refresh.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCall;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.append.FeedInternalAppendCallback;
import nl.cyrator.logic.pages.blocks.feed.message.FeedInternalMessageStatusListener;
import nl.cyrator.logic.pages.blocks.feed.message.FeedMessageReceiver;
import nl.cyrator.logic.pages.blocks.feed.message.OnFeedMessageStatusListener;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedInternalRefreshCallback;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class FeedBlock implements ContentBlock {
	private final String url;
	private final FeedItemCollection statics;
	private transient FeedView view;
	/**
	 * Survives destroyContent, so a rebuilt view can show the shouts without a new fetch.
	 */
	private final FeedItemCollection shouts = new FeedItemCollection();
	/**
	 * Set when a fetch starts and cleared only in processRefresh or processAppend; if neither is
	 * called, no further refresh or append starts.
	 */
	private boolean isProcessing = false;
	private boolean allowAppending = true;
	
	public FeedBlock(String url, FeedItemCollection statics) {
		this.url = url;
		this.statics = statics;
	}
	
	public FeedMessageReceiver provideMessageReceiver(OnFeedMessageStatusListener listener) {
		// Each call creates a new receiver for this block's url, and its listener wrapper also
		// gets this block.
		return new FeedMessageReceiver(this.url, new FeedInternalMessageStatusListener(this, listener));
	}
	
	public void refreshShouts() {
		if(!isProcessing) {
			isProcessing = true;
			allowAppending = true;
			// A refresh passes -1 as the id, together with the view as it is at this moment.
			new FeedApiCall(this.url, -1, new FeedInternalRefreshCallback(view, this)).start();
		}
	}
	
	public void appendShouts() {
		// Appending needs at least 10 shouts held: with 9 held nothing is fetched, and with 10 or
		// more the fetch starts from the id of the last shout in the list.
		if(allowAppending && shouts.size() >= 10 && !isProcessing) {
			isProcessing = true;
			// Calls the view directly, so createContent must have run first.
			view.startLoading();
			new FeedApiCall(this.url, shouts.getFirstId(), new FeedInternalAppendCallback(view, this)).start();
		}
	}

	@Override
	public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
		if(view == null) {
			view = (FeedView) factory.createFeedFactory(context).createView();
			
			for(FeedItem item: statics) {
				view.showStatic(item);
			}
			
			view.listenForRefresh(new FeedRefreshReceiver(this));
			view.listenForAppend(new FeedAppendReceiver(this));
			// The block itself is passed as the new-message listener.
			view.listenForNewMessage(this);
			
			// Shouts kept from an earlier view are shown at once, while an empty list starts a
			// refresh with the loading indicator on.
			if(shouts.size() > 0) {
				view.replaceShouts(shouts);
			} else {
				refreshShouts();
				view.startLoading();
			}
		}
		
		return view;
	}

	@Override
	public void destroyContent() {
		view = null;
		
		// Both static and shout items release their child views, but the shout list itself is
		// kept.
		for(FeedItem item: statics) {
			item.destroyContent();
		}
		
		for(FeedItem item: shouts) {
			item.destroyContent();
		}
	}

	@Override
	public String getType() {
		return "feed";
	}

	@Override
	public void onContact(ClickableTouchReceiver.ContactType type) {
		// Do nothing
	}
	
	/**
	 * Replaces all shouts, unless the fetch failed (null), and releases the lock; the view is not
	 * touched here.
	 */
	public void processRefresh(FeedItemCollection items) {
		if(items != null) {
			shouts.clear();
			shouts.addAll(items);
		}
		
		isProcessing = false;
	}

	public void processAppend(FeedItemCollection items) {
		// An empty page turns appending off until the next refreshShouts; the empty items are
		// still added, which changes nothing.
		if(items.size() == 0) {
			allowAppending = false;
		}
		
		shouts.addAll(items);
		isProcessing = false;
	}
}
