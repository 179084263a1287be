// Stand-in for Google Analytics' client (com.google.android.gms.analytics), which no public registry serves.
// It hands out Trackers that keep and log their hits on the device; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's configuration (an xml resource); the stand-in needs none of it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
