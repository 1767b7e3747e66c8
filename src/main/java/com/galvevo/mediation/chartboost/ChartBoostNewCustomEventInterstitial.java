/*
 * Adapts Chartboost interstitials to the Google Mobile Ads custom event interstitial interface.
 * requestInterstitialAd parses the server parameter, starts the Chartboost SDK with a delegate
 * that wraps the mediation listener, and caches the "Default" location. showInterstitial later
 * shows that same location. The delegate forwards cache, failure, click, display and close events
 * to the listener and reports each one to the static tracker in mediatorController. That tracker
 * is set only by mediatorController's constructor, so a controller must be built before any
 * delegate callback fires.
 */
package com.galvevo.mediation.chartboost;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.analytics.HitBuilders;
import com.galvevo.mediation.mediatorController;

public class ChartBoostNewCustomEventInterstitial implements CustomEventInterstitial {
    private static final String Tag = "ChartBoostNewCustomEventInterstitial";
    private Activity activity;

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener listener,
            Activity activity, String label, String serverParameter,
            MediationAdRequest mediationAdRequest, Object customEventExtra) {

    	this.activity = activity;
        Log.d(Tag, "Received an interstitial ad request for " + label);

        // server parameter is expected as "appId,appSignature"
        String[] parameters = serverParameter.split(",");

        // split drops trailing empty strings, so "abc,xyz" gives appId "abc" and appSignature
        // "xyz". Both "abc," and "a,b,c" fail here.
        if (parameters.length != 2) {
            Log.d(Tag, "Invalid parameter, needed \"appId,appSignature\"");
            listener.onFailedToReceiveAd();
            return;
        }

        String appId = parameters[0];
        String appSignature = parameters[1];
        Log.d(Tag, "Received custom event with appId:" + appId);

        // setDelegate is static, so each request replaces the previous delegate and only the
        // latest listener receives callbacks. The delegate is set before cacheInterstitial so that
        // the cache result reaches it.
        Chartboost.startWithAppId(activity, appId, appSignature);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.setDelegate(new InternalChartBoostDelegate(listener));
        Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        Chartboost.clearCache();
        Chartboost.cacheInterstitial("Default");
        
    }

    @Override
    public void showInterstitial() {
        Log.d(Tag, "Showing previously loaded interstitial ad");
        // This only shows an ad once didCacheInterstitial has reported onReceivedAd for the
        // "Default" location cached in requestInterstitialAd.
        Chartboost.showInterstitial("Default");
    }

    @Override
    public void destroy() {
        // Do nothing
    }

    /**
     * This is static so it holds no reference to the outer instance; each request builds a new one
     * around that request's listener.
     */
    public static class InternalChartBoostDelegate extends ChartboostDelegate {
        private CustomEventInterstitialListener listener;

        public InternalChartBoostDelegate(CustomEventInterstitialListener listener) {
            this.listener = listener;
        }
        
        
        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            Log.d(Tag, "interstitial cached " + location);
            listener.onReceivedAd();
				// Each callback sends one analytics event with category ADS-BAN, label CHBT, and
				// an action named after the listener method it just called.
				mediatorController.myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("ADS-BAN")
				.setAction("onReceivedAd")
				.setLabel("CHBT")
				.build());
        }

        @Override
        public void didFailToLoadInterstitial(String location,
            CBError.CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            Log.d(Tag, "interstitial failed to load " + error);
            listener.onFailedToReceiveAd();
			mediatorController.myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("ADS-BAN")
				.setAction("onFailedToReceiveAd")
				.setLabel("CHBT")
				.build());
            
        }
        
        
        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            Log.d(Tag, "interstitial clicked" + location);
            // A click counts as leaving the application, which is why it maps to
            // onLeaveApplication.
            listener.onLeaveApplication();
        	mediatorController.myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("ADS-BAN")
				.setAction("onLeaveApplication")
				.setLabel("CHBT")
				.build());
                    
        }

        @Override
        public void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
            Log.d(Tag, "interstitial shown " + location);
            listener.onPresentScreen();
        	mediatorController.myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("ADS-BAN")
				.setAction("onPresentScreen")
				.setLabel("CHBT")
				.build());
                    
        }

        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            Log.d(Tag, "interstitial closed " + location);
            listener.onDismissScreen();
        	mediatorController.myTracker.send(new HitBuilders.EventBuilder()
				.setCategory("ADS-BAN")
				.setAction("onDismissScreen")
				.setLabel("CHBT")
				.build());
                    
        }

        
        
    }
}
