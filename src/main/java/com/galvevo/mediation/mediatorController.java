/*
 * Sets up one AdMob interstitial and one banner, and attaches listeners that send every lifecycle
 * event to a Google Analytics tracker. The constructor stores the activity and puts the tracker
 * into a static field, which the Chartboost delegate also reads. initInterstitial must come after
 * construction. The public interstitialLoaded flag is true only between an interstitial's
 * onAdLoaded and its next open, close, failure or leave event, so callers can check it before
 * showing.
 */
package com.galvevo.mediation;

import android.app.Activity;
import android.util.Log;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.millennialmedia.android.MMAdViewSDK;

public class mediatorController {


	final String Tag="Mediator";

	private Activity activity;
	AdRequest.Gender gender;
	public InterstitialAd interstitial;
	public boolean interstitialLoaded;


	/**
	 * This is shared across all instances, so the most recently constructed controller's tracker
	 * is the one used everywhere.
	 */
	public static Tracker myTracker;

	public mediatorController (Activity act, Tracker tracker)
	{
		activity = act;
		interstitialLoaded = false;
		myTracker =tracker;
	}	


	/**
	 * This always returns MALE regardless of input or state.
	 */
	public AdRequest.Gender  predictGender(){
		return AdRequest.Gender.MALE;
	}
	
	
	
	/**
	 * A null interstitialID skips the interstitial setup, but the banner on adt is still
	 * configured and loaded, so adt must be non-null.
	 */
	public void initInterstitial (String interstitialID, AdView adt)
	{
		gender = predictGender();
		
		if(interstitialID != null ) {
			interstitialLoaded = false;
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(interstitialID);
			AdListener  admobInterstitialListener = new AdListener()
			{
				@Override
				public void onAdClosed() {
					// Closing resets the flag and immediately requests the next ad. The flag
					// becomes true again only when that request reaches onAdLoaded.
					interstitialLoaded = false;
					// load the next interstitial as soon as the current one is closed
					interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());

					myTracker.send(new HitBuilders.EventBuilder()
					.setCategory("MediatorInter")
					.setAction("onAdClosed")
					.setLabel("GADM")
					.build());
					
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					interstitialLoaded = false;
					String message = "failed to get Interstitial ads: "  +errorCode;
					Log.v("MediatorInterstitial",message);
					
					myTracker.send(new HitBuilders.EventBuilder()
					.setCategory("MediatorInter")
					.setAction("onAdFailedToLoad")
					.setLabel("GADM")
					.build());
					
				}

				@Override
				public void onAdLeftApplication() {
					interstitialLoaded = false;
					Log.v("MediatorInterstitial","onAdLeftApplication");
					myTracker.send(new HitBuilders.EventBuilder()
					.setCategory("MediatorInter")
					.setAction("onAdLeftApplication")
					.setLabel("GADM")
					.build());
					
				}

				@Override
				public void onAdOpened() {
					// Opening clears the flag so an ad already on screen is not reported as ready.
					interstitialLoaded = false;
					Log.v("MediatorInterstitial","onAdOpened");
					myTracker.send(new HitBuilders.EventBuilder()
					.setCategory("MediatorInter")
					.setAction("onAdOpened")
					.setLabel("GADM")
					.build());
					
				}

				@Override
				public void onAdLoaded() {
					interstitialLoaded = true;

					Log.v("MediatorInterstitial","onAdLoaded");
					
					myTracker.send(new HitBuilders.EventBuilder()
					.setCategory("MediatorInter")
					.setAction("onAdLoaded")
					.setLabel("GADM")
					.build());
					
				}

				
				
			};
			interstitial.setAdListener(admobInterstitialListener);
		}


		// The listener is attached before this load so that onAdLoaded cannot be missed.
		if(interstitialID != null ) {
			interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
		}
		
		MMAdViewSDK.logLevel = 3;


		AdListener admobBannerListener = new AdListener()
		{
			@Override
			public void onAdClosed() {
				myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("MediatorBanner")
				.setAction("onAdClosed")
				.setLabel("GADM")
				.build());
				
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("MediatorBanner")
				.setAction("onAdFailedToLoad")
				.setLabel("GADM")
				.build());
				
			}

			@Override
			public void onAdLeftApplication() {
				myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("MediatorBanner")
				.setAction("onAdLeftApplication")
				.setLabel("GADM")
				.build());
				
			}

			@Override
			public void onAdOpened() {
				myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("MediatorBanner")
				.setAction("onAdOpened")
				.setLabel("GADM")
				.build());
				
			}

			@Override
			public void onAdLoaded() {
				// Banner loads are tracked with action onReceivedAd, whereas the interstitial
				// listener uses onAdLoaded.
				myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("MediatorBanner")
				.setAction("onReceivedAd")
				.setLabel("GADM")
				.build());
				
			}


			
			
		};
		// The listener is set before loadAd so the first load's events are tracked.
		adt.setAdListener(admobBannerListener);
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		
		adt.loadAd(adRequest);

	}

}
