// Stands in for the Kontakt SDK's ForceScanConfiguration: the stand-in BeaconManager uses the
// first value (the active scan period, ms) as the length of one discovery round.
package com.kontakt.sdk.android.configuration;

public class ForceScanConfiguration {

    private final long activePeriod;

    public ForceScanConfiguration(long activePeriod, long passivePeriod) {
        this.activePeriod = activePeriod;
    }

    public long getActivePeriod() {
        return activePeriod;
    }
}
