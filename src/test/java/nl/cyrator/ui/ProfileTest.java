/*
 * Drives the profile screen opened from the main screen's side panel and checks what its buttons
 * leave behind. Saving sends edited names and a camera photo, and the main screen's side panel
 * shows the saved name afterwards. The remember switch writes the autologin preference, and
 * closing keeps the stored guest unchanged. The e-ticket button either starts a pass viewer or
 * shows a dialog. Camera and pass apps are faked with installApp, which registers an activity
 * whose intent filter matches, so each test decides whether such an app is present.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.activities.profile.ProfileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;

public class ProfileTest extends AppTestCase {
    /**
     * The MIME type of a pkpass file, used both by the filter of the installed pass app and by the
     * type expected on the started intent, so the two always agree.
     */
    private static final String PASS = "application/vnd.apple.pkpass";

    @Test
    public void editedNamesAndCameraPhotoAreSavedAndShownInSidepanel() throws Exception {
        MainActivity main = startMain();
        ProfileActivity profile = openProfile(main);
        assertEquals("Anna de Vries", text(profile, R.id.profile_name));
        assertEquals("Cyrator", text(profile, R.id.profile_company));
        assertEquals("de", text(profile, R.id.profile_insertion));

        ((TextView) profile.findViewById(R.id.profile_firstname)).setText("Annie");
        ((TextView) profile.findViewById(R.id.profile_insertion)).setText("");
        // The full name follows the fields as they are typed, and an emptied insertion leaves a
        // single space between first and last name.
        assertEquals("Annie Vries", text(profile, R.id.profile_name));

        // A camera app has to be present before the click, so that the photo button's capture
        // intent resolves to an activity and can be read back below.
        installApp("camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        profile.findViewById(R.id.profile_new_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        // The screen names the file it wants the photo in through EXTRA_OUTPUT, so the test acts
        // as the camera by writing an image there, creating the folder first.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        Files.copy(new File("stubs/images/guest-bram.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The capture intent comes back with RESULT_OK and no data, as happens when a camera has
        // written to the EXTRA_OUTPUT file.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Saving finishes the screen, and the stored guest is read only once the profile screen is
        // finishing.
        profile.findViewById(R.id.profile_save).performClick();
        waitFor(profile::isFinishing);
        JSONObject saved = server.getGuest(1);
        assertEquals("Annie", saved.getString("firstname"));
        assertEquals("", saved.getString("prefix"));
        // The photo is expected under the name of the first upload.
        assertTrue(saved.getString("profilePhoto").endsWith("images/upload-1.png"));

        // As Android does, the main screen comes back once the profile screen has finished.
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Restart, start and resume is the order Android uses for a stopped activity that returns,
        // and the side panel must show the saved name after these calls.
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        assertEquals("Annie Vries", text(main, R.id.sidepanel_name));
        // By the end, exactly one request for the uploaded image is expected, across both the save
        // and the main screen's return.
        assertEquals(1, Collections.frequency(server.getRequests(), "images/upload-1.png"));
    }

    @Test
    public void rememberSwitchSetsAutologinAndCloseReturnsUnsaved() throws Exception {
        MainActivity main = startMain();
        ProfileActivity profile = openProfile(main);
        // The switch starts enabled and off, and one click turns it on and stores autologin as
        // true in the default shared preferences.
        Switch remember = (Switch) profile.findViewById(R.id.profile_remember);
        assertTrue(remember.isEnabled());
        assertFalse(remember.isChecked());
        remember.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(profile).getBoolean("autologin", false));

        ((TextView) profile.findViewById(R.id.profile_firstname)).setText("Annie");
        // Close finishes the screen without saving, so the typed first name never reaches the
        // stored guest.
        profile.findViewById(R.id.profile_close).performClick();
        waitFor(profile::isFinishing);
        assertEquals("Anna", server.getGuest(1).getString("firstname"));

        // commit writes synchronously, so the preference is gone before the next profile screen
        // reads it, and that screen then shows the switch disabled.
        PreferenceManager.getDefaultSharedPreferences(profile).edit().remove("autologin").commit();
        assertFalse(((Switch) openProfile(main).findViewById(R.id.profile_remember)).isEnabled());
    }

    @Test
    public void eTicketOpensPassOrShowsPassAppDialog() throws Exception {
        MainActivity main = startMain();
        ProfileActivity profile = openProfile(main);
        // No pass app is installed yet, so this click is expected to show a dialog rather than
        // start an activity.
        profile.findViewById(R.id.profile_download_eticket).performClick();
        idleFor(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Graag, maar ik heb nog geen passbook app", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The filter matches ACTION_VIEW for the pass type over https, so the started intent must
        // carry an https URL with that type.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, PASS);
        filter.addDataScheme("https");
        installApp("passbook", filter);
        profile.findViewById(R.id.profile_download_eticket).performClick();
        Intent pass = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pass.getAction());
        assertEquals(PASS, pass.getType());
        // The pass URL ends in the path of guest 1, the same guest id the other tests read back.
        assertTrue(pass.getData().getPath().endsWith("/users/1/pass.pkpass"));
    }

    /**
     * Clicks the side panel's edit-profile entry and returns the ProfileActivity that the main
     * screen moves on to.
     */
    private static ProfileActivity openProfile(MainActivity main) throws Exception {
        main.findViewById(R.id.sidepanel_editprofile).performClick();
        return next(main, ProfileActivity.class);
    }

    /** An installed app with one activity that handles the filter's intents. */
    private static void installApp(String name, IntentFilter filter) throws Exception {
        // Each name gets its own package, so a camera app and a pass app installed in one test are
        // distinct components.
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Implicit intents only resolve to activities whose filters carry CATEGORY_DEFAULT, so the
        // category is added before the filter is registered.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity has to be known to the package manager before a filter can be attached to
        // it.
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }
}
