package com.galvevo.coinplunger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.galvevo.mediation.mediatorController;
import com.google.android.gms.analytics.Tracker;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 15 and 16 from the menu: More games and the new version open the store or the web page;
 * the banner and the interstitials load and show, and their events reach the tracker. The ad
 * timer is a java.util.Timer on the real clock (first run after 30 s): its job, showReklama, is
 * called here from a thread of the test's own, as the timer's thread calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAndAdsTest {
	GameDriver game;

	@Test
	public void storeAndAds() throws Exception {
		game = new GameDriver();
		ShadowLooper.idleMainLooper();
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 5000));
		store();
		ads();
	}

	// Job 15: the web page while no store app is installed (an app of another package that opens
	// market: links is not the store), the store once it is.
	private void store() {
		assertEquals("https://play.google.com/store/apps/developer?id=MRD games", opened(57));
		assertEquals("http://play.google.com/store/apps/details?id=com.galvevo.coinplunger2", opened(58));
		install("com.example.browser");
		assertEquals("https://play.google.com/store/apps/developer?id=MRD games", opened(57));
		install("com.android.vending");
		assertEquals("market://search?q=pub:MRD games", opened(57));
		assertEquals("market://details?id=com.galvevo.coinplunger2", opened(58));
	}

	// Job 16: the banner and the first interstitial load at the start; the timer's job and Back
	// show a loaded interstitial, and the next one loads after it closes.
	private void ads() throws Exception {
		Tracker tracker = mediatorController.myTracker;
		assertEquals("Menu", tracker.screenName);
		assertTrue(tracker.hits.contains(hit("MediatorBanner", "onReceivedAd")));
		assertTrue(tracker.hits.contains(hit("MediatorInter", "onAdLoaded")));
		assertTrue(game.act.mc.interstitialLoaded);
		int n = tracker.hits.size();
		Thread timer = new Thread(game.act::showReklama);
		timer.start();
		timer.join();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of(hit("MediatorInter", "onAdOpened"), hit("MediatorInter", "onAdClosed"),
				hit("MediatorInter", "onAdLoaded")), tracker.hits.subList(n, n + 3));
		assertTrue(game.act.mc.interstitialLoaded);
		n = tracker.hits.size();
		game.act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertTrue(game.act.isFinishing());
		assertEquals(hit("MediatorInter", "onAdOpened"), tracker.hits.get(n));
	}

	private String opened(int control) {
		game.tapControl(control);
		Intent intent = shadowOf(game.act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** An app of package pkg that opens market: links. */
	private void install(String pkg) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = pkg;
		shadowOf(game.act.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), info);
	}

	private static Map<String, String> hit(String category, String action) {
		return Map.of("category", category, "action", action, "label", "GADM");
	}
}
