/*
 * Before each test, builds a world with a floor, a pusher, two side walls and an overhead block,
 * then drops box-shaped coins on it and steps it in fixed 1/60 s steps. The tests check that coins
 * falling off are reported to the registered ScoreCalculator and removed from rigidBodies. They
 * check that wall bodies rise while WallsTimer counts down to zero, and that sync's flat array can
 * rebuild a coin in a fresh world after destroy. They also check stepping from a thread other than
 * the one that built the world.
 */
package org.lantatro.bullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lantatro.bullet.interfaces.ScoreCalculator;
import org.lantatro.bullet.shape.BoxShape;
import org.lantatro.bullet.util.Quaternion;
import org.lantatro.bullet.util.Vector3;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The binding on the board MainAct.resumeBulletState builds (same sizes, places, masses, types),
 * stepped at 60 Hz as the logic thread does.
 */
@RunWith(RobolectricTestRunner.class)
public class BulletTest {
	private static final float STEP = 1 / 60f;
	private final Bullet bullet = new Bullet();
	/**
	 * Each entry is {type, x, y, z} as reported by calcScore.
	 */
	private final ArrayList<float[]> scored = new ArrayList<float[]>();
	/**
	 * One geometry with mass 0.1 is shared by every coin; its half-thickness of 1.3 is why a flat
	 * coin rests at z 1.3.
	 */
	private final Geometry coinGeom = bullet.createGeometry(
			new BoxShape(new Vector3(5.7f, 5.7f, 1.3f), 12), 0.1f, new Vector3());
	private RigidBody pusher;

	@Before
	public void setUp() {
		bullet.registerScoreCalculator(new ScoreCalculator() {
			public void calcScore(int type, float x, float y, float z) {
				scored.add(new float[] { type, x, y, z });
			}
		});
		buildBoard();
	}

	private void buildBoard() {
		// The last vector points down z and pulls coins onto the floor.
		bullet.createPhysicsWorld(new Vector3(-72, -180, -30), new Vector3(132, 71, 140), 3500,
				new Vector3(0, 0, -360));
		// The floor's top is at z 0 (centre -5, half-height 5), and it spans x -10..60 and y
		// -72..38; those edges decide which fallen coins count as front or side.
		box(new Vector3(35, 55, 5), new Vector3(25, -17, -5), 0.5f, 1, 0.3f, 5, 0);
		// The pusher starts at y 70, the top of the range the first test expects it to sweep.
		pusher = box(new Vector3(25, 40, 3), new Vector3(25, 70, 0), 0, 0, 1, 4, 19);
		// The side walls span x -10..0 and 50..60, over the floor's edges.
		box(new Vector3(5, 15, 15), new Vector3(-5, 15, 15), 1, 1, 1, 5, 18);
		box(new Vector3(5, 15, 15), new Vector3(55, 15, 15), 1, 1, 1, 5, 18);
		box(new Vector3(40, 6, 40), new Vector3(25, 35, 40), 1, 1, 1, 5, 17);
	}

	private RigidBody box(Vector3 halfExtents, Vector3 at, float linearDamping,
			float angularDamping, float friction, int activationState, int type) {
		MotionState state = new MotionState();
		state.worldTransform = new Transform(at);
		// Every board box gets mass 0.
		Geometry geometry = bullet.createGeometry(new BoxShape(halfExtents, 1), 0, new Vector3());
		return bullet.createAndAddRigidBody(geometry, state, linearDamping, angularDamping,
				friction, activationState, type, -1, -1, new Vector3(), new Vector3(), new Vector3());
	}

	private RigidBody coin(float x, float y, float z, Quaternion rotation) {
		MotionState state = new MotionState();
		state.worldTransform = new Transform(new Vector3(x, y, z));
		state.worldTransform.rotation = rotation;
		return bullet.createAndAddRigidBody(coinGeom, state, 0.3f, 0.6f, 0.6f, 1, 1, 0, 8,
				new Vector3(1, 1, 1), new Vector3(), new Vector3());
	}

	private void run(float seconds) {
		// One second gives 60 steps.
		for (int i = 0; i < seconds / STEP; i++) {
			bullet.doSimulation(STEP, 1, STEP);
		}
	}

	@Test
	public void fallenCoinsAreScoredWhereTheyFellAndTakenOut() {
		// This gives 24 coins in columns at x 13, 25 and 37 and rows at y -66 to 18, lying flat at
		// z 1.3.
		for (int row = 0; row < 8; row++) {
			for (int column = 0; column < 3; column++) {
				coin(13 + column * 12, -66 + row * 12, 1.3f, new Quaternion(0, 0, 0, 1));
			}
		}
		// At x -25 this coin is left of the floor's edge at x -10, so it falls beside the board.
		coin(-25, 0, 5, new Quaternion(0, 0, 0, 1));
		// The minimum starts at the pusher's top and the maximum at its bottom, so the first
		// sample replaces both.
		float pusherMin = 70, pusherMax = 0;
		for (int i = 0; i < 6 / STEP; i++) {
			bullet.doSimulation(STEP, 1, STEP);
			pusherMin = Math.min(pusherMin, pusher.motionState.resultSimulation.originPoint.y);
			pusherMax = Math.max(pusherMax, pusher.motionState.resultSimulation.originPoint.y);
		}
		assertEquals(50, pusherMin, 0.5f);
		assertEquals(70, pusherMax, 0.5f);
		boolean front = false, side = false;
		for (float[] score : scored) {
			assertEquals(1, score[0], 0);
			// A y at or past -72 is beyond the floor's front edge.
			front |= score[2] <= -72;
			// An x below -10 is beyond the floor's left edge.
			side |= score[1] < -10 && score[2] > -72;
		}
		assertTrue(front);
		assertTrue(side);
		// Five board bodies plus 25 coins, less one for each scored coin.
		assertEquals(5 + 25 - scored.size(), bullet.rigidBodies.size());
	}

	@Test
	public void sideWallsRiseBesideTheBoardAndWallsTimerStopsAtZero() {
		RigidBody[] walls = new RigidBody[2];
		for (int i = 0; i < 2; i++) {
			MotionState state = new MotionState();
			// Walls start at z -40, below the floor's top.
			state.worldTransform = new Transform(new Vector3(-15 + i * 80, -36, -40));
			walls[i] = bullet.createAndAddRigidBody(bullet.createGeometry(
					new BoxShape(new Vector3(5, 40, 15), 9 + i), 0, new Vector3()), state, 1, 1, 0,
					4, 20 + i, 0, 23, new Vector3(), new Vector3(), new Vector3());
		}
		// After one second WallsTimer reads about 500 ms, so the later call's 1500 replaced the
		// 30000.
		bullet.addWallsTimer(30000);
		bullet.addWallsTimer(1500);
		run(1);
		assertEquals(500, bullet.WallsTimer, 20);
		run(2);
		// After three seconds it stays at exactly 0 instead of going negative.
		assertEquals(0, bullet.WallsTimer, 0);
		for (int i = 0; i < 2; i++) {
			Vector3 at = walls[i].motionState.resultSimulation.originPoint;
			assertEquals(-15 + i * 80, at.x, 0.01f);
			assertEquals(-36, at.y, 0.01f);
			assertEquals(0, at.z, 0.01f);
		}
	}

	@Test
	public void syncedBodyIsMadeAgainInANewWorldWhereItWas() {
		// This is half of a 30° tilt, giving the quaternion (sin 15°, 0, 0, cos 15°) about x.
		float half = (float) Math.toRadians(15);
		RigidBody coin = coin(25, -30, 5, new Quaternion((float) Math.sin(half), 0, 0,
				(float) Math.cos(half)));
		run(1);
		// Six bodies are synced, the five board boxes and this coin; at 24 floats each, the coin
		// starts at offset 5 × 24 = 120.
		assertEquals(6, bullet.sync());
		float[] f = bullet.resultSimArray.clone();
		int at = 5 * 24;
		// Slot 23 holds the body's type; slots 11–13 hold its position, and slots 18–21 hold its
		// rotation as w, x, y, z.
		assertEquals(1, f[at + 23], 0);
		Transform was = coin.motionState.resultSimulation;

		bullet.destroy();
		assertNull(bullet.getDefaultPhysicsWorld());
		assertEquals(0, bullet.getPhysicsWorlds().size());
		assertEquals(0, bullet.rigidBodies.size());
		// A second destroy on an emptied wrapper must not throw.
		bullet.destroy();

		buildBoard();
		RigidBody again = coin(f[at + 11], f[at + 12], f[at + 13],
				new Quaternion(f[at + 19], f[at + 20], f[at + 21], f[at + 18]));
		Transform is = again.motionState.resultSimulation;
		assertEquals(was.originPoint.x, is.originPoint.x, 1e-3f);
		assertEquals(was.originPoint.y, is.originPoint.y, 1e-3f);
		assertEquals(was.originPoint.z, is.originPoint.z, 1e-3f);
		// q and -q are the same rotation, so the absolute dot product is compared with 1.
		assertEquals(1, Math.abs(was.rotation.x * is.rotation.x + was.rotation.y * is.rotation.y
				+ was.rotation.z * is.rotation.z + was.rotation.w * is.rotation.w), 1e-3f);
		bullet.doSimulation(0.001f, 1, STEP);
		run(1);
		assertEquals(1.3f, is.originPoint.z, 0.1f);
	}

	@Test
	public void coinsSteppedOnAnotherThreadThanTheWorldsRestOnTheFloor() throws Exception {
		final ArrayList<RigidBody> coins = new ArrayList<RigidBody>();
		for (int row = 0; row < 5; row++) {
			for (int column = 0; column < 3; column++) {
				coins.add(coin(13 + column * 12, -50 + row * 12, 3, new Quaternion(0, 0, 0, 1)));
			}
		}
		Thread logic = new Thread() {
			public void run() {
				BulletTest.this.run(4);
			}
		};
		logic.start();
		// join makes all 240 steps finish before the coins are read.
		logic.join();
		for (RigidBody coin : coins) {
			// Coins dropped at z 3 must settle at 1.3.
			assertEquals(1.3f, coin.motionState.resultSimulation.originPoint.z, 0.2f);
		}
	}
}
