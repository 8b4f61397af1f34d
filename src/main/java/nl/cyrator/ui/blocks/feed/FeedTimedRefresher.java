/*
 * Runnable that redraws a feed adapter and posts itself again 30000 ms later, looping until its
 * callbacks are removed from the Handler.
 */
package nl.cyrator.ui.blocks.feed;

import android.os.Handler;

public class FeedTimedRefresher implements Runnable
{
    private final Handler handler;
    private final FeedAdapter adapter;

    public FeedTimedRefresher(Handler handler, FeedAdapter adapter)
    {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void run()
    {
        adapter.notifyDataSetChanged();
        handler.postDelayed(this, 30000);
    }
}
