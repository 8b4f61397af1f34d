package nl.cyrator.ui.activities.beacon;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import com.kontakt.sdk.android.configuration.BeaconActivityCheckConfiguration;
import com.kontakt.sdk.android.configuration.ForceScanConfiguration;
import com.kontakt.sdk.android.connection.OnServiceBoundListener;
import com.kontakt.sdk.android.device.BeaconDevice;
import com.kontakt.sdk.android.device.Region;
import com.kontakt.sdk.android.factory.Filters;
import com.kontakt.sdk.android.manager.BeaconManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.ibeacons.Beacon;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSample;

/**
 * Ranges beacons and passes each one found to the shared BeaconReceiver, keyed by this device's
 * id.
 */
public class BeaconService extends Service {

    private BeaconManager manager;
    private BeaconBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();

        //Make sure bluetooth is enabled.
        BluetoothAdapter adaptor =BluetoothAdapter.getDefaultAdapter();
        // enable() returns before Bluetooth is actually on. On this first pass, the
        // isBluetoothEnabled check further down can still be false. A device without Bluetooth
        // has no adapter.
        if (adaptor != null && !adaptor.isEnabled())
        {
            adaptor.enable();
        }


        //Get the receiver we're going to answer our beacon calls
        String device = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null. Every device without one shares this placeholder, so their
        // samples are not told apart.
        if (device == null) {
            device = "UNKNOWN-ANDROID-DEVICE";
        }
        final BeaconReceiver receiver = InvitadoApplication.getInstance().getIBeaconReceiver(device);

        //Set up and configure the manager
        manager = BeaconManager.newInstance(this);

        // Only beacons with this proximity UUID are reported to the listener.
        manager.addFilter(Filters.newProximityUUIDFilter(UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e")));
        manager.setForceScanConfiguration(new ForceScanConfiguration(1200, 800));
        manager.setBeaconActivityCheckConfiguration( new BeaconActivityCheckConfiguration (6000,9000));

        // Created after the manager because the binder keeps it in a final field and queries it
        // for Bluetooth state.
        binder = new BeaconBinder(this, manager);

        //Set up our application to receive the scan results
        manager.registerRangingListener( new BeaconManager.RangingListener() {

            @Override
            public void onBeaconsDiscovered(Region region, List<BeaconDevice> list) {

                // Major and minor identify the beacon. The RSSI is narrowed to int for the sample.
                for (BeaconDevice beacon : list)
                    receiver.didRangeBeacon(new BeaconSample(new Beacon(beacon.getMajor(), beacon.getMinor()), (int)beacon.getRssi()));
            }
        });


        //Make sure we start scanning if we can
        if(manager.isBluetoothEnabled())
        {
            // If already connected, ranging starts at once. Otherwise connect() binds first and
            // starts ranging in its callback.
            if (manager.isConnected())
            {
                //Start ranging immediately if we can, otherwise wait until we reconnect
                try {
                    manager.startRanging();
                } catch (RemoteException e) {
                    // A failed start is only logged. Ranging resumes only if connect() is called
                    // later.
                    e.printStackTrace();
                }
            }
            else
            {
                connect();
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        super.onStartCommand(intent, flags, startId);
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops ranging and releases the connection that onCreate or connect() made.
        manager.disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always runs before onBind, so the binder is already set here.
        return binder;
    }

    public void connect(){
        try {
            manager.connect(new OnServiceBoundListener() {
                //When the bridge with bluetooth services is established
                @Override
                public void onServiceBound() throws RemoteException {

                    //Set the scanning region to everywhere, and start listening
                    Set<Region> regions = new HashSet<Region>();
                    // EVERYWHERE covers all regions. The proximity UUID filter still limits which
                    // beacons are reported.
                    regions.add(Region.EVERYWHERE);
                    manager.startRanging(regions);
                }
            });
        } catch (RemoteException e) {
            // A failed bind is only logged. Clients can retry through BeaconBinder.connect().
            e.printStackTrace();
        }
    }

}
