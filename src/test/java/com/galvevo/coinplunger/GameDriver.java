package com.galvevo.coinplunger;

import static org.junit.Assert.assertTrue;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvevo.HUD.HUD;
import com.galvevo.MatrixTracker.MatrixTrackingGL;
import com.galvevo.utils.SoundManager;

import gldevice.DeviceGL;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.lantatro.bullet.RigidBody;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Plays GLSurfaceView's thread and a finger for MainAct under Robolectric: frames of the
 * renderer on the GL stand-in wrapped in MatrixTrackingGL, Robolectric's clock moved 16 ms a
 * frame, taps sent to the GL view.
 */
public class GameDriver {
	public static final int width = 480, height = 800;
	public final ActivityController<MainAct> controller;
	public final MainAct act;
	public final GL10 gl = new MatrixTrackingGL(DeviceGL.create());

	public GameDriver() {
		controller = Robolectric.buildActivity(MainAct.class).setup();
		act = controller.get();
		MainAct.renderer.onSurfaceCreated(gl, null);
		MainAct.renderer.onSurfaceChanged(gl, width, height);
	}

	/** Launches MainAct and plays the menu's Start, up to the game on layer 1. */
	public static GameDriver playing() {
		GameDriver game = new GameDriver();
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 6, 5000));
		game.tapControl(56);
		assertTrue(game.until(() -> MainAct.hud.getLayer() == 1, 5000));
		return game;
	}

	private static GameDriver shared;
	private static long clock;

	/**
	 * One game for all the tests of a class (MainAct keeps it in statics; each class has a JVM of
	 * its own): the first call launches and starts it, a later one puts Robolectric's clock, which
	 * goes back between tests, where keepClock, after each test, found it.
	 */
	public static GameDriver shared() {
		if (shared == null)
			shared = playing();
		else
			SystemClock.setCurrentTimeMillis(clock);
		return shared;
	}

	public static void keepClock() {
		clock = SystemClock.uptimeMillis();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 16);
			MainAct.renderer.onDrawFrame(gl);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Plays frames until cond holds, letting the loader threads run between them. */
	public boolean until(BooleanSupplier cond, int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			if (cond.getAsBoolean())
				return true;
			frames(1);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return cond.getAsBoolean();
	}

	/** A finger down and up at pixel (x, y), y from the top, after the HUD's 100 ms debounce. */
	public boolean tap(float x, float y) {
		frames(8);
		View view = act.findViewById(R.id.glSurface);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
		return taken;
	}

	public boolean tapControl(int id) {
		return tap(MainAct.hud.getControlPosX(id) / 100f * width, (1 - MainAct.hud.getControlPosY(id) / 100f) * height);
	}

	public int count(int type) {
		int n = 0;
		for (int i = 0; i < MainAct.bullet.rigidBodies.size(); i++) {
			RigidBody body = MainAct.bullet.rigidBodies.valueAt(i);
			if (body != null && body.type == type)
				n++;
		}
		return n;
	}

	public String status() {
		return "layer " + MainAct.hud.getLayer() + ", cash " + MainAct.bullet.Cash + ", score "
				+ MainAct.bullet.Scores + ", level " + MainAct.bullet.LevelNum + ", coins on the board " + count(1);
	}

	/** What the HUD shows for text id: its prefix and number. */
	public static String text(int id) throws Exception {
		Method m = HUD.class.getDeclaredMethod("getText", int.class);
		m.setAccessible(true);
		return (String) m.invoke(MainAct.hud, id);
	}

	/** A field of the HUD's control or text id (slots "controls" or "texts"). */
	public static Object hud(String slots, int id, String field) throws Exception {
		Field f = HUD.class.getDeclaredField(slots);
		f.setAccessible(true);
		Object item = ((Object[]) f.get(MainAct.hud))[id];
		Field g = item.getClass().getDeclaredField(field);
		g.setAccessible(true);
		return g.get(item);
	}

	/** The game's sound pool, as Robolectric records what it played. */
	public static ShadowSoundPool sounds() throws Exception {
		Field f = SoundManager.class.getDeclaredField("mSoundPool");
		f.setAccessible(true);
		return Shadows.shadowOf((SoundPool) f.get(null));
	}
}
