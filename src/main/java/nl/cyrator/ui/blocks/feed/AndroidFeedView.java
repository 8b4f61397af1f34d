/*
 * Android view for a feed block. It finds the feed list, unwraps the FeedAdapter behind the list's
 * header wrapper, and forwards the FeedView operations to that adapter. Calls that change list
 * contents, the loading footer or the refresh spinner are posted to a Handler made when the view
 * is built. That work therefore runs on that thread's looper, whatever thread calls in. The
 * listener setters and showStatic act directly on the caller's thread. While the view is in a
 * window, a FeedTimedRefresher redraws the list: onAttachedToWindow starts it and
 * onDetachedFromWindow stops it.
 */
package nl.cyrator.ui.blocks.feed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.feed.listeners.FeedMessageClickListener;
import nl.cyrator.ui.blocks.feed.listeners.FeedRefreshListener;

public class AndroidFeedView extends AndroidBlockView implements FeedView
{
    /**
     * Bound to the looper of the thread that constructs this view; every posted Runnable below and
     * the timed refresher run there.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so onDetachedFromWindow can cancel the same Runnable that was posted; each attach
     * replaces it with a new one.
     */
    private FeedTimedRefresher refresher;

    public AndroidFeedView(final Context context)
    {
        super(context);
    }

    public AndroidFeedView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AndroidFeedView(final Context context, final AttributeSet attrs,
            final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Redraws the feed every 30 seconds for as long as the view is in a window.
        ListView list = (ListView) findViewById(R.id.feed_list);
        // The adapter sits inside a HeaderViewListAdapter because AndroidFeedViewFactory adds a
        // header before setting it, so getAdapter returns the wrapper and the cast to FeedAdapter
        // needs getWrappedAdapter.
        refresher = new FeedTimedRefresher(handler, (FeedAdapter)
                ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter());
        // post rather than postDelayed makes the first redraw happen at once; the refresher
        // reschedules itself after that.
        handler.post(refresher);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removing the callbacks ends the refresher's self-rescheduling loop; without it the
        // Handler would keep redrawing a list that is no longer in a window.
        handler.removeCallbacks(refresher);
    }

    @Override
    public void showStatic(final FeedItem item)
    {
        ListView list = (ListView) findViewById(R.id.feed_list);
        HeaderViewListAdapter headerAdapter =
                (HeaderViewListAdapter) list.getAdapter();
        FeedAdapter adapter =
                (FeedAdapter) headerAdapter.getWrappedAdapter();
        adapter.showStatic(item);
    }

    @Override
    public void replaceShouts(final FeedItemCollection shouts)
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                ListView list = (ListView) findViewById(R.id.feed_list);
                HeaderViewListAdapter headerAdapter =
                        (HeaderViewListAdapter) list.getAdapter();
                FeedAdapter adapter =
                        (FeedAdapter) headerAdapter.getWrappedAdapter();
                // Keeps the static items added through showStatic and swaps out only the shouts
                // after them.
                adapter.replaceItems(shouts);
            }
        });
    }

    @Override
    public void startLoading()
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                ListView list = (ListView) findViewById(R.id.feed_list);
                View loader = View.inflate(getContext(),
                        R.layout.sub_feed_loader, null);
                // Each call inflates and adds a new footer view.
                list.addFooterView(loader);
            }
        });
    }

    @Override
    public void stopLoading()
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                ListView list = (ListView) findViewById(R.id.feed_list);
                // findViewById returns the first view carrying this id, so each call removes one
                // footer.
                View loader = findViewById(R.id.feed_loader);
                list.removeFooterView(loader);
            }
        });
    }

    @Override
    public void listenForRefresh(final FeedRefreshReceiver feedRefreshReceiver)
    {
        SwipeRefreshLayout refreshable =
                (SwipeRefreshLayout) findViewById(R.id.feed_refreshable);
        // Pull-to-refresh gestures reach the receiver through FeedRefreshListener; stopRefreshing
        // hides the spinner afterwards.
        refreshable.setOnRefreshListener(new FeedRefreshListener(
                feedRefreshReceiver));
    }

    @Override
    public void listenForAppend(final FeedAppendReceiver feedAppendReceiver)
    {
        ListView list = (ListView) findViewById(R.id.feed_list);
        HeaderViewListAdapter headerAdapter =
                (HeaderViewListAdapter) list.getAdapter();
        FeedAdapter adapter =
                (FeedAdapter) headerAdapter.getWrappedAdapter();
        // The adapter calls this receiver's append from getView when a row near the end of the
        // list is bound.
        adapter.setAppendReceiver(feedAppendReceiver);
    }

    @Override
    public void appendShouts(final FeedItemCollection shouts)
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                ListView list = (ListView) findViewById(R.id.feed_list);
                HeaderViewListAdapter headerAdapter =
                        (HeaderViewListAdapter) list.getAdapter();
                FeedAdapter adapter =
                        (FeedAdapter) headerAdapter.getWrappedAdapter();
                // ArrayAdapter.addAll adds at the end, after static items and existing shouts, and
                // notifies the list itself.
                adapter.addAll(shouts.toList());
            }
        });

    }

    @Override
    public void stopRefreshing()
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                SwipeRefreshLayout refreshable =
                        (SwipeRefreshLayout) findViewById(
                        R.id.feed_refreshable);
                // Hides the spinner that the swipe gesture started.
                refreshable.setRefreshing(false);
            }
        });
    }

    @Override
    public void listenForNewMessage(final FeedBlock block)
    {
        Button messageButton = (Button) findViewById(R.id.feed_add_message);
        // The cast requires this view's Context to be the MainActivity; the listener opens the
        // message editor for this block.
        messageButton.setOnClickListener(new FeedMessageClickListener(
                (MainActivity) getContext(), block));
    }
}
