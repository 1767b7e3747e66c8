package com.galvevo.coinplunger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

/**
 * Job 2's other branch: Start restores the board a save left (two coins), and goes to layer 4
 * when two hours away earned an offline bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedStartTest {
	@Test
	public void job2StartRestoresTheSavedBoardAndShowsTheBonus() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MainAct", Context.MODE_PRIVATE).edit()
				.putString("state", "1<10<-30<1.3<1<0<0<0<1<30<-30<1.3<1<0<0<0<").putInt("cash", 40)
				.putInt("lvl", 3).putInt("ctg", 60).putInt("scor", 7)
				.putLong("lasttime", ShadowSystem.currentTimeMillis() - 2 * 3600000L).commit();
		GameDriver game = new GameDriver();
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 5000));
		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 4, 5000));
		assertEquals(2, game.count(1));
		assertEquals(50, MainAct.bullet.Cash);
		assertEquals(3, MainAct.bullet.LevelNum);
		assertEquals(60, MainAct.bullet.CoinsToGo);
		assertEquals(7, MainAct.bullet.Scores);
	}
}
