/*
 * Covers the session around the main screen. After a manual login, the main screen asks with a
 * dialog whether to download the e-ticket. It asks again on each return until a button answers,
 * and returning while the dialog is open adds none. Logout finishes the main screen, leaves the
 * login screen running and removes the stored autologin flag and login code.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import nl.cyrator.ui.activities.loading.LoadingActivity;
import nl.cyrator.ui.activities.login.LoginActivity;
import nl.cyrator.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

public class SessionTest extends AppTestCase {
    @Test
    public void mainScreenAsksForETicketUntilAnswered() throws Exception {
        // With autologin off, the app stops at the login screen and the test enters a code, and
        // the route then passes through the loading screen to the main screen.
        preference("autologin", false);
        LoginActivity login = startApp();
        login(login, "anna2024");
        MainActivity main = next(next(login, LoadingActivity.class), MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("Je hebt je E-Ticket (nog) niet gedownload, wil je dit doen?", shadowOf((AlertDialog) first).getMessage().toString());
        // Coming back while it is still open does not stack a second one on it.
        pauseAndResume(main);
        assertSame(first, ShadowDialog.getLatestDialog());

        // Cancelling does not count as an answer, so after a pause and resume a new dialog is
        // shown.
        first.cancel();
        pauseAndResume(main);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        ((AlertDialog) second).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A negative answer ends the asking, so after the next return the latest dialog, the
        // answered one, is not showing.
        pauseAndResume(main);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutForgetsCodeAndReturnsToLogin() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With autologin on and a stored code, the app reaches the main screen without a code
        // being typed.
        preferences.edit().putBoolean("autologin", true).putString("logincode", "ANNA2024").putBoolean("passbook", true).commit();
        LoginActivity login = startApp();
        MainActivity main = next(next(login, LoadingActivity.class), MainActivity.class);
        waitFor(() -> main.findViewById(R.id.page_content) != null);

        main.findViewById(R.id.sidepanel_logout).performClick();

        // Logging out finishes only the main screen, so the login screen beneath it comes back,
        // and both keys are removed rather than set to empty values.
        assertTrue(main.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(preferences.contains("autologin"));
        assertFalse(preferences.contains("logincode"));
    }

    /** The main screen goes to the background and comes back, after the dialog's click has run. */
    private static void pauseAndResume(MainActivity main) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        idleFor(0);
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        // Idling after the resume gives work queued by it, such as a new dialog, a chance to run
        // before the caller looks at the latest dialog.
        idleFor(0);
    }
}
