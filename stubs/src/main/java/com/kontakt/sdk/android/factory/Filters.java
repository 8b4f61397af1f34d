// Stands in for the Kontakt SDK's Filters: a filter the stand-in BeaconManager applies to each
// sighting; newProximityUUIDFilter passes only beacons with that proximity UUID.
package com.kontakt.sdk.android.factory;

import com.kontakt.sdk.android.device.BeaconDevice;

import java.util.UUID;

public class Filters {

    public interface Filter {
        boolean apply(BeaconDevice device);
    }

    public static Filter newProximityUUIDFilter(final UUID proximityUUID) {
        return new Filter() {
            @Override
            public boolean apply(BeaconDevice device) {
                return proximityUUID.equals(device.getProximityUUID());
            }
        };
    }
}
