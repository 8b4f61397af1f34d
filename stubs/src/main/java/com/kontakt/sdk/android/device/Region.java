// Stands in for the Kontakt SDK's Region: only Region.EVERYWHERE, the region the stand-in
// BeaconManager reports every sighting in.
package com.kontakt.sdk.android.device;

public class Region {

    public static final Region EVERYWHERE = new Region();

    private Region() {
    }
}
