package com.galvevo.mediation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class mediatorControllerTest {

	@Test
	public void interstitialLoadedFollowsTheInterstitialsCallbacks() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mediatorController mc = new mediatorController(activity,
				GoogleAnalytics.getInstance(activity).newTracker("UA-test"));
		mc.initInterstitial("unit", new AdView(activity, null));
		assertFalse(mc.interstitialLoaded);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mc.interstitialLoaded);

		mc.interstitial.show();
		shadowOf(Looper.getMainLooper()).runOneTask(); // onAdOpened
		assertFalse(mc.interstitialLoaded);
		shadowOf(Looper.getMainLooper()).runOneTask(); // onAdClosed, which loads the next one
		assertFalse(mc.interstitialLoaded);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mc.interstitialLoaded);
	}
}
