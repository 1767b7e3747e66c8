package com.google.ads.mediation;

/**
 * Stand-in for the older AdMob SDK's MediationAdRequest (it can't be had): the request details a
 * mediation host passes to a custom event. ChartBoostNewCustomEventInterstitial reads none of
 * them, so it holds none.
 */
public class MediationAdRequest {
}
