package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static com.galvevo.coinplunger.GameDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galvevo.mediation.mediatorController;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 10 and 11 on one game: the collections screen and selling a row. The prizes come from a
 * save the Start restores (rows 0 and 2 full).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
	GameDriver game;

	@Test
	public void collectionsAndSelling() throws Exception {
		game = new GameDriver();
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 5000));
		game.act.getPreferences(Context.MODE_PRIVATE).edit()
				.putString("pr", "1<2<1<3<0<1<1<1<3<2<4<2<0<0<0<0<0<0<0<0<").commit();
		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 1, 5000));
		collections();
		selling();
	}

	// Job 10: control 44 opens layer 2 with the counts and a sell button for each full row only.
	private void collections() throws Exception {
		game.tapControl(44);
		assertEquals(2, MainAct.hud.getLayer());
		assertEquals("Collections", mediatorController.myTracker.screenName);
		assertEquals("3", text(20));
		assertEquals("4", text(27));
		boolean[] full = { true, false, true, false, false };
		for (int row = 0; row < 5; row++)
			assertEquals("sell button of row " + row, full[row], shown(46 + row));
		game.tapControl(47);
		assertEquals(2, MainAct.hud.getLayer());
		game.tapControl(45);
		assertEquals(1, MainAct.hud.getLayer());
	}

	// Job 11: layer 3 preselects the row's smallest count; + and - stay within 1 and it; confirm
	// pays 5 a set and takes the items, cancel takes nothing.
	private void selling() throws Exception {
		game.tapControl(44);
		game.tapControl(48);
		assertEquals(3, MainAct.hud.getLayer());
		assertEquals("Baryzhing", mediatorController.myTracker.screenName);
		assertTrue(shown(41));
		assertFalse(shown(39));
		assertEquals("2", text(37));
		assertEquals("x10", text(38));
		game.tapControl(51);
		assertEquals("2", text(37));
		game.tapControl(52);
		game.tapControl(52);
		assertEquals("1", text(37));
		game.tapControl(51);
		assertEquals("2", text(37));
		int cash = MainAct.bullet.Cash;
		game.tapControl(54);
		assertEquals(2, MainAct.hud.getLayer());
		assertEquals(cash + 10, MainAct.bullet.Cash);
		assertEquals("1", text(25));
		assertEquals("2", text(27));
		assertFalse(shown(48));

		game.tapControl(46);
		assertEquals(3, MainAct.hud.getLayer());
		game.tapControl(53);
		assertEquals(2, MainAct.hud.getLayer());
		assertEquals(cash + 10, MainAct.bullet.Cash);
		assertEquals(1, MainAct.min(MainAct.prizeCalc[0]));
	}


	private static boolean shown(int control) throws Exception {
		return (Boolean) hud("controls", control, "visible");
	}
}
