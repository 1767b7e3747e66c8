package com.galvevo.coinplunger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvevo.utils.meshManager;
import com.galvevo.utils.texManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.util.Vector3;
import org.robolectric.RobolectricTestRunner;

/**
 * The renderer as MainAct joins it: its frames end contentLoader's waits, showPos turns taps into
 * board points through the matrices MatrixTrackingGL tracked, and the fire coin's sparks move and
 * expire. One game serves all three (MainAct keeps it in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class RendererTest {
	@Test
	public void framesLoadContentPointTapsAndDrawSparks() throws InterruptedException {
		GameDriver game = new GameDriver();
		// without frames nothing is uploaded and the loader keeps waiting on layer 7
		Thread.sleep(300);
		assertEquals(7, MainAct.hud.getLayer());
		assertTrue(texManager.dirtyCount() > 0 && meshManager.dirtyCount() > 0);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 2000));
		assertEquals(0, texManager.dirtyCount() + meshManager.dirtyCount());

		float row = GameDriver.height / 2f;
		Vector3 left = new Vector3(), centre = new Vector3(), right = new Vector3();
		MainAct.renderer.showPos(0, row, 0, left);
		MainAct.renderer.showPos(GameDriver.width / 2f, row, 0, centre);
		MainAct.renderer.showPos(GameDriver.width, row, 0, right);
		// the middle of the screen is where the camera looks: the board's middle
		assertEquals(25, centre.x, 0.01f);
		assertEquals(-10, centre.y, 0.01f);
		assertTrue(left.x < -10 && right.x > 60);
		assertEquals(centre.y, left.y, 0.01f);

		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 1, 2000));
		MainAct.fireCoinBody = MainAct.bullet.rigidBodies.valueAt(MainAct.bullet.rigidBodies.size() - 1);
		game.frames(10);
		int sparks = MainAct.mParticleSystem.count;
		float z = MainAct.mParticleSystem.pos[2];
		assertTrue(sparks >= 10);
		MainAct.fireCoinBody = null;
		game.frames(1);
		assertTrue(MainAct.mParticleSystem.pos[2] != z);
		game.frames(70);
		assertEquals(0, MainAct.mParticleSystem.count);
	}
}
