/*
 * Holds the app-wide analytics tracker, built from analytics_tracker on first request and reused
 * afterwards; synchronized so concurrent callers get one tracker.
 */
package com.peldera.tatahexa.Fragment;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.peldera.tatahexa.R;

public class GoogleAnalyticsApplication extends Application {
    private Tracker mTracker;
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics_tracker);
        }
        return mTracker;
    }
}
