package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Chartboost's static Chartboost class (the SDK can't be had); it shows nothing.
 * Caching a location after startWithAppId answers didCacheInterstitial, before it
 * didFailToLoadInterstitial (SESSION_NOT_STARTED); showing a cached location answers
 * didDisplayInterstitial, then didCloseInterstitial, and uncaches it; showing one not cached answers
 * didFailToLoadInterstitial (NO_AD_FOUND). The answers reach the delegate synchronously, inside the
 * call: its only caller, ChartBoostNewCustomEventInterstitial, needs nothing later, and its mediation
 * host then hears each step in order without a looper. onCreate and onStart have nothing to do.
 */
public class Chartboost {
	private static boolean started;
	private static CBLogging.Level loggingLevel;
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = true;
		log("started with appId " + appId);
	}

	public static void setLoggingLevel(CBLogging.Level level) {
		loggingLevel = level;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void clearCache() {
		cached.clear();
		log("cache cleared");
	}

	public static void cacheInterstitial(String location) {
		log("caching " + location);
		if (!started) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
			return;
		}
		cached.add(location);
		delegate.didCacheInterstitial(location);
	}

	public static void showInterstitial(String location) {
		log("showing " + location);
		if (!cached.remove(location)) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			return;
		}
		delegate.didDisplayInterstitial(location);
		delegate.didCloseInterstitial(location);
	}

	private static void log(String message) {
		if (loggingLevel == CBLogging.Level.ALL) {
			Log.d("Chartboost", message);
		}
	}
}
