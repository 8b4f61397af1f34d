/*
 * Checks start-up. The application has an image provider and has started the beacon service. The
 * first screen is the login form with no error shown, recorded as a Login screen view.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.analytics.GoogleAnalytics;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.ui.activities.beacon.BeaconService;
import nl.cyrator.ui.activities.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {
    @Test
    public void startShowsLoginFormAndTracksIt() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        assertNotNull(InvitadoApplication.getInstance().getImageProvider());
        assertEquals(BeaconService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());

        LoginActivity login = startApp();

        assertTrue(shown(login, R.id.login_input));
        assertTrue(shown(login, R.id.login_button));
        assertTrue(!shown(login, R.id.login_error));
        // In the analytics stub, newTracker hands back the same tracker for the same configuration
        // resource, so the screen views the app sent can be read here.
        assertTrue(GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker).getScreenViews().contains("Login"));
    }
}
