package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 9: the side-wall prize (51), come on its timer and pushed off the front, raises the walls
 * for 30 s while control 15 and text 7 count down; another one meanwhile starts the 30 s again.
 */
@RunWith(RobolectricTestRunner.class)
public class SideWallsTest {
	@Test
	public void wallsStandThirtySeconds() throws Exception {
		GameDriver game = GameDriver.playing();
		PrizesTest.pushOff(PrizesTest.prize(game, 51), 25, -80);
		game.frames(2);
		assertWalls(game, true);
		assertEquals("29", hud("texts", 7, "number"));
		game.frames(625);
		assertEquals("19", hud("texts", 7, "number"));

		PrizesTest.pushOff(PrizesTest.prize(game, 51), 25, -80);
		game.frames(2);
		assertWalls(game, true);
		assertEquals("29", hud("texts", 7, "number"));
		game.frames(1860);
		assertWalls(game, true);
		game.frames(20);
		assertWalls(game, false);
	}

	private static void assertWalls(GameDriver game, boolean up) throws Exception {
		assertEquals(up ? 1 : 0, game.count(20));
		assertEquals(up ? 1 : 0, game.count(21));
		assertEquals(up, hud("controls", 15, "visible"));
		assertEquals(up, hud("texts", 7, "visible"));
	}
}
