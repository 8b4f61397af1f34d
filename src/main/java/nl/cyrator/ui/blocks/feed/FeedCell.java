package nl.cyrator.ui.blocks.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.feed.FeedItem;

/**
 * Row container that remembers which item it last showed, so FeedAdapter can destroy that item's
 * content on reuse.
 */
public class FeedCell extends LinearLayout
{
    /**
     * null until the adapter first binds this cell.
     */
    public FeedItem item;

    public FeedCell(final Context context)
    {
        super(context);
    }

    public FeedCell(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FeedCell(final Context context, final AttributeSet attrs,
            final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
