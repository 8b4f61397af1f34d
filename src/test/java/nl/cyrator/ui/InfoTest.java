/*
 * From the login screen, clicks each info link and checks the opened activity's title and content,
 * then closes it with its "Sluiten" button. Last, the no-code link must start an ACTION_VIEW
 * intent for a fixed web address.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import nl.cyrator.ui.activities.info.AboutActivity;
import nl.cyrator.ui.activities.info.DisclaimerActivity;
import nl.cyrator.ui.activities.info.PrivacyActivity;
import nl.cyrator.ui.activities.login.LoginActivity;

import org.junit.Test;

public class InfoTest extends AppTestCase {
    @Test
    public void infoLinksOpenTheirScreensAndNoCodeLinkOpensBrowser() throws Exception {
        LoginActivity login = startApp();
        open(login, R.id.about, AboutActivity.class, "Over deze app", "Met de app kun je");
        open(login, R.id.disclaimer, DisclaimerActivity.class, "Disclaimer", "WITHOUT WARRANTY");
        open(login, R.id.privacy, PrivacyActivity.class, "Privacy statement", "Contact Us");

        login.findViewById(R.id.login_no_code).performClick();
        Intent browse = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://events.example/app2/no_code.php", String.valueOf(browse.getData()));
    }

    private static void open(LoginActivity login, int link, Class<? extends Activity> type, String title, String text) throws Exception {
        login.findViewById(link).performClick();
        // Waits until an activity of the given type has been started from the login screen, and
        // returns it.
        Activity info = next(login, type);
        assertEquals(title, text(info, R.id.page_title));
        assertTrue(text(info, R.id.page_content).contains(text));
        ArrayList<View> close = new ArrayList<>();
        // findViewsWithText matches text containment case-insensitively. If no view matches,
        // close.get(0) throws and the test fails.
        info.getWindow().getDecorView().findViewsWithText(close, "Sluiten", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertTrue(info.isFinishing());
    }
}
