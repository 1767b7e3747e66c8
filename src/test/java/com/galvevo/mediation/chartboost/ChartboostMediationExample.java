package com.galvevo.mediation.chartboost;

import android.app.Activity;

import com.galvevo.mediation.mediatorController;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, not a test (its name keeps it out of a plain "mvn test"): plays the AdMob mediation host
 * that loads ChartBoostNewCustomEventInterstitial, which can't be had. It requests an interstitial
 * with an "appId,appSignature" parameter, shows it and prints each call the plug-in makes on its
 * listener. Run: mvn -q test -Dtest=ChartboostMediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class ChartboostMediationExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The plug-in reports to mediatorController.myTracker too, as in the game.
		new mediatorController(activity, GoogleAnalytics.getInstance(activity).newTracker("UA-example"));
		CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
			public void onReceivedAd() { System.out.println("listener.onReceivedAd"); }
			public void onFailedToReceiveAd() { System.out.println("listener.onFailedToReceiveAd"); }
			public void onLeaveApplication() { System.out.println("listener.onLeaveApplication"); }
			public void onPresentScreen() { System.out.println("listener.onPresentScreen"); }
			public void onDismissScreen() { System.out.println("listener.onDismissScreen"); }
		};
		ChartBoostNewCustomEventInterstitial interstitial = new ChartBoostNewCustomEventInterstitial();
		System.out.println("host: requestInterstitialAd(\"appId,appSignature\")");
		interstitial.requestInterstitialAd(listener, activity, "Chartboost", "appId,appSignature", null, null);
		System.out.println("host: showInterstitial()");
		interstitial.showInterstitial();
		interstitial.destroy();
	}
}
