package com.chartboost.sdk.Libraries;

/**
 * Stand-in for Chartboost's CBLogging (the SDK can't be had): the logging level the plug-in sets;
 * at ALL the Chartboost stand-in logs each of its steps, before any level none.
 */
public class CBLogging {
	public enum Level {
		ALL
	}
}
