package com.google.ads.mediation.customevent;

/**
 * Stand-in for the older AdMob SDK's CustomEventInterstitialListener (it can't be had): how an
 * interstitial plug-in reports back to its mediation host.
 */
public interface CustomEventInterstitialListener {
	void onReceivedAd();

	void onFailedToReceiveAd();

	void onLeaveApplication();

	void onPresentScreen();

	void onDismissScreen();
}
