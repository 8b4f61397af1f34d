/*
 * Array adapter that holds the feed rows in one list split at insertIndex. Static items come
 * first, in the order they were shown, and shouts follow. getView asks each row's item to create
 * its block views and places them in the row's content group. It first destroys the content of
 * whichever item a recycled row held, and asks for more shouts when a row near the end is bound.
 */
package nl.cyrator.ui.blocks.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class FeedAdapter extends ArrayAdapter<FeedItem>
{
    private final MainActivity activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;
    /**
     * The same list is handed to ArrayAdapter, so ArrayAdapter's own methods such as addAll change
     * it too.
     */
    private List<FeedItem> items;
    /**
     * Count of static items, and so the index of the first shout; nothing decreases it.
     */
    private int insertIndex = 0;
    private FeedAppendReceiver appendReceiver;

    private FeedAdapter(final MainActivity activity,
            final List<FeedItem> items,
            final AndroidViewFactoryFactory factory,
            final BaseContext context)
    {
        super(activity, R.layout.sub_feed_item, items);
        this.activity = activity;
        this.items = items;
        this.factory = factory;
        this.context = context;
    }

    public FeedAdapter(final MainActivity activity,
            final AndroidViewFactoryFactory factory,
            final BaseContext context)
    {
        this(activity, new ArrayList<FeedItem>(), factory, context);
    }

    @Override
    public View getView(final int position, final View rawView,
            final ViewGroup parent)
    {
        FeedItem item = items.get(position);
        // The cast relies on the root of sub_feed_item being a FeedCell, which also makes recycled
        // rows arrive as FeedCells.
        FeedCell view = (FeedCell) rawView;
        ViewGroup content;
        if (view == null)
        {
            view = (FeedCell) activity.getLayoutInflater().inflate(
                    R.layout.sub_feed_item, parent, false);
            content = (ViewGroup) view.findViewById(R.id.content);
        }
        else
        {
            content = (ViewGroup) view.findViewById(R.id.content);
            content.removeAllViews();

            // A recycled cell still holds the content of the item it showed, which may have left the
            // list since. null means it was never bound.
            if (view.item != null)
            {
                view.item.destroyContent();
            }
        }
        view.item = item;
        BlockViewCollection views = item.createContent(factory, context);
        for (BlockView subview : views)
        {
            AndroidBlockView temp = (AndroidBlockView) subview;
            ViewGroup tempParent = (ViewGroup) temp.getParent();
            // A View may have only one parent and addView throws if it already has one, so a
            // subview still held by another group is detached first.
            if (tempParent != null)
            {
                tempParent.removeView(temp);
            }
            content.addView(temp);
        }
        // With 20 items, binding position 17, 18 or 19 calls append, and each such bind calls it
        // again. With fewer than 3 items every row qualifies, since the threshold drops below 0.
        if (position >= items.size() - 3 && appendReceiver != null)
        {
            appendReceiver.append();
        }
        return view;
    }

    public void replaceItems(final FeedItemCollection newItems)
    {
        // Example: static items A and B (insertIndex 2) with shouts x, y, z. The loop removes x, y
        // and z, and the new shouts p and q go in at index 2, giving A, B, p, q.
        while (items.size() > insertIndex)
        {
            items.remove(insertIndex);
        }
        items.addAll(insertIndex, newItems.toList());
        notifyDataSetChanged();
    }

    public void showStatic(final FeedItem item)
    {
        // Inserting at insertIndex places the item after earlier static items but ahead of every
        // shout.
        items.add(insertIndex, item);
        insertIndex++;
        notifyDataSetChanged();
    }

    public void setAppendReceiver(final FeedAppendReceiver receiver)
    {
        appendReceiver = receiver;
    }
}
