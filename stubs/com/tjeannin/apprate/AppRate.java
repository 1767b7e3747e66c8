package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for the AppRate library (no registry serves it): a small rating prompt. Each init()
 * counts a launch and keeps the first launch's time in the SharedPreferences "apprate", and makes
 * this the default uncaught-exception handler, which notes a crash there and hands it on to the
 * handler from before. Once the launches and the whole days since the first launch reach the
 * minimums, unless the app has crashed and setShowIfAppHasCrashed(false) ruled that out, init()
 * shows a dialog: "Rate" opens market://details?id=<package> and "Never" end the prompts, "Later"
 * starts the counts again. The minimums and the crash rule are 0 and false until set.
 */
public class AppRate implements Thread.UncaughtExceptionHandler, DialogInterface.OnClickListener {
	private final Activity activity;
	private final SharedPreferences preferences;
	private long minDays;
	private long minLaunches;
	private boolean showIfCrashed;
	private Thread.UncaughtExceptionHandler previousHandler;

	public AppRate(Activity activity) {
		this.activity = activity;
		preferences = activity.getSharedPreferences("apprate", Context.MODE_PRIVATE);
	}

	public AppRate setMinDaysUntilPrompt(long days) {
		minDays = days;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long launches) {
		minLaunches = launches;
		return this;
	}

	public AppRate setShowIfAppHasCrashed(boolean show) {
		showIfCrashed = show;
		return this;
	}

	public void init() {
		// An earlier AppRate's handler is replaced, not chained, so each crash is noted once.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		if (previousHandler instanceof AppRate) {
			previousHandler = ((AppRate) previousHandler).previousHandler;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
		if (preferences.getBoolean("dont_show", false)) {
			return;
		}
		long now = System.currentTimeMillis();
		long launches = preferences.getLong("launches", 0) + 1;
		long firstLaunch = preferences.getLong("first_launch", now);
		preferences.edit().putLong("launches", launches).putLong("first_launch", firstLaunch).apply();
		if (launches < minLaunches || (now - firstLaunch) / 86400000L < minDays
				|| (!showIfCrashed && preferences.getBoolean("crashed", false))) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle("Rate " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
				.setMessage("If you enjoy it, please take a moment to rate it.")
				.setPositiveButton("Rate", this)
				.setNeutralButton("Later", this)
				.setNegativeButton("Never", this)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			preferences.edit().remove("launches").remove("first_launch").apply();
			return;
		}
		preferences.edit().putBoolean("dont_show", true).apply();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// commit, not apply: the process is about to end.
		preferences.edit().putBoolean("crashed", true).commit();
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}
}
