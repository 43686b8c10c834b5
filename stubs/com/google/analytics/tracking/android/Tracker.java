/*
 * Plain stand-in for Google Analytics' Tracker, which is not served: keeps and logs the hits it
 * is sent instead of sending them.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final String trackingId;
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        hits.add(new HashMap<String, String>(params));
        Log.i("GoogleAnalytics", trackingId + " hit " + params);
    }
}
