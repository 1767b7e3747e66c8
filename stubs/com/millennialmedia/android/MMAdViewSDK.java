package com.millennialmedia.android;

/**
 * Stand-in for Millennial Media's MMAdViewSDK (it can't be had): only the log level that
 * mediatorController sets; no Millennial Media ads are served here.
 */
public class MMAdViewSDK {
	public static int logLevel;
}
