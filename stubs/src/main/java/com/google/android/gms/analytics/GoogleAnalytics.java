// Stands in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics): one instance
// that hands out one Tracker per tracker configuration resource; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

    private static final GoogleAnalytics instance = new GoogleAnalytics();

    private final Map<Integer, Tracker> trackers = new HashMap<Integer, Tracker>();

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = trackers.get(configResId);
        if (tracker == null) {
            tracker = new Tracker();
            trackers.put(configResId, tracker);
        }
        return tracker;
    }
}
