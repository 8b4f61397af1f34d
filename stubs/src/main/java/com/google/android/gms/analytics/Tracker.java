// Stands in for Google Analytics' Tracker: instead of reporting hits it keeps the screen name of
// every screen view sent, in order, for a run to read with getScreenViews().
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<String> screenViews = new ArrayList<String>();
    private String screenName;

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        if ("screenview".equals(params.get("&t"))) {
            screenViews.add(screenName);
        }
    }

    public synchronized List<String> getScreenViews() {
        return new ArrayList<String>(screenViews);
    }
}
