// Stands in for the Kontakt SDK's BeaconActivityCheckConfiguration: accepted and ignored, since
// the stand-in BeaconManager reports each round's sightings as they are listed.
package com.kontakt.sdk.android.configuration;

public class BeaconActivityCheckConfiguration {

    public BeaconActivityCheckConfiguration(long inactivityTimePeriod, long checkPeriod) {
    }
}
