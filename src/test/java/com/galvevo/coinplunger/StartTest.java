/*
 * Two tests run in name order on one game kept in a static field. job1 creates the GameDriver and
 * waits through loading to the menu; job2 reuses that same game and presses Start. The static
 * clock carries job1's uptime into job2, so the game resumes where it stopped.
 */
package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.galvevo.utils.meshManager;
import com.galvevo.utils.texManager;
import com.galvevo.utils.MeshHash;


import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 and 2 on one fresh game: the start-up loads the content and shows the menu, Start
 * builds a fresh board and runs the game.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
	/**
	 * Shared by both tests. job2 needs job1 to have filled it first, and the name-ascending order
	 * guarantees that.
	 */
	static GameDriver game;
	static long clock;

	/** Robolectric's clock goes back between tests: job 2 puts it where job 1 left the game. */
	@After
	public void keepClock() {
		clock = SystemClock.uptimeMillis();
	}

	@Test
	public void job1StartUpShowsTheMenuOnceLoaded() throws Exception {
		game = new GameDriver();
		// With a limit of only 5, layer 7 must come up almost at once. Loading then has to finish
		// before the menu's layer 6 appears.
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 7, 5));
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 5000));
		// Once the menu shows, no texture or mesh is still waiting for upload.
		assertEquals(0, texManager.dirtyCount());
		assertEquals(0, meshManager.dirtyCount());
		assertTrue(meshManager.get(MeshHash.coin) != null);
		for (int id = 56; id <= 58; id++) {
			assertEquals("control " + id, true, hud("controls", id, "visible"));
			// Each of controls 56 to 58 lists layer 6 first.
			assertEquals(6, ((int[]) hud("controls", id, "layers"))[0]);
		}
		assertEquals(MainAct.gameState_paused, MainAct.gameState);
	}

	@Test
	public void job2StartBuildsAFreshBoardAndRuns() {
		SystemClock.setCurrentTimeMillis(clock);
		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 1, 5000));
		assertEquals(MainAct.gameState_running, MainAct.gameState);
		// A fresh board starts with 30 type-1 coins.
		assertEquals(30, game.count(1));
		assertEquals(50, MainAct.bullet.Cash);
		assertEquals(1, MainAct.bullet.LevelNum);
		assertEquals(50, MainAct.bullet.CoinsToGo);
		float y = MainAct.pusher.motionState.resultSimulation.originPoint.y;
		game.frames(10);
		// The pusher's origin moves within 10 frames, so the simulation is stepping.
		assertNotEquals(y, MainAct.pusher.motionState.resultSimulation.originPoint.y, 0.01f);
	}


}
