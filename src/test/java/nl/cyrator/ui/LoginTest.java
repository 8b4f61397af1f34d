/*
 * Drives the login screen against the stub server. The first test enters three codes. One cleans
 * down to nothing and is never sent. One is unknown and shows the error, then the form comes back.
 * A known one, given with spaces and a dash, is sent upper-cased and reaches the save-code dialog.
 * The first test then checks that a stored code with autologin logs in at start. The second test
 * presses each dialog button and checks what was stored, then checks that a stored "no" skips the
 * dialog.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nl.cyrator.ui.activities.loading.LoadingActivity;
import nl.cyrator.ui.activities.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTestCase {
    /**
     * The app's default preferences, read and written directly so tests can set autologin and
     * check what the dialog stored.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void codeIsCleanedUpAndLogsInOrShowsError() throws Exception {
        LoginActivity login = startApp();
        // "--" leaves nothing after cleaning: no loader shows, and no login request is sent, as
        // the request list checked below confirms.
        login(login, "--");
        idleFor(500);
        assertFalse(shown(login, R.id.login_loading));
        assertTrue(shown(login, R.id.login_input));

        login(login, "nobody");
        idleFor(500);
        assertTrue(shown(login, R.id.login_loading));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, login.getRequestedOrientation());
        // Each poll first idles 100 ms, so posted UI steps can run between checks.
        waitFor(() -> { idleFor(100); return shown(login, R.id.login_error); });
        idleFor(500);
        assertTrue(shown(login, R.id.login_input) && shown(login, R.id.login_button) && !shown(login, R.id.login_loading));

        login(login, " anna-2024 ");
        idleFor(500);
        assertTrue(shown(login, R.id.login_loading));
        waitFor(() -> dialog() != null && dialog().isShowing());
        // Only two login requests were made; the code is upper-cased with spaces and dashes
        // removed, so " anna-2024 " is sent as ANNA2024.
        assertEquals(Arrays.asList("users/code:NOBODY/logins", "users/code:ANNA2024/logins"), logins());

        // A stored code with autologin on logs in as the screen starts.
        preferences.edit().putBoolean("autologin", true).putString("logincode", "ANNA2024").commit();
        assertEquals(LoadingActivity.class.getName(), started(startApp()).getComponent().getClassName());
        // The autologin at start adds a third login request.
        assertEquals(3, logins().size());
    }

    @Test
    public void saveCodeDialogStoresChoiceAndGoesOnToLoading() throws Exception {
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        // Each entry is autologin then logincode as stored after that button; "null null" means
        // nothing was stored. Preferences are cleared before each round, so the rounds stay apart.
        String[] stored = {"true anna2024", "null null", "false anna2024"}; // Ja, Niet nu, Nee
        for (int i = 0; i < buttons.length; i++) {
            preferences.edit().clear().commit();
            LoginActivity login = startApp();
            login(login, "anna2024");
            waitFor(() -> dialog() != null && dialog().isShowing());
            dialog().getButton(buttons[i]).performClick();
            assertEquals(LoadingActivity.class.getName(), started(login).getComponent().getClassName());
            Map<String, ?> all = preferences.getAll();
            assertEquals(stored[i], all.get("autologin") + " " + all.get("logincode"));
        }

        // With "Nee" stored, the next login goes straight on without asking.
        LoginActivity login = startApp();
        login(login, "anna2024");
        assertEquals(LoadingActivity.class.getName(), started(login).getComponent().getClassName());
        // The latest dialog is still the one dismissed in the last round, so it not showing means
        // no new dialog was opened.
        assertFalse(dialog().isShowing());
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent started(Activity from) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    /**
     * Keeps, in request order, the server paths starting with "users/", which are the login
     * requests.
     */
    private List<String> logins() {
        List<String> logins = new ArrayList<>();
        for (String path : server.getRequests()) {
            if (path.startsWith("users/")) {
                logins.add(path);
            }
        }
        return logins;
    }
}
