package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

/**
 * Stand-in for the older AdMob SDK's CustomEventInterstitial (it can't be had): what a mediation
 * host calls on an interstitial plug-in such as ChartBoostNewCustomEventInterstitial.
 */
public interface CustomEventInterstitial {
	void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
			String label, String serverParameter, MediationAdRequest mediationAdRequest,
			Object customEventExtra);

	void showInterstitial();

	void destroy();
}
