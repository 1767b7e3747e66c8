package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static com.galvevo.coinplunger.GameDriver.sounds;
import static com.galvevo.coinplunger.GameDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.MotionState;
import org.lantatro.bullet.RigidBody;
import org.lantatro.bullet.Transform;
import org.lantatro.bullet.util.Vector3;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 3 to 6 on one game started from the menu: a tap on the board, the pusher and the pay for
 * a coin off the front or a side, the level-up, cash and stamina regeneration. Preconditions are
 * set through the game's statics; the play goes through taps and the renderer's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static final float cx = GameDriver.width / 2f, cy = GameDriver.height / 2f;
	static GameDriver game;

	/** The class's one game, a frame on from where the last test left it. */
	static void start() {
		game = GameDriver.shared();
		game.frames(1);
	}

	@After
	public void keepClock() {
		GameDriver.keepClock();
	}

	@Test
	public void job3TapDropsAPaidCoinAtTheTapsX() throws Exception {
		start();
		MainAct.bullet.Cash = 30;
		MainAct.regentime = MainAct.initialRegentime;
		MainAct.stamina = 100;
		RigidBody last = newest();
		SparseArray<RigidBody> board = board();
		game.tap(cx, cy);
		assertTrue(MainAct.need_to_add);
		assertEquals(29 + paid(board), MainAct.bullet.Cash);
		assertEquals("" + MainAct.bullet.Cash, text(4));
		game.frames(1);
		assertNotSame(last, newest());
		assertEquals(1, newest().type);
		assertEquals(81, MainAct.stamina, 1);
		assertEquals(25, x(newest()), 1);
		game.tap(0, cy);
		game.frames(1);
		assertEquals(5, x(newest()), 0.5f);
		game.tap(GameDriver.width, cy);
		game.frames(1);
		assertEquals(45, x(newest()), 0.5f);

		MainAct.bullet.Cash = 0;
		touch(cx, cy);
		assertNoCoin(0);
		MainAct.bullet.Cash = 30;
		MainAct.stamina = 10;
		game.tap(cx, cy);
		assertNoCoin(30);
		MainAct.stamina = 100;
		assertTrue(game.tapControl(44));
		assertNoCoin(30);
		assertEquals(2, MainAct.hud.getLayer());
		game.tapControl(45);
		assertEquals(1, MainAct.hud.getLayer());
	}

	@Test
	public void job4PusherMovesAndOnlyACoinOffTheFrontPays() throws Exception {
		start();
		float min = 100, max = 0;
		for (int i = 0; i < 260; i++) {
			game.frames(1);
			float y = MainAct.pusher.motionState.resultSimulation.originPoint.y;
			min = Math.min(min, y);
			max = Math.max(max, y);
		}
		assertEquals(50, min, 0.01f);
		assertEquals(70, max, 0.01f);

		MainAct.bullet.Cash = 50;
		MainAct.bullet.Scores = 10;
		sounds().clearPlayed();
		int paid = fall(25, -80);
		assertTrue(paid >= 1);
		assertEquals(50 + paid, MainAct.bullet.Cash);
		assertEquals(10 + paid, MainAct.bullet.Scores);
		assertEquals("" + MainAct.bullet.Scores, text(39));
		assertTrue(sounds().wasResourcePlayed(R.raw.coin_drop));
		float done = 40f * MainAct.bullet.Scores / MainAct.bullet.CoinsToGo;
		assertEquals(done, (Float) hud("controls", 8, "w"), 0.001f);
		assertEquals(40 - done, (Float) hud("controls", 7, "w"), 0.001f);

		int cash = MainAct.bullet.Cash, score = MainAct.bullet.Scores;
		sounds().clearPlayed();
		paid = fall(-25, -30);
		assertEquals(cash + paid, MainAct.bullet.Cash);
		assertEquals(score + paid, MainAct.bullet.Scores);
		assertTrue(sounds().wasResourcePlayed(R.raw.plum));
	}

	@Test
	public void job5LevelUpWhenTheScoreReachesCoinsToGo() throws Exception {
		start();
		assertEquals(50, MainAct.bullet.CoinsToGo);
		int level = MainAct.bullet.LevelNum;
		MainAct.bullet.Cash = 50;
		MainAct.bullet.Scores = 54;
		fall(25, -80);
		assertTrue(MainAct.level_up);
		int cash = MainAct.bullet.Cash;
		game.tap(cx, cy);
		assertNoCoin(cash);
		float top = 0;
		int score = 0;
		SparseArray<RigidBody> board = null;
		for (int i = 0; i < 400 && MainAct.level_up; i++) {
			score = MainAct.bullet.Scores;
			board = board();
			game.frames(1);
			top = Math.max(top, MainAct.gateZ);
		}
		assertFalse(MainAct.level_up);
		assertTrue(top >= 8);
		assertEquals(0, MainAct.gateZ, 0);
		assertNotEquals(0, MainAct.camShakeZ, 0);
		assertEquals(level + 1, MainAct.bullet.LevelNum);
		assertEquals("Level: " + (level + 1), text(5));
		assertEquals(60, MainAct.bullet.CoinsToGo);
		assertEquals("60", text(6));
		assertEquals(score - 50 + paid(board), MainAct.bullet.Scores);
	}

	@Test
	public void job6CashAndStaminaComeBack() throws Exception {
		start();
		MainAct.bullet.Cash = 45;
		MainAct.regentime = 50;
		SparseArray<RigidBody> board = board();
		game.frames(6);
		assertEquals(46 + paid(board), MainAct.bullet.Cash);
		assertEquals("" + MainAct.bullet.Cash, text(4));
		assertEquals(true, hud("texts", 3, "visible"));
		int left = Integer.parseInt(text(3));
		game.frames(70);
		assertEquals(left - 1, Integer.parseInt(text(3)));
		MainAct.bullet.Cash = 50;
		board = board();
		game.frames(2);
		assertEquals(50 + paid(board), MainAct.bullet.Cash);
		assertEquals(false, hud("texts", 3, "visible"));
		assertEquals(MainAct.initialRegentime, MainAct.regentime);

		MainAct.stamina = 0;
		game.frames(1);
		assertEquals(0, lit());
		MainAct.stamina = 50;
		game.frames(1);
		assertEquals(2, lit());
		game.frames(120);
		assertEquals(5, lit());
	}

	/**
	 * A tap with no frame before it, so no coin gone off the front pays meanwhile: the clock
	 * only moves past the HUD's 100 ms debounce.
	 */
	private static void touch(float x, float y) {
		SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 200);
		View view = game.act.findViewById(R.id.glSurface);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A refused tap: no coin is owed, none paid for (coins gone off the front may pay). */
	private static void assertNoCoin(int cash) {
		assertFalse(MainAct.need_to_add);
		assertTrue(MainAct.bullet.Cash >= cash);
	}

	private static RigidBody newest() {
		SparseArray<RigidBody> bodies = MainAct.bullet.rigidBodies;
		return bodies.valueAt(bodies.size() - 1);
	}

	private static float x(RigidBody body) {
		return body.motionState.resultSimulation.originPoint.x;
	}

	/** Puts a coin just off the board at (x, y), plays until it has left, returns paid(). */
	private static int fall(float x, float y) {
		SparseArray<RigidBody> before = board();
		MotionState state = new MotionState();
		state.worldTransform = new Transform(new Vector3(x, y, -12));
		RigidBody coin = MainAct.bullet.createAndAddRigidBody(MainAct.coinGeom, state, MainAct.coinLinDumping,
				MainAct.coinAngDumping, MainAct.coinFrict, 1, 1, -1, 8, new Vector3(), new Vector3(), new Vector3());
		before.put(-1, coin);
		assertTrue(game.until(() -> MainAct.bullet.rigidBodies.indexOfValue(coin) < 0, 100));
		return paid(before);
	}

	private static SparseArray<RigidBody> board() {
		return MainAct.bullet.rigidBodies.clone();
	}

	/** What the bodies of before that have gone off the front are worth (1 a coin, 5 a five-coin). */
	private static int paid(SparseArray<RigidBody> before) {
		int paid = 0;
		for (int i = 0; i < before.size(); i++) {
			RigidBody body = before.valueAt(i);
			if (MainAct.bullet.rigidBodies.indexOfValue(body) < 0 && body.motionState.resultSimulation.originPoint.y <= -72)
				paid += body.type == 1 ? 1 : body.type == 4 ? 5 : 0;
		}
		return paid;
	}

	/** How many of stamina's controls 9 to 13 are lit. */
	private static int lit() throws Exception {
		int n = 0;
		for (int id = 9; id <= 13; id++)
			if (((float[]) hud("controls", id, "rgba"))[0] == 1f)
				n++;
		return n;
	}





}
