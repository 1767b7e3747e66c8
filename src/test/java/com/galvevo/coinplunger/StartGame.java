package com.galvevo.coinplunger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainAct, plays the menu's Start, taps the board and lets coins be pushed,
 * printing what the game shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void play() {
		GameDriver game = new GameDriver();
		System.out.println("launched: layer " + MainAct.hud.getLayer());
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 5000));
		System.out.println("content loaded, menu: " + game.status());
		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 1 || MainAct.hud.getLayer() == 4, 5000));
		System.out.println("Start pressed: " + game.status());
		for (int i = 1; i <= 40; i++) {
			game.tap(GameDriver.width / 2f, 350);
			game.frames(30);
			System.out.println("tap " + i + ": " + game.status());
		}
		for (int s = 1; s <= 12; s++) {
			game.frames(5 * 60);
			System.out.println(s * 5 + " s later: " + game.status());
		}
	}
}
