// Stands in for the Kontakt SDK's BeaconManager and the Bluetooth radio behind it. Bluetooth state
// follows the device's BluetoothAdapter, and is off on a device without one. While ranging, every
// discovery round (the force-scan active period, or 1000 ms) it reads the sightings file named by
// the system property "kontakt.sightings" -- one sighting a line: proximity UUID, major, minor,
// RSSI, separated by whitespace or commas; blank lines and lines starting with # are skipped -- and
// reports those passing every added filter to the RangingListener, in Region.EVERYWHERE, on the
// timer's thread. Without the property or the file a round reports nothing. disconnect() stops
// ranging.
package com.kontakt.sdk.android.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.RemoteException;

import com.kontakt.sdk.android.configuration.BeaconActivityCheckConfiguration;
import com.kontakt.sdk.android.configuration.ForceScanConfiguration;
import com.kontakt.sdk.android.connection.OnServiceBoundListener;
import com.kontakt.sdk.android.device.BeaconDevice;
import com.kontakt.sdk.android.device.Region;
import com.kontakt.sdk.android.factory.Filters;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BeaconManager {

    public interface RangingListener {
        void onBeaconsDiscovered(Region region, List<BeaconDevice> beacons);
    }

    private final List<Filters.Filter> filters = new ArrayList<Filters.Filter>();
    private long period = 1000;
    private RangingListener listener;
    private boolean connected;
    private Timer timer;

    public static BeaconManager newInstance(Context context) {
        return new BeaconManager();
    }

    public void addFilter(Filters.Filter filter) {
        filters.add(filter);
    }

    public void setForceScanConfiguration(ForceScanConfiguration configuration) {
        period = configuration.getActivePeriod();
    }

    public void setBeaconActivityCheckConfiguration(BeaconActivityCheckConfiguration configuration) {
    }

    public void registerRangingListener(RangingListener listener) {
        this.listener = listener;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(OnServiceBoundListener boundListener) throws RemoteException {
        if (!isBluetoothEnabled()) {
            return;
        }
        connected = true;
        boundListener.onServiceBound();
    }

    public void startRanging() throws RemoteException {
        startRanging(null);
    }

    public synchronized void startRanging(Set<Region> regions) throws RemoteException {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                List<BeaconDevice> sightings = readSightings();
                if (sightings != null && listener != null) {
                    listener.onBeaconsDiscovered(Region.EVERYWHERE, sightings);
                }
            }
        }, period, period);
    }

    public synchronized void disconnect() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        connected = false;
    }

    private List<BeaconDevice> readSightings() {
        String file = System.getProperty("kontakt.sightings");
        if (file == null) {
            return null;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(file));
        } catch (IOException e) {
            return null;
        }
        List<BeaconDevice> sightings = new ArrayList<BeaconDevice>();
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("[\\s,]+");
            BeaconDevice device = new BeaconDevice(UUID.fromString(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]), Double.parseDouble(parts[3]));
            boolean passes = true;
            for (Filters.Filter filter : filters) {
                passes &= filter.apply(device);
            }
            if (passes) {
                sightings.add(device);
            }
        }
        return sightings;
    }
}
