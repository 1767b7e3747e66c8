package com.galvevo.coinplunger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvevo.MatrixTracker.MatrixTrackingGL;
import com.galvevo.utils.glManager;

import gldevice.DeviceGL;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.util.Vector3;
import org.robolectric.RobolectricTestRunner;

/**
 * The renderer as MainAct joins it, on one game in play (MainAct keeps it in statics): showPos
 * turns taps into board points through the matrices MatrixTrackingGL tracked, the fire coin's
 * sparks move and expire, and each frame's GL state is right for its clears and HUD draws.
 */
@RunWith(RobolectricTestRunner.class)
public class RendererTest {
	@After
	public void keepClock() {
		GameDriver.keepClock();
	}

	@Test
	public void showPosPointsTapsAtTheBoardAndSparksMoveAndExpire() {
		GameDriver game = GameDriver.shared();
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

	/**
	 * Two frames recorded on the GL stand-in, set up from GL's defaults (lighting off, depth writes
	 * on) with glManager's cache emptied as a new context does: no glClear with depth writes off, no
	 * HUD draw (after its glOrthof) with lighting on.
	 */
	@Test
	public void framesClearWithDepthWritesOnAndDrawTheHudUnlit() {
		GameDriver.shared();
		final GL10 device = DeviceGL.create();
		final boolean[] lit = { false }, depthWrites = { true }, hud = { false };
		final List<String> faults = new ArrayList<String>();
		final int[] hudDraws = { 0 };
		GL10 recorder = (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class }, (proxy, m, args) -> {
					String name = m.getName();
					if ((name.equals("glEnable") || name.equals("glDisable"))
							&& (Integer) args[0] == GL10.GL_LIGHTING)
						lit[0] = name.equals("glEnable");
					else if (name.equals("glDepthMask"))
						depthWrites[0] = (Boolean) args[0];
					else if (name.equals("glOrthof"))
						hud[0] = true;
					else if (name.equals("glClear")) {
						hud[0] = false;
						if (!depthWrites[0])
							faults.add("glClear with depth writes off");
					} else if (hud[0] && name.startsWith("glDraw")) {
						hudDraws[0]++;
						if (lit[0])
							faults.add("HUD drawn lit");
					}
					return m.invoke(device, args);
				});
		glManager.contextDirty();
		GL10 gl = new MatrixTrackingGL(recorder);
		MainAct.renderer.onSurfaceChanged(gl, GameDriver.width, GameDriver.height);
		MainAct.renderer.onDrawFrame(gl);
		MainAct.renderer.onDrawFrame(gl);
		assertTrue(hudDraws[0] > 0);
		assertEquals(new ArrayList<String>(), faults);
	}
}
