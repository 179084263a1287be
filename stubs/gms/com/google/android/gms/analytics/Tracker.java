// Stand-in for Google Analytics' Tracker, which no public registry serves: each hit is kept in `hits`
// and logged under the screen name it was sent with ("&cd"); nothing leaves the device.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&cd", screenName);
        hits.add(hit);
        Log.i("Analytics", "hit " + hit);
    }
}
