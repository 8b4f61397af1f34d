/*
 * Checks two UI rules without a server. A feed adapter keeps items shown as statics ahead of the
 * items it replaces. A sequential animation whose last part is a parallel pair calls its callback
 * once, after every part has ended. Feed items come from item with empty block collections, so
 * only their ids matter.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.ui.activities.info.AboutActivity;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.animations.AnimationCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;
import nl.cyrator.ui.blocks.feed.FeedAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UiRulesTest extends AppTestCase {
    @Test
    public void feedAdapterKeepsStaticsAboveReplacedShouts() {
        // create() alone, without start or resume, is enough to give the adapter a context.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        FeedAdapter adapter = new FeedAdapter(activity, new AndroidViewFactoryFactory(activity), new RegularContext());

        // Statics -1 and then -2 stay first, in the order they were shown, and the second replace
        // drops the first batch instead of adding to it: 2 statics plus 3 items make 5, not 7.
        adapter.showStatic(item(-1));
        adapter.replaceItems(new FeedItemCollection(new FeedItem[] {item(3), item(2)}));
        adapter.showStatic(item(-2));
        adapter.replaceItems(new FeedItemCollection(new FeedItem[] {item(5), item(4), item(3)}));

        assertEquals(5, adapter.getCount());
        int[] ids = {-1, -2, 5, 4, 3};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], adapter.getItem(i).getId());
        }
    }

    @Test
    public void sequentialAnimationCallsBackOnceAfterItsLastPart() {
        // Views animate while they are attached to a window, as the login form's are.
        ViewGroup screen = (ViewGroup) Robolectric.setupActivity(AboutActivity.class).findViewById(android.R.id.content);
        View first = new View(screen.getContext());
        View second = new View(screen.getContext());
        View third = new View(screen.getContext());
        screen.addView(first);
        screen.addView(second);
        screen.addView(third);
        // second and third start GONE so the visible animations have something to reveal, while
        // first starts visible for the gone animation.
        second.setVisibility(View.GONE);
        third.setVisibility(View.GONE);
        final List<String> calls = new ArrayList<String>();

        new SequentialAnimation(new GoneAnimation(first),
                new ParallelAnimation(new VisibleAnimation(second), new VisibleAnimation(third)))
                .execute(new AnimationCallback() {
                    public void finish() {
                        // What the screen shows at the moment of the call back.
                        calls.add(first.getVisibility() + " " + second.getAlpha() + " " + third.getAlpha());
                    }
                });

        // Two seconds of idle time let every part run to its end before the calls are read.
        idleFor(2000);
        // A single entry, recorded when first is GONE and both others are fully opaque, shows that
        // the callback waits for the parallel part to end and fires only once.
        assertEquals(Arrays.asList(View.GONE + " 1.0 1.0"), calls);
    }

    private static FeedItem item(int id) {
        // An empty block array leaves the item without content, since the adapter checks above
        // look only at ids.
        return new FeedItem(id, new BlockCollection(new ContentBlock[0]));
    }
}
