/*
 * Follows a manual login into the loading screen. The login screen must already have requested
 * menu and pages. The loading screen must lock the orientation, start the main screen no sooner
 * than two seconds later and finish itself. Menu and pages must each be fetched once, so loading
 * reused the login screen's fetch. Last, a prefetch over cached data must still call its callback.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.util.Arrays;
import java.util.Collections;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.ui.activities.loading.LoadingActivity;
import nl.cyrator.ui.activities.login.LoginActivity;
import nl.cyrator.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoadingTest extends AppTestCase {
    @Test
    public void loadingSharesLoginFetchAndOpensMainAfterTwoSeconds() throws Exception {
        // With autologin off, the login screen waits for the code entered below instead of logging
        // in at start.
        preference("autologin", false);
        LoginActivity login = startApp();
        // The login screen starts fetching the menu and pages before anyone logs in.
        waitFor(() -> server.getRequests().containsAll(Arrays.asList("menu", "pages")));
        login(login, "anna2024");
        Intent intent = started(login);
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());

        // Taken before the activity is built, so the 2000 ms span covers creation until the main
        // screen is started.
        long begin = System.currentTimeMillis();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, loading.getRequestedOrientation());
        Intent main = started(loading);
        assertTrue(System.currentTimeMillis() - begin >= 2000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        assertEquals(1, Collections.frequency(server.getRequests(), "menu"));
        assertEquals(1, Collections.frequency(server.getRequests(), "pages"));

        // A fetch over what is already cached still reports its end.
        boolean[] finished = new boolean[1];
        InvitadoApplication app = InvitadoApplication.getInstance();
        new Prefetcher(app.getMenuProvider(), app.getPageProvider()).prefetch(() -> finished[0] = true);
        waitFor(() -> finished[0]);
    }

    /**
     * Polls until the activity has started another. Each getNextStartedActivity call takes that
     * intent off the list, so the value is kept in the array the lambda writes to.
     */
    private static Intent started(Activity from) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }
}
