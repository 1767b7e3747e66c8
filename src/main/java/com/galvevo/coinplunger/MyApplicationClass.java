package com.galvevo.coinplunger;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application named in the manifest: it makes the analytics tracker that MainAct hands to
 * mediatorController.
 */
public class MyApplicationClass extends Application {

	public static Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-1");
	}
}
