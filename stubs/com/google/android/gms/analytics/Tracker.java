package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (the SDK can't be had): keeps the last screen name and
 * every hit it got, in order, and logs each hit; nothing leaves the device. The game's logic
 * thread and UI thread both use it, so its members are synchronized.
 */
public class Tracker {
	private final String trackingId;
	public String screenName;
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public synchronized void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public synchronized void send(Map<String, String> hit) {
		hits.add(hit);
		Log.v("Tracker", trackingId + " " + screenName + " " + hit);
	}
}
