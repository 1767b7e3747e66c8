package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.RigidBody;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 8: bombs held (two, from a save) show control 16 and text 8; each press drops one and spends
 * it; a bomb leaving the board booms; slow frames on a crowded board bring one by themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class BombsTest {
	@Test
	public void bombsAreDroppedFromControl16() throws Exception {
		PrizesTest.prefs().putInt("bombCount", 2).commit();
		GameDriver game = GameDriver.playing();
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
		MainAct.need_to_add_near = 20;
		game.frames(1);
		assertTrue(MainAct.bullet.rigidBodies.size() > 50);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
		assertTrue(slowFrames(game, 100, () -> game.count(22) == 1));
		slowFrames(game, 150, () -> false);
		assertEquals("one bomb, the next not before 5 minutes", 1, game.count(22));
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
