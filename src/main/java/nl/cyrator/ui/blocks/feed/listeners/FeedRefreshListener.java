package nl.cyrator.ui.blocks.feed.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

/**
 * Passes a swipe on to the receiver. The spinner stays until AndroidFeedView.stopRefreshing.
 */
public class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    private final FeedRefreshReceiver receiver;

    public FeedRefreshListener(final FeedRefreshReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public void onRefresh()
    {
        receiver.refresh();
    }
}
