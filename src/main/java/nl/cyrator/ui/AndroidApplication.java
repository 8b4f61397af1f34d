package nl.cyrator.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.ui.activities.beacon.BeaconService;
import nl.cyrator.ui.images.AndroidImageConfiguration;

public class AndroidApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        // Application.onCreate runs before any activity, so the image configuration is registered
        // before any screen loads images.
        InvitadoApplication.getInstance().registerImageConfiguration(new AndroidImageConfiguration(getApplicationContext()));

        //Check to see if we can support iBeacons on this device
        if (Build.VERSION.SDK_INT >= 18)
        {
            //Device seems to support beacons, let's fire up its service
            Intent i = new Intent(this, BeaconService.class);
            // API level 18 is the first with Bluetooth Low Energy support. Older devices never
            // start the beacon service.
            this.startService(i);
        }

    }

    /**
     * Built on first use and reused afterwards. Synchronized so that two callers arriving together
     * cannot create two trackers.
     */
    public synchronized Tracker getTracker(){
        if(tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }

        return tracker;
    }
}
