/*
 * Checks how the home page turns its blocks into views and how pages behave. It matches 16 block
 * views by class name, and the first text of the first twelve. The list block's items must be
 * split by plain views. Home must scroll and three other pages must not. Clickable blocks must
 * highlight on press, open their page on release, and on back return the same fragment and view.
 * The delayed block shows a loader until its content arrives, and a serialized page and side panel
 * receiver still work after the round trip.
 */
package nl.cyrator.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.listeners.OnPageChangeListener;
import nl.cyrator.logic.screens.main.receivers.SidepanelReceiver;
import nl.cyrator.ui.activities.content.ContentFragment;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.activities.main.logic.PageChangeListener;

import org.junit.Test;

public class PageBlocksTest extends AppTestCase {
    @Test
    public void homeShowsEachBlockAndFixedPagesDoNotScroll() throws Exception {
        MainActivity main = startMain();
        ViewGroup page = content(main);
        // Class names without the Android prefix and View suffix, in child order; the Unknown type
        // still gets a view, with no text.
        String[] types = {"SpecialHeader", "BackgroundBigImageTitle", "Text", "Timed", "Timed", "Timerbar", "ListTitle", "List",
                "Wrapper", "ShoutHeader", "ExtensiveIconItem", "BigImageItem", "Clickable", "Clickable", "Delayed", "Unknown"};
        // The first text of each of the first twelve children; null where the view holds no
        // TextView, as for the second Timed block.
        String[] firstTexts = {"Zomerevent", "Zomerevent", "Fijn dat je er bent. Hieronder vind je het belangrijkste nieuws van vandaag.",
                "Het event is nu bezig: de koffie staat klaar in de foyer.", null, "01:00", "Vandaag", "09:30",
                "Wifi: Zomerevent, wachtwoord zomer2024", "Organisatie", "17:00", "Dagvoorzitter"};
        assertEquals(types.length, page.getChildCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals("Android" + types[i] + "View", page.getChildAt(i).getClass().getSimpleName());
        }
        for (int i = 0; i < firstTexts.length; i++) {
            List<String> texts = texts(page.getChildAt(i));
            assertEquals(firstTexts[i], texts.isEmpty() ? null : texts.get(0));
        }
        assertTrue(texts(page.getChildAt(8)).contains("Organisatie"));
        assertTrue(texts(page.getChildAt(15)).isEmpty());
        ViewGroup list = (ViewGroup) page.getChildAt(7).findViewById(R.id.content);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            listed.add(list.getChildAt(i).getClass().getSimpleName());
        }
        // Three items, with a plain View between each pair.
        assertEquals(asList("AndroidExtensiveIconItemView", "View", "AndroidExtensiveIconItemView", "View",
                "AndroidExtensiveIconItemView"), listed);
        assertTrue(page.getParent() instanceof ScrollView);

        String[] fixed = {"Bezoekers", "Prikbord", "Plattegrond"};
        for (int i = 0; i < fixed.length; i++) {
            // Chooses side panel positions 2, 3 and 4 in turn.
            choose(main, 2 + i, fixed[i]);
            assertTrue(!(content(main).getParent() instanceof ScrollView));
        }
    }

    @Test
    public void clickablesHighlightOnPressOpenOnReleaseAndBackReturns() throws Exception {
        MainActivity main = startMain();
        String[] targets = {"Programma", "Sprekers"};
        for (int i = 0; i < targets.length; i++) {
            // Children 12 and 13 are the two Clickable blocks; the first view in each one's
            // content carries the highlight.
            View clickable = content(main).getChildAt(12 + i);
            View item = ((ViewGroup) clickable.findViewById(R.id.content)).getChildAt(0);
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);

            // The press alone sets the green background; only the release opens the target page,
            // in a new ContentFragment.
            touch(clickable, MotionEvent.ACTION_DOWN);
            assertEquals(Color.rgb(74, 166, 67), ((ColorDrawable) item.getBackground()).getColor());
            touch(clickable, MotionEvent.ACTION_UP);
            String target = targets[i];
            waitFor(() -> target.equals(text(main, R.id.page_title)));
            Fragment opened = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertTrue(opened instanceof ContentFragment && opened != home);

            // Back must bring back the very same home fragment and clickable view, so home is kept
            // rather than rebuilt.
            main.onBackPressed();
            waitFor(() -> "Home".equals(text(main, R.id.page_title)));
            assertSame(home, main.getSupportFragmentManager().findFragmentById(R.id.content));
            assertSame(clickable, content(main).getChildAt(12 + i));
        }
    }

    @Test
    public void delayedShowsLoaderThenItsBlocks() throws Exception {
        MainActivity main = startMain();
        final View delayed;
        // The stub server answers under its own lock: holding it holds back the content of Home chosen anew.
        synchronized (server) {
            choose(main, 0, "Home");
            // Child 14 is the Delayed block; while the lock is held, its loader is visible and it
            // shows no text.
            delayed = content(main).getChildAt(14);
            assertTrue(delayed.findViewById(R.id.delayed_loader).getVisibility() == View.VISIBLE);
            assertTrue(texts(delayed).isEmpty());
        }
        // Once the lock is released, the loader turns GONE and the container holds the two news
        // texts in order.
        waitFor(() -> delayed.findViewById(R.id.delayed_loader).getVisibility() == View.GONE);
        assertEquals(asList("Nieuws: de workshops beginnen tien minuten later.", "Nieuws: de borrel is op het terras."),
                texts(delayed.findViewById(R.id.delayed_container)));
    }

    @Test
    public void restoredHomeAndMenuReceiverWorkAgain() throws Exception {
        MainActivity main = startMain();
        // The page shown is read from the fragment's arguments under "page".
        Page home = (Page) main.getSupportFragmentManager().findFragmentById(R.id.content).getArguments().getSerializable("page");
        Page restored = restore(home);
        // The restored copy must end up in a fragment whose arguments hold that exact object, and
        // it must still render all 16 blocks.
        new PageChangeListener(main).showPage(restored);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content).getArguments().getSerializable("page") == restored
                && content(main) != null);
        assertEquals(16, content(main).getChildCount());

        // The receiver is serialized too, so its listener is a deserialized copy; that copy writes
        // to the static field the test reads. moveTo(1) picks the second menu entry.
        restore(new SidepanelReceiver(new ShownPage())).moveTo(1);
        assertEquals("Programma", ShownPage.page.getTitle());
    }

    /** Writes the object out and reads it back, as saved state is when the process is gone. */
    @SuppressWarnings("unchecked")
    private static <T> T restore(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        // The cast is unchecked: a stream holding another type fails only where the result is
        // used.
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /** Keeps the page in a static field, as the receiver holds a copy of its listener once restored. */
    private static class ShownPage implements OnPageChangeListener {
        /**
         * Static, so the restored listener copy and the test see one value; it keeps the last page
         * shown until overwritten.
         */
        static Page page;

        public void showPage(Page page) {
            ShownPage.page = page;
        }

        public void showProfile() {
        }

        public void logout() {
        }
    }

    /**
     * Looked up on each call, so it reflects the page now shown; it is null while no page content
     * is laid out, which restoredHomeAndMenuReceiverWorkAgain waits out.
     */
    private static ViewGroup content(MainActivity main) {
        return (ViewGroup) main.findViewById(R.id.page_content);
    }

    /**
     * Clicks the row at that position, idles 400 ms, then polls until the title matches.
     */
    private static void choose(MainActivity main, int position, String title) throws Exception {
        ListView items = (ListView) main.findViewById(R.id.sidepanel_items);
        items.performItemClick(items.getChildAt(position), position, position);
        idleFor(400);
        waitFor(() -> title.equals(text(main, R.id.page_title)));
    }

    private static void touch(View view, int action) {
        // A single event at (0,0) with time 0; press and release are sent as two separate calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Collects every TextView's text depth first, whether shown or not, unlike FeedTest's row
     * helper; views of any other kind add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
