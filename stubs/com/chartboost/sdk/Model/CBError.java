package com.chartboost.sdk.Model;

/**
 * Stand-in for Chartboost's CBError (the SDK can't be had): why an interstitial failed, as the
 * Chartboost stand-in reports it.
 */
public class CBError {
	public enum CBImpressionError {
		SESSION_NOT_STARTED, NO_AD_FOUND
	}
}
