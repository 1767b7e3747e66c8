package com.google.ads;

/**
 * Stand-in for the older AdMob SDK's AdRequest (it can't be had): only its Gender, which
 * mediatorController.predictGender answers with.
 */
public class AdRequest {
	public enum Gender {
		MALE
	}
}
