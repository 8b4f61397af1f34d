/*
 * Drives the feed page against the stub server. openFeed and scrollToEndAsks hold the server's
 * lock while they act, so the static rows and the loader footer can be seen before any shouts
 * arrive. Counts are written as 1 + 2 + shouts, with the two statics at positions 1 and 2 and
 * shouts starting at position 3. The tests cover paging, pull-down reload, placing a message with
 * or without text or photo, the orientation lock while placing, and which feed path a message is
 * posted to.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.message.OnFeedMessageStatusListener;
import nl.cyrator.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class FeedTest extends AppTestCase {
    @Test
    public void feedShowsStaticsThenNewestShoutsPagesOnAndReloads() throws Exception {
        ListView list = openFeed(startMain());
        assertTrue(row(list, 1).startsWith("Prikbord|"));
        assertTrue(row(list, 2).startsWith("Berichten van alle bezoekers"));
        assertTrue(row(list, 3).startsWith("Bram Jansen|") && row(list, 3).endsWith("Tot bij de borrel!|"));

        // The first page brought 10 shouts; the stub holds 14, so the first end scroll adds 4 and
        // the count becomes 1 + 2 + 14.
        assertTrue(scrollToEndAsks(list));
        waitFor(() -> list.getCount() == 1 + 2 + 14);
        // At the new end it asks again; that page comes back empty, and then the end asks no more.
        assertTrue(scrollToEndAsks(list));
        // The last of 14 shouts sits at position 3 + 13 = 16.
        assertTrue(row(list, 16).endsWith("Goedemorgen allemaal!|"));
        assertFalse(scrollToEndAsks(list));

        // Returns to the first row and idles, so the swipe starts at the top; after the reload
        // only the first page of 10 shouts remains.
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        SearchableListTest.swipeDown(list.getRootView().findViewById(R.id.feed_refreshable));
        waitFor(() -> list.getCount() == 1 + 2 + 10);
        assertTrue(row(list, 3).endsWith("Tot bij de borrel!|"));
    }

    @Test
    public void newMessageNeedsTextOrPhotoAndShowsOnTop() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Reports a camera feature and registers an activity for ACTION_IMAGE_CAPTURE, and creates
        // the public pictures folder, so the photo button can start a capture and its output file
        // can be written.
        shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Camera";
        shadowOf(packages).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        MainActivity main = startMain();
        // Scrolled down to the last shout, so the refresh after placing shrinks the list under its rows.
        ListView feed = openFeed(main);
        // Two end scrolls: the first loads the last 4 shouts and the second asks once more and
        // gets an empty page, leaving the list at its end.
        assertTrue(scrollToEndAsks(feed) && scrollToEndAsks(feed));
        main.findViewById(R.id.feed_add_message).performClick();
        waitFor(() -> main.findViewById(R.id.feed_message_add) != null);

        // Sending with neither text nor photo shows the failure dialog, and the server still holds
        // its 14 shouts.
        main.findViewById(R.id.feed_message_add).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Bericht plaatsen mislukt", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(14, server.getShouts().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((TextView) main.findViewById(R.id.feed_message)).setText("Hallo allemaal");
        assertTrue(shown(main, R.id.feed_message_add_photo));
        main.findViewById(R.id.feed_message_add_photo).performClick();
        // The capture intent's EXTRA_OUTPUT names the file where the photo is expected; the stub
        // picture is copied there before RESULT_OK is handed back.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File("stubs/images/photo.png").toPath(), new File(output.getPath()).toPath());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(shown(main, R.id.feed_message_photo));
        main.findViewById(R.id.feed_message_add).performClick();

        waitFor(() -> shown(main, R.id.feed_message_success));
        // Runs 1500 ms of posted work after success shows; the wait below then expects the message
        // form to be gone.
        idleFor(1500);
        // Back at the end of the reloaded list, it pages on to all 15 shouts.
        waitFor(() -> main.findViewById(R.id.feed_message) == null
                && ((ListView) main.findViewById(R.id.feed_list)).getCount() == 1 + 2 + 15);
        ListView list = main.findViewById(R.id.feed_list);
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertTrue(row(list, 3).endsWith("Hallo allemaal|"));
        // The newest shout is first in the server's list and carries the logged-in guest's name
        // and a photo field.
        assertEquals("Anna de Vries", server.getShouts().get(0).getString("name"));
        assertTrue(server.getShouts().get(0).has("photo"));
    }

    @Test
    public void placingHoldsTheTurnedScreenAndMayBeLeftBeforeItReturns() throws Exception {
        // Starts in landscape, then checks the orientation lock while placement is in flight and
        // the SENSOR setting once the form is left.
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity main = startMain();
        openFeed(main).findViewById(R.id.feed_add_message).performClick();
        waitFor(() -> main.findViewById(R.id.feed_message_add) != null);
        ((TextView) main.findViewById(R.id.feed_message)).setText("Hallo allemaal");
        // Holding the lock keeps the placement from being answered, so the orientation is read
        // while the request is still pending.
        synchronized (server) {
            main.findViewById(R.id.feed_message_add).performClick();
            waitFor(() -> main.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, main.getRequestedOrientation());
        }
        waitFor(() -> shown(main, R.id.feed_message_success));
        // Leaves the form after success; after 1500 ms the orientation is released to SENSOR and
        // the feed's title shows again.
        main.onBackPressed();
        idleFor(1500);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, main.getRequestedOrientation());
        assertEquals("Prikbord", text(main, R.id.page_title));
    }

    @Test
    public void messageGoesToTheFeedItWasWrittenFor() throws Exception {
        startMain();
        boolean[] answered = new boolean[1];
        // Posts through a block whose path differs from the stub's feed. Either callback ends the
        // wait, since only the request path and the unchanged shout count are checked.
        new FeedBlock("content/568/shouts", new FeedItemCollection()).provideMessageReceiver(new OnFeedMessageStatusListener() {
            public void onPlacementLoading() {
            }

            public void onPlacementSuccessful() {
                answered[0] = true;
            }

            public void onPlacementError() {
                answered[0] = true;
            }
        }).place("Hallo allemaal", null);
        waitFor(() -> answered[0]);
        // The stub keeps shouts only for the feed at content/567, which stays as it was.
        assertTrue(server.getRequests().contains("content/568/shouts"));
        assertEquals(14, server.getShouts().size());
    }

    /** Opens the feed; the server, held as a slow network, answers once the statics are laid out. */
    private ListView openFeed(MainActivity main) throws Exception {
        synchronized (server) {
            SearchableListTest.open(main, 3);
            ShadowLooper.idleMainLooper();
        }
        ListView list = main.findViewById(R.id.feed_list);
        waitFor(() -> list.getCount() == 1 + 2 + 10);
        return list;
    }

    /** Scrolls to the last row; true if that asked the server for more (the loader showed). */
    private boolean scrollToEndAsks(ListView list) throws Exception {
        // The footer is read while the lock is still held, before the server can answer and the
        // loader is removed.
        boolean asked;
        synchronized (server) {
            list.setSelection(list.getCount() - 1);
            ShadowLooper.idleMainLooper();
            asked = list.getFooterViewsCount() > 0;
        }
        // If the scroll asked for nothing, no footer ever showed and this wait returns at once;
        // otherwise it waits until the page has landed.
        waitFor(() -> list.getFooterViewsCount() == 0);
        return asked;
    }

    /** The texts a person sees in the row at that position. */
    private static String row(ListView list, int position) {
        StringBuilder texts = new StringBuilder();
        // getChildAt takes an index among the laid-out rows, so the adapter position is shifted by
        // the first visible position. For a row that is not laid out this gets null, and collect
        // then adds nothing.
        collect(list.getChildAt(position - list.getFirstVisiblePosition()), texts);
        return texts.toString();
    }

    /**
     * Walks the tree depth first and appends each shown TextView's text followed by '|', so a row
     * with a name and a message reads "name|message|".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
