/*
 * Binder that BeaconService returns from onBind. Bound clients can check Bluetooth through the
 * service's beacon manager, or ask the service to connect, which starts ranging once its manager
 * is bound.
 */
package nl.cyrator.ui.activities.beacon;

import android.os.Binder;

import com.kontakt.sdk.android.manager.BeaconManager;

public class BeaconBinder extends Binder {


    private final BeaconManager manager;
    private final BeaconService service;

    public BeaconBinder(BeaconService service, BeaconManager manager) {
        this.service = service;
        this.manager = manager;
    }

    public boolean isBluetoothEnabled() {
        return manager.isBluetoothEnabled();
    }

    public void connect() {
        service.connect();
    }

}
