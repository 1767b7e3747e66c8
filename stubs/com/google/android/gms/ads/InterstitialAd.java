package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the SDK can't be had); it shows nothing. A load
 * answers onAdLoaded; show of a loaded ad answers onAdOpened, then onAdClosed; show of an ad not
 * loaded (or already shown) does nothing. Each answer is posted to the main looper on its own, as
 * the SDK's come later than the call: mediatorController's interstitialLoaded then reads false
 * from the show until the load its onAdClosed starts has answered.
 */
public class InterstitialAd {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.v("InterstitialAd", "loading " + adUnitId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdOpened();
			}
		});
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdClosed();
			}
		});
	}
}
