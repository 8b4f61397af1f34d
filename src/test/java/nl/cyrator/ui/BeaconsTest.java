/*
 * Checks the beacon path from end to end, plus one device case. The first test points a system
 * property at a file of sightings, starts the main screen and waits until the stub server holds
 * measurements for two minors. It then checks the fields of every stored measurement and the
 * receiver's timing settings. The second test builds the beacon service with Bluetooth reported as
 * unsupported and checks that its binder reports Bluetooth as off.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.ui.activities.beacon.BeaconBinder;
import nl.cyrator.ui.activities.beacon.BeaconService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

public class BeaconsTest extends AppTestCase {
    /**
     * The UUID carried by the first two sightings; the third sighting has a different UUID and
     * must never reach the server.
     */
    private static final String KONTAKT = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetSightings() {
        // Runs after each test, so a sightings file set by one test never carries into later tests
        // in the same JVM.
        System.clearProperty("kontakt.sightings");
    }

    @Test
    public void sightingsReachServerAndSettingsComeBack() throws Exception {
        // The stand-in radio reads the file every round, so the service AppTestCase created ranges it.
        File sightings = folder.newFile("sightings.txt");
        // Each line holds UUID, major, minor and rssi, as the assertions read them back: minor 10
        // at -60 and minor 11 at -70, both with major 7.
        Files.write(sightings.toPath(), Arrays.asList(KONTAKT + " 7 10 -60", KONTAKT + " 7 11 -70",
                "11111111-2222-3333-4444-555555555555 7 12 -50"));
        System.setProperty("kontakt.sightings", sightings.getPath());

        startMain();
        // Waits only for minors 10 and 11; the loop below then checks every measurement, so minor
        // 12 from the other UUID must be absent.
        waitFor(() -> seen(10) && seen(11));

        String device = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        for (JSONObject measurement : server.getMeasurements()) {
            assertNotEquals(12, measurement.getInt("minor"));
            assertEquals(measurement.getInt("minor") == 10 ? -60 : -70, measurement.getDouble("rssi"), 0.001);
            // ANDROID_ID may come back null, and the expected device id is then the fixed fallback
            // text.
            assertEquals(device == null ? "UNKNOWN-ANDROID-DEVICE" : device, measurement.getString("device"));
            assertEquals("1", measurement.getString("guestId")); // Anna in stubs/event.json
        }
        // stubs/event.json's settings, not the defaults (dump 2000, clear 10000).
        BeaconReceiver receiver = InvitadoApplication.getInstance().getIBeaconReceiver(device);
        assertEquals(500, receiver.dumpTime);
        assertEquals(5000, receiver.clearTime);
    }

    @Test
    public void serviceStartsOnADeviceWithoutBluetooth() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BeaconService service = Robolectric.buildService(BeaconService.class).create().get();
        assertFalse(((BeaconBinder) service.onBind(null)).isBluetoothEnabled());
    }

    /**
     * Returns true at the first measurement with major 7 and this minor. It returns false while
     * the server holds none, so waitFor keeps polling.
     */
    private boolean seen(int minor) throws Exception {
        for (JSONObject measurement : server.getMeasurements()) {
            if (measurement.getInt("major") == 7 && measurement.getInt("minor") == minor) {
                return true;
            }
        }
        return false;
    }
}
