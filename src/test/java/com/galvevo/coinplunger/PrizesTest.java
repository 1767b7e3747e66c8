package com.galvevo.coinplunger;

import static com.galvevo.coinplunger.GameDriver.hud;
import static com.galvevo.coinplunger.GameDriver.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.MotionState;
import org.lantatro.bullet.RigidBody;
import org.lantatro.bullet.Transform;
import org.lantatro.bullet.util.Vector3;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 7: prizes come on their timers (the clock moved a day on brings each one) and pay when they
 * leave over the front edge; the gold bar, which only a saved board holds; the fire coin from level
 * 5. The board is kept free of coins (no fresh coins: the save holds the gold bar alone), so each
 * pay is seen alone. Its helpers serve BombsTest and SideWallsTest too.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizesTest {
	@Test
	public void prizesComeOnTheirTimersAndPayOffTheFront() throws Exception {
		prefs().putString("state", "31<25<-80<-25<1<0<0<0<").putInt("ctg", 1000).commit();
		GameDriver game = GameDriver.playing();
		game.frames(2);
		assertEquals("the saved gold bar past the edge pays 50", 100, MainAct.bullet.Cash);
		assertTrue(sounds().wasResourcePlayed(R.raw.golddrop));
		// A prize's first timer is drawn 0 to 10 minutes from the start, so one may already have
		// come in the frames above: it is taken away unpaid, so each jump sees only its own.
		for (RigidBody b : prizesOnBoard())
			MainAct.bullet.removeRigidBody(b);
		boolean[] seen = new boolean[55];
		for (int jump = 0; jump < 60 && !(seen[50] && seen[51] && seen[52] && seen[53] && seen[54]); jump++) {
			List<RigidBody> prizes = nextPrizes(game);
			int[] kinds = new int[7];
			for (RigidBody b : prizes)
				kinds[b.type >= 50 ? 0 : b.type == 4 ? 1 : b.type < 23 ? 2 + (b.type - 5) / 4 : 5 + (b.type - 23) / 4]++;
			assertEquals("prize coin, 5 coins, dice, ring, crystal, bear, star", "[1, 1, 1, 1, 1, 1, 1]", Arrays.toString(kinds));
			for (RigidBody b : prizes) {
				seen[b.type] = true;
				pays(game, b);
			}
		}
		assertTrue(seen[50] && seen[51] && seen[52] && seen[53] && seen[54]);

		// The fire coin: its time is long past, but it comes only from level 5.
		game.tap(GameDriver.width / 2f, GameDriver.height / 2f);
		game.frames(60);
		assertEquals(1, game.count(1));
		assertEquals(0, game.count(32));
		MainAct.bullet.LevelNum = 5;
		game.tap(GameDriver.width / 2f, GameDriver.height / 2f);
		game.frames(1);
		assertEquals(1, game.count(1));
		assertEquals(1, game.count(32));
		assertTrue(sounds().wasResourcePlayed(R.raw.laught1) || sounds().wasResourcePlayed(R.raw.laught2));
		int cash = MainAct.bullet.Cash;
		pushOff(MainAct.fireCoinBody, 25, -80);
		game.frames(1);
		assertNull(MainAct.fireCoinBody);
		assertTrue(sounds().wasResourcePlayed(R.raw.flame));
		assertEquals("the fire coin pays no cash", cash, MainAct.bullet.Cash);

		// Off a side it hisses, and the next one waits 8 to 10 minutes.
		game.frames(60);
		game.tap(GameDriver.width / 2f, GameDriver.height / 2f);
		game.frames(1);
		assertNotNull(MainAct.fireCoinBody);
		pushOff(MainAct.fireCoinBody, -30, 0);
		game.frames(60);
		assertTrue(sounds().wasResourcePlayed(R.raw.hiss));
		game.tap(GameDriver.width / 2f, GameDriver.height / 2f);
		game.frames(1);
		assertEquals(0, game.count(32));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
		game.frames(60);
		game.tap(GameDriver.width / 2f, GameDriver.height / 2f);
		game.frames(1);
		assertEquals(1, game.count(32));
	}

	/** Pushes prize b off the front and checks what it pays; coins it brings are taken away after. */
	private static void pays(GameDriver game, RigidBody b) throws Exception {
		int t = b.type, cash = MainAct.bullet.Cash, score = MainAct.bullet.Scores, bombs = MainAct.bombCount;
		pushOff(b, 25, -80);
		game.frames(1);
		assertEquals("cash for " + t, cash + (t == 4 ? 5 : 0), MainAct.bullet.Cash);
		assertEquals("score for " + t, score + (t == 4 ? 5 : 0), MainAct.bullet.Scores);
		assertEquals("bombs for " + t, bombs + (t == 53 ? 1 : 0), MainAct.bombCount);
		if (t == 50) {
			assertEquals(10, game.count(1));
			assertTrue(sounds().wasResourcePlayed(R.raw.coin10_drop));
		} else if (t == 51) {
			assertEquals(1, game.count(20));
			assertEquals(1, game.count(21));
			assertTrue(MainAct.bullet.WallsTimer > 29000);
		} else if (t == 52) {
			game.frames(1);
			assertEquals(20, game.count(1));
		} else if (t == 53) {
			assertEquals(true, hud("controls", 16, "visible"));
			assertEquals(true, hud("texts", 8, "visible"));
			assertEquals(String.valueOf(bombs + 1), hud("texts", 8, "number"));
		} else if (t == 54) {
			assertTrue(sounds().wasResourcePlayed(R.raw.ice));
		} else if (t != 4) {
			int row = t < 23 ? (t - 5) / 4 : (t - 23) / 4 + 3, col = (t < 23 ? t - 5 : t - 23) % 4;
			assertEquals("" + MainAct.prizeCalc[row][col], hud("texts", 17 + row * 4 + col, "number"));
			assertTrue(MainAct.prizeCalc[row][col] > 0);
		}
		for (int i = MainAct.bullet.rigidBodies.size() - 1; i >= 0; i--)
			if (MainAct.bullet.rigidBodies.valueAt(i).type == 1)
				MainAct.bullet.removeRigidBody(MainAct.bullet.rigidBodies.valueAt(i));
	}

	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainAct", Context.MODE_PRIVATE).edit();
	}


	/** Moves the clock a day on, which brings every prize on its timer; returns the prizes on the board. */
	static List<RigidBody> nextPrizes(GameDriver game) {
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		game.frames(2);
		return prizesOnBoard();
	}

	/** The prizes on the board. */
	static List<RigidBody> prizesOnBoard() {
		List<RigidBody> prizes = new ArrayList<RigidBody>();
		for (int i = 0; i < MainAct.bullet.rigidBodies.size(); i++) {
			int t = MainAct.bullet.rigidBodies.valueAt(i).type;
			if (t >= 4 && t <= 16 || t >= 23 && t <= 30 || t >= 50)
				prizes.add(MainAct.bullet.rigidBodies.valueAt(i));
		}
		return prizes;
	}

	/** Brings prizes on their timers until one of this type comes; the others are taken away unpaid. */
	static RigidBody prize(GameDriver game, int type) {
		for (int i = 0; i < 60; i++) {
			RigidBody found = null;
			for (RigidBody b : nextPrizes(game)) {
				if (b.type == type && found == null)
					found = b;
				else
					MainAct.bullet.removeRigidBody(b);
			}
			if (found != null)
				return found;
		}
		throw new AssertionError("no prize " + type + " came");
	}

	/** Puts body b past the board's edge at (x, y), below the board: the next pass scores it. */
	static void pushOff(RigidBody b, float x, float y) throws Exception {
		sounds().clearPlayed();
		MainAct.bullet.removeRigidBody(b);
		MotionState state = new MotionState();
		state.worldTransform = new Transform(new Vector3(x, y, -25));
		RigidBody moved = MainAct.bullet.createAndAddRigidBody(MainAct.coinGeom, state, 0, 0, 0.5f, 1, b.type, b.meshID,
				b.materialID, b.graphScaling, new Vector3(), new Vector3());
		if (b == MainAct.fireCoinBody)
			MainAct.fireCoinBody = moved;
	}


}
