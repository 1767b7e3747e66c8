package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.galvevo.mediation.mediatorController;
import com.galvevo.utils.contentLoader;
import com.galvevo.utils.meshManager;
import com.galvevo.utils.texManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.RigidBody;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 13, 14 and 12 on one game: the menu key pauses and resumes, a pause saves and the next
 * Start restores, time away pays the offline bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	GameDriver game;

	@Test
	public void menuKeyPauseAndOfflineBonus() throws Exception {
		game = GameDriver.playing();
		menuKey();
		pauseSavesAndStartRestores();
		offlineBonus();
	}

	// Job 13: the menu key pauses on layer 6; it resumes only once everything is loaded, and so
	// does Start.
	private void menuKey() {
		pressMenu();
		assertEquals(6, MainAct.hud.getLayer());
		assertEquals("Menu", mediatorController.myTracker.screenName);
		float y = pusherY();
		game.frames(30);
		assertEquals(y, pusherY(), 0f);
		newContext();
		pressMenu();
		assertEquals(6, MainAct.hud.getLayer());
		assertTrue(game.until(() -> texManager.dirtyCount() == 0 && meshManager.dirtyCount() == 0, 500));
		pressMenu();
		assertEquals(1, MainAct.hud.getLayer());
		assertEquals("Game_process", mediatorController.myTracker.screenName);
		game.frames(30);
		assertNotEquals(y, pusherY(), 0.01f);
		RigidBody pusher = MainAct.pusher;
		pressMenu();
		game.tapControl(56);
		assertEquals(1, MainAct.hud.getLayer());
		assertEquals(MainAct.gameState_running, MainAct.gameState);
		assertSame(pusher, MainAct.pusher);
	}

	// Job 14: a pause saves the game and the next Start restores it. A new process, which has no
	// board and no values in memory, is played by emptying the world and the values after the save.
	private void pauseSavesAndStartRestores() {
		MainAct.bullet.Cash = 37;
		MainAct.bullet.Scores = 12;
		MainAct.bullet.LevelNum = 3;
		MainAct.bullet.CoinsToGo = 60;
		MainAct.bombCount = 2;
		MainAct.prizeCalc[1][2] = 3;
		// far from the default place (70); the frames before play resumes move it a little
		assertTrue(game.until(() -> pusherY() < 60, 300));
		pressMenu();
		int coins = game.count(1);
		float y = pusherY();
		game.controller.pause();
		MainAct.bullet.Cash = MainAct.bullet.Scores = MainAct.bombCount = MainAct.prizeCalc[1][2] = 0;
		MainAct.bullet.LevelNum = 1;
		MainAct.bullet.destroy();
		game.controller.resume();
		assertTrue(game.until(() -> contentLoader.state == contentLoader.contentLoader_notRunning && MainAct.hud.getLayer() == 6, 5000));
		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 1, 5000));
		assertEquals(37, MainAct.bullet.Cash);
		assertEquals(12, MainAct.bullet.Scores);
		assertEquals(3, MainAct.bullet.LevelNum);
		assertEquals(60, MainAct.bullet.CoinsToGo);
		assertEquals(2, MainAct.bombCount);
		assertEquals(3, MainAct.prizeCalc[1][2]);
		assertEquals(coins, game.count(1));
		assertEquals(y, pusherY(), 3f);
	}

	// Job 12: one cash per 9 minutes away, topping cash up to 50 at most; layer 4 shows it and
	// OK (55) plays on. Above 50 nothing is paid.
	private void offlineBonus() throws Exception {
		MainAct.bullet.Cash = 40;
		awayTwoHours();
		assertEquals(4, MainAct.hud.getLayer());
		assertEquals("OfflineBonus", mediatorController.myTracker.screenName);
		assertEquals("10", text(11));
		assertEquals(50, MainAct.bullet.Cash);
		game.tapControl(55);
		assertEquals(1, MainAct.hud.getLayer());

		MainAct.bullet.Cash = 60;
		awayTwoHours();
		assertEquals(1, MainAct.hud.getLayer());
		assertEquals(60, MainAct.bullet.Cash);
	}

	/** The game paused, two hours away, resumed and loaded again, and 10 frames played. */
	private void awayTwoHours() {
		game.controller.pause();
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 2 * 3600 * 1000);
		game.controller.resume();
		assertTrue(game.until(() -> contentLoader.state == contentLoader.contentLoader_notRunning, 5000));
		game.frames(10);
	}

	/** The menu key as the window delivers it: the decor view, then the activity's panel. */
	private void pressMenu() {
		View decor = game.act.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		ShadowLooper.idleMainLooper();
	}

	/** A new GL context, as GLSurfaceView gives after the surface was lost. */
	private void newContext() {
		MainAct.renderer.onSurfaceCreated(game.gl, null);
		MainAct.renderer.onSurfaceChanged(game.gl, GameDriver.width, GameDriver.height);
	}

	private static float pusherY() {
		return MainAct.pusher.motionState.resultSimulation.originPoint.y;
	}

}
