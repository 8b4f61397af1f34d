// Stands in for the Kontakt SDK's BeaconDevice: one sighting read from the stand-in radio's
// sightings file (proximity UUID, major, minor, RSSI).
package com.kontakt.sdk.android.device;

import java.util.UUID;

public class BeaconDevice {

    private final UUID proximityUUID;
    private final int major;
    private final int minor;
    private final double rssi;

    public BeaconDevice(UUID proximityUUID, int major, int minor, double rssi) {
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
    }

    public UUID getProximityUUID() {
        return proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public double getRssi() {
        return rssi;
    }
}
