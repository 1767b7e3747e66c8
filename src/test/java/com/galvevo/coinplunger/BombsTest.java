package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.RigidBody;
import org.lantatro.bullet.util.Vector3;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 8: bombs held (two, from a save) show control 16 and text 8; each press drops one and spends
 * it; a bomb leaving the board booms; slow frames on a crowded board bring one by themselves; a
 * dropped bomb goes off after its countdown. One game serves both tests (MainAct keeps it in
 * statics).
 */
@RunWith(RobolectricTestRunner.class)
public class BombsTest {
	static GameDriver game;

	/** The class's one game; the first test to start it does so with two bombs saved. */
	static void start() {
		if (game == null)
			PrizesTest.prefs().putInt("bombCount", 2).commit();
		game = GameDriver.shared();
	}

	@After
	public void keepClock() {
		GameDriver.keepClock();
	}

	@Test
	public void bombsAreDroppedFromControl16() throws Exception {
		start();
		assertEquals(true, hud("controls", 16, "visible"));
		assertEquals(true, hud("texts", 8, "visible"));
		assertEquals("2", hud("texts", 8, "number"));
		int cash = MainAct.bullet.Cash;
		game.tapControl(16);
		game.frames(1);
		assertEquals(1, game.count(22));
		assertEquals(1, MainAct.bombCount);
		assertEquals("1", hud("texts", 8, "number"));
		assertEquals("the HUD took the tap: no coin for it", cash, MainAct.bullet.Cash);
		game.tapControl(16);
		game.frames(1);
		assertEquals(2, game.count(22));
		assertEquals(0, MainAct.bombCount);
		assertEquals(false, hud("controls", 16, "visible"));
		assertEquals(false, hud("texts", 8, "visible"));
		game.tapControl(16);
		game.frames(1);
		assertEquals("a hidden control drops no bomb", 2, game.count(22));

		for (int i = MainAct.bullet.rigidBodies.size() - 1; i >= 0; i--) {
			RigidBody b = MainAct.bullet.rigidBodies.valueAt(i);
			if (b.type == 22)
				PrizesTest.pushOff(b, -30, 0);
		}
		game.frames(1);
		assertTrue(GameDriver.sounds().wasResourcePlayed(R.raw.bomb_boom));
		assertEquals(0, game.count(22));

		// Frames at 12.5 a second on a board of more than 50 bodies, 5 minutes after the last bomb.
		MainAct.need_to_add_near = 40;
		game.frames(1);
		assertTrue(MainAct.bullet.rigidBodies.size() > 50);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
		assertTrue(slowFrames(game, 100, () -> game.count(22) == 1));
		slowFrames(game, 150, () -> false);
		assertEquals("one bomb, the next not before 5 minutes", 1, game.count(22));
	}

	@Test
	public void aDroppedBombGoesOffAfterItsCountdownAndThrowsTheCoinsNearIt() throws Exception {
		start();
		MainAct.bombCount++;
		MainAct.hud.visible(16, true);
		game.tapControl(16);
		game.frames(1);
		RigidBody bomb = MainAct.bomb;
		assertEquals(22, bomb.type);
		assertTrue(game.until(() -> MainAct.bombTimer <= 50, 37 * 60));
		Vector3 at = bomb.motionState.resultSimulation.originPoint;
		ArrayList<RigidBody> near = new ArrayList<RigidBody>();
		ArrayList<Vector3> was = new ArrayList<Vector3>();
		for (int i = 0; i < MainAct.bullet.rigidBodies.size(); i++) {
			RigidBody b = MainAct.bullet.rigidBodies.valueAt(i);
			Vector3 p = b.motionState.resultSimulation.originPoint;
			if (b.type == 1 && Math.hypot(Math.hypot(p.x - at.x, p.y - at.y), p.z - at.z) < 30) {
				near.add(b);
				was.add(new Vector3(p.x, p.y, p.z));
			}
		}
		assertTrue(near.size() > 0);
		GameDriver.sounds().clearPlayed();
		game.frames(10);
		assertNull(MainAct.bomb);
		assertTrue(MainAct.bullet.rigidBodies.indexOfValue(bomb) < 0);
		assertTrue(GameDriver.sounds().wasResourcePlayed(R.raw.bomb_boom));
		// within 10 frames a coin pushed along at the pusher's 10 units/s moves under 2 units
		float moved = 0;
		for (int i = 0; i < near.size(); i++) {
			Vector3 p = near.get(i).motionState.resultSimulation.originPoint;
			moved += Math.hypot(Math.hypot(p.x - was.get(i).x, p.y - was.get(i).y), p.z - was.get(i).z);
		}
		assertTrue("coins within 30 of the bomb thrown", moved / near.size() > 4);
	}

	/** Frames 80 ms apart (12.5 a second) until cond holds. */
	private static boolean slowFrames(GameDriver game, int n, BooleanSupplier cond) {
		for (int i = 0; i < n && !cond.getAsBoolean(); i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(80));
			MainAct.renderer.onDrawFrame(game.gl);
			ShadowLooper.idleMainLooper();
		}
		return cond.getAsBoolean();
	}
}
