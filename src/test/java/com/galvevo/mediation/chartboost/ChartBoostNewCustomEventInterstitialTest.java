/*
 * Checks the Chartboost interstitial adapter against a listener that records each callback name in
 * order, and a tracker installed as mediatorController.myTracker. One test fires the delegate's
 * five callbacks. It expects each one to reach the listener and the tracker once, in the same
 * order, with every hit labelled CHBT. The other test passes a server parameter with no comma. It
 * expects only a failure on the listener and no hit.
 */
package com.galvevo.mediation.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;
import com.galvevo.mediation.mediatorController;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostNewCustomEventInterstitialTest {
	/**
	 * JUnit builds a new instance per test method, so each test starts with an empty log.
	 */
	final List<String> calls = new ArrayList<String>();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final Tracker tracker = GoogleAnalytics.getInstance(activity).newTracker("UA-test");

	final CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
		public void onReceivedAd() { calls.add("onReceivedAd"); }
		public void onFailedToReceiveAd() { calls.add("onFailedToReceiveAd"); }
		public void onLeaveApplication() { calls.add("onLeaveApplication"); }
		public void onPresentScreen() { calls.add("onPresentScreen"); }
		public void onDismissScreen() { calls.add("onDismissScreen"); }
	};

	@Test
	public void forwardsEachCallbackToTheListenerAndTheTracker() {
		// Each test installs its own fresh tracker here, so hits left by other tests are not
		// counted.
		mediatorController.myTracker = tracker;
		ChartBoostNewCustomEventInterstitial.InternalChartBoostDelegate delegate =
				new ChartBoostNewCustomEventInterstitial.InternalChartBoostDelegate(listener);
		delegate.didCacheInterstitial("Default");
		delegate.didFailToLoadInterstitial("Default", CBError.CBImpressionError.NO_AD_FOUND);
		delegate.didClickInterstitial("Default");
		delegate.didDisplayInterstitial("Default");
		delegate.didCloseInterstitial("Default");

		List<String> expected = Arrays.asList("onReceivedAd", "onFailedToReceiveAd",
				"onLeaveApplication", "onPresentScreen", "onDismissScreen");
		// Each callback maps in order: cache→onReceivedAd, fail→onFailedToReceiveAd,
		// click→onLeaveApplication, display→onPresentScreen, close→onDismissScreen.
		assertEquals(expected, calls);
		List<String> actions = new ArrayList<String>();
		for (Map<String, String> hit : tracker.hits) {
			actions.add(hit.get("action"));
			assertEquals("CHBT", hit.get("label"));
		}
		// The tracker's action names repeat the listener's names one for one.
		assertEquals(expected, actions);
	}

	@Test
	public void failsTheLoadOnAParameterWithoutAComma() {
		mediatorController.myTracker = tracker;
		// "appIdOnly" has no comma, so no id/signature pair can be split from it. The load fails
		// on the listener without reaching the tracker.
		new ChartBoostNewCustomEventInterstitial().requestInterstitialAd(listener, activity,
				"Chartboost", "appIdOnly", null, null);
		assertEquals(Arrays.asList("onFailedToReceiveAd"), calls);
		assertTrue(tracker.hits.isEmpty());
	}
}
