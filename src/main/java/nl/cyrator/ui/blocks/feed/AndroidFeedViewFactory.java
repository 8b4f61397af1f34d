/*
 * Builds the feed block's view: it inflates the block_feed layout, puts the sub_feed_buttons
 * header at the top of its list and gives the list a new, empty FeedAdapter.
 */
package nl.cyrator.ui.blocks.feed;

import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class AndroidFeedViewFactory implements AndroidViewFactory
{
    private final MainActivity activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;

    public AndroidFeedViewFactory(final MainActivity activity,
            final AndroidViewFactoryFactory factory, final BaseContext context)
    {
        this.activity = activity;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public AndroidBlockView createView()
    {
        // The cast requires the root of block_feed to be an AndroidBlockView.
        AndroidBlockView container = (AndroidBlockView) View.inflate(
                activity, R.layout.block_feed, null);

        ListView list = (ListView) container.findViewById(R.id.feed_list);
        // The header is added before setAdapter, so ListView wraps the adapter in a
        // HeaderViewListAdapter, the shape AndroidFeedView unwraps in every method.
        list.addHeaderView(View.inflate(activity, R.layout.sub_feed_buttons,
                null));
        list.setAdapter(new FeedAdapter(activity, factory, context));
        return container;
    }
}
