/*
 * Base for Robolectric tests that drive the whole app. Before each test it also creates a real
 * BeaconService and registers its binder with the application. After each test it stops the server
 * and replaces the application singleton. waitFor runs the main looper until a condition holds.
 * next waits for the activity that one activity starts and builds it. startMain chains these
 * helpers to reach the main screen.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.stubs.server.EventApiServer;
import nl.cyrator.ui.activities.beacon.BeaconService;
import nl.cyrator.ui.activities.loading.LoadingActivity;
import nl.cyrator.ui.activities.login.LoginActivity;
import nl.cyrator.ui.activities.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the stub event API server for each test and points the app at it; the app itself is
 * started from its launcher activity with the manifest's Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected EventApiServer server;
    protected BeaconService beaconService;

    @Before
    public void startServer() throws Exception {
        server = new EventApiServer(0, new File("stubs/event.json"));
        server.start();
        System.setProperty(ApiCall.BASE_URL_PROPERTY, server.getBaseUrl());
        // As Android does, binding to the beacon service hands over the binder of the running service.
        beaconService = Robolectric.buildService(BeaconService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BeaconService.class), beaconService.onBind(null));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The singleton outlives a test in Robolectric's class loader; the next test starts anew.
        Field instance = InvitadoApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new InvitadoApplication());
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 15 s. Each round first idles the main looper, so work posted to the UI
        // thread has run before the condition is read.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            // Sleeps between rounds so that threads outside the looper can make progress.
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    protected static void idleFor(long millis) {
        // Unlike waitFor, moves the looper's clock forward by the given time and runs the tasks
        // that fall due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void preference(String key, boolean value) {
        // commit writes synchronously, so the value is stored before the app can read it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, value).commit();
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        // getNextStartedActivity hands out each intent only once, so the array lets the lambda
        // pass the intent it found back out.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Builds the target through setup with that same intent, so the target sees whatever the
        // starting activity put into it.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static LoginActivity startApp() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    protected static void login(LoginActivity login, String code) {
        ((TextView) login.findViewById(R.id.login_input)).setText(code);
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * Logs in as Anna with the save-code and e-ticket questions already answered, and opens the
     * main screen with its first page.
     */
    protected MainActivity startMain() throws Exception {
        preference("autologin", false);
        preference("passbook", true);
        LoginActivity login = startApp();
        login(login, "anna2024");
        LoadingActivity loading = next(login, LoadingActivity.class);
        MainActivity main = next(loading, MainActivity.class);
        // Waits until page_content exists rather than checking once, because the first page may
        // appear only after setup has returned.
        waitFor(() -> main.findViewById(R.id.page_content) != null);
        return main;
    }
}
