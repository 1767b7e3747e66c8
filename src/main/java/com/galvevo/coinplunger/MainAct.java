/*
 * Runs a coin-pusher game as an Android activity: it builds a GL surface view and a layered HUD,
 * keeps a physics world in a static Bullet wrapper, and turns taps on the board into paid coin
 * drops. Most game state lives in static fields (the Bullet object with its Cash, Scores,
 * CoinsToGo and LevelNum, the HUD, prize counts, bomb and wall bodies, and request flags), so it
 * outlives activity recreation and other threads can read it. onCreate runs the init steps in a
 * fixed order: managers and HUD, then the GL view, then the HUD controls, then content loading,
 * then the logic thread object. onResume repeats the guarded steps. saveBulletState packs every
 * body and counter into SharedPreferences on pause, and resumeBulletState rebuilds the world from
 * them once level content has loaded. A nested score calculator reacts to objects the physics
 * wrapper reports: it pays cash and fills the score bar and prize collections, which the
 * collections and selling layers of the HUD then spend.
 */
package com.galvevo.coinplunger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.galvevo.HUD.HUD;
import com.galvevo.HUD.HUDControlResponder;
import com.galvevo.MatrixTracker.MatrixTrackingGL;
import com.galvevo.mediation.mediatorController;
import org.scijava.util.MersenneTwisterFast;
import com.galvevo.utils.MeshGeometry;
import com.galvevo.utils.ParticleSystem;
import com.galvevo.utils.SoundManager;
import com.galvevo.utils.contentLoader;
import com.galvevo.utils.fMath;
import com.galvevo.utils.meshManager;
import com.galvevo.utils.texManager;
import com.galvevo.utils.HUDHash;
import com.galvevo.utils.GameObjectsTypes;
import com.galvevo.utils.MaterialHash;
import com.galvevo.utils.MeshHash;
import com.tjeannin.apprate.AppRate;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL;

import org.lantatro.bullet.Bullet;
import org.lantatro.bullet.Geometry;
import org.lantatro.bullet.MotionState;
import org.lantatro.bullet.RigidBody;
import org.lantatro.bullet.Transform;
import org.lantatro.bullet.interfaces.ScoreCalculator;
import org.lantatro.bullet.shape.BoxShape;
import org.lantatro.bullet.shape.ConeShape;
import org.lantatro.bullet.shape.ConvexHullShape;
import org.lantatro.bullet.shape.CylinderShape;
import org.lantatro.bullet.shape.SphereShape;
import org.lantatro.bullet.util.Quaternion;
import org.lantatro.bullet.util.Vector3;

/**
 * Receives raw touches on the GL view through onTouch and HUD events through the
 * HUDControlResponder methods; the HUD is constructed with this activity as its first argument.
 */
public class MainAct extends Activity implements View.OnTouchListener, HUDControlResponder {

	/**
	 * Single physics wrapper for the whole process, created in doInitFirstPart only while null;
	 * its Cash, Scores, CoinsToGo and LevelNum fields are the game's counters, and saveBulletState
	 * persists them.
	 */
	static Bullet bullet;
	/**
	 * Divisor applied to the spawn coordinates of generated and prize-spawned coins; at 1.0 the
	 * coordinates are used unchanged.
	 */
	static final float scale = 1.0f;
	public static final float indicatorInitialSpeed = 150.0f;
	/**
	 * Total width, in HUD units, shared by the score bar and the remaining-coins bar; with 40 and
	 * half the target reached, each bar is 20 wide.
	 */
	public static final float indicatorLength = 40.0f;
	public static boolean gimmeBonus = false;
	/**
	 * Shared generator for spawn jitter, for the random vectors given to prize geometries and for
	 * the delay before the next fire coin.
	 */
	public static MersenneTwisterFast random = new MersenneTwisterFast();
	/**
	 * Raised by 150 each time calcScore is told that a Coin or a SetOfFiveCoins has left the
	 * board.
	 */
	public static float indicatorLastTime = 150.0f;
	public static int indicatorNum = 0;
	public static int indicatorPrevNum = 0;
	public static boolean indicatorActive = true;
	/**
	 * Scratch colour for the score bar: every update resets it to pure red and hue-rotates it with
	 * RGBrotation before passing it to setRGBAC.
	 */
	public static float[] indicatorColor = { 1.0f, 0.0f, 0.0f };
	public static int indicatorH = 0;
	/**
	 * Receives the world point under the last accepted tap from renderer.showPos; onTouch then
	 * clamps its x to the range 5 to 45.
	 */
	public static Vector3 touchPointWorld = new Vector3();
	public static final int physics = 1;
	public static boolean doUpdatePS = true;
	public static boolean drawPs = false;
	/**
	 * Bonus coins for time away, one per nine minutes, capped at 50 and cut further so that Cash
	 * plus the bonus does not pass 50; a positive value sends the player to layer 4.
	 */
	public static int offlineMoney = 0;
	/**
	 * Bombs in stock, raised by a white prize coin and spent through control 16; text bombT shows
	 * the count, which is saved under the key bombCount.
	 */
	public static int bombCount = 0;
	public static float camShakeX = 0.0f;
	public static float camShakeY = 0.0f;
	public static float camShakeZ = 0.0f;
	/**
	 * onTouch refuses a coin drop while this is below 20.
	 */
	public static float stamina = 100.0f;
	public static int drawMode = -1;
	/**
	 * Values of gameState; menuWorker and loadAndStartLevel switch between paused and running.
	 */
	static final int gameState_paused = 3;
	static final int gameState_running = 4;
	public static int gameState_initializing = 1;
	public static int gameState;
	/**
	 * Time of the last accepted ACTION_UP in HUDControlPressed; releases within 100 ms of it are
	 * ignored.
	 */
	public static long lastTimePressedHUD = 0;
	public static boolean dropFireCoin = false;
	public static boolean dropBombCoin;
	public static boolean dropFrostCoin = false;

	/**
	 * These three constants are passed together, in this order, as the third to fifth arguments of
	 * createAndAddRigidBody for every body restored from saved state and for every generated or
	 * prize-spawned coin.
	 */
	public static final float coinAngDumping = 0.6f;
	public static final float coinLinDumping = 0.3f;
	public static final float coinFrict = 0.6f;

	/**
	 * Bodies of the board; resumeBulletState creates floor, pusher and backwall anew on every
	 * call, and saveBulletState saves the pusher's y for the next rebuild.
	 */
	static RigidBody floor;
	/**
	 * Null while the side walls are absent; addWalls builds each wall only while its field is null
	 * and removeWalls removes and nulls it, so these fields tell whether walls are up.
	 */
	static RigidBody leftWall;
	static RigidBody rightWall;
	static RigidBody backwall;
	static RigidBody pusher;

	static ConvexHullShape slitokShape;
	static Geometry slitokGeom;

	/**
	 * Shapes and geometries of loose objects: resumeBulletState recreates the shapes on every
	 * call, while each geometry is created on first need and then reused by all bodies of that
	 * kind.
	 */
	static BoxShape coinShape;
	static Geometry coinGeom;
	static CylinderShape coinShapeCyl;
	static Geometry coinGeomCyl;
	static ConvexHullShape coinShapeHull;
	static Geometry coinGeomHull;
	static SphereShape bombShape;
	static Geometry bombGeom;
	/**
	 * Current bomb body, set by dropBomb and by a restored Bomb record, and cleared by calcScore
	 * when a bomb is reported.
	 */
	static RigidBody bomb;
	private static GLSurfaceView view;
	/**
	 * Renderer of the GL view; its Scaling divides most graphics scale vectors here, and its
	 * showPos maps touches to world points.
	 */
	public static OpenGLRenderer renderer;

	static ConvexHullShape prizeCoinShape;
	static Geometry prizeCoinGeom;

	static ConeShape crystalShape;
	static Geometry crystalGeom;

	static ConvexHullShape starShapeHull;
	static Geometry starGeom;

	static ConvexHullShape bearShapeHull;
	static Geometry bearGeom;

	static BoxShape prizeDiceShape;
	static Geometry prizeDice;
	static CylinderShape prize5CoinShape;
	static Geometry prize5CoinGeom;

	static BoxShape prizeRingShape;
	static Geometry prizeRingGeom;

	/**
	 * Static HUD created once in doInitFirstPart; the layer numbers used here are 1 game, 2
	 * collections, 3 selling, 4 offline bonus, 6 menu and 7 loading, matching the screen names
	 * reported in HUDOnSetLayer.
	 */
	public static HUD hud;
	/**
	 * Paints built in doInitFirstPart with sizes scaled by display density; the white one is the
	 * HUD's default and serves most texts, while the black one serves the menu and loading labels.
	 */
	public static Paint mLabelPaintWhite;
	private static Paint mLabelPaintBlack;
	private static Paint mLabelPaintWhiteSmall;
	private static Paint mPaintFailed;

	public static int[] particlesTags = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0 };
	public static ParticleSystem mParticleSystem;

	/**
	 * Set together with level_up by calcScore when the score reaches CoinsToGo; both must be false
	 * for that to happen again.
	 */
	public static float gateZ = 0.0f;
	public static boolean gate_up = false;
	public static int camShake = 0;
	/**
	 * While true, onTouch accepts no coin drops.
	 */
	static boolean level_up = false;
	static float[] returned = { 0.0f, 0.0f, 0.0f };
	static Vector3 localInertia = new Vector3(0, 0, 0);
	/**
	 * Body of the fire coin on the board, set when a FireCoin record is restored and cleared by
	 * calcScore when that coin is reported.
	 */
	static RigidBody fireCoinBody;
	static RigidBody leftStaticWall;
	static RigidBody rightStaticWall;
	public static boolean burnCoins = false;
	/**
	 * Count raised by 20 for each green prize coin that calcScore sees leave the board.
	 */
	public static int need_to_add_near = 0;
	/**
	 * Set by onTouch after a coin has been paid for; onTouch itself creates no body.
	 */
	static boolean need_to_add = false;
	static boolean shake_it = false;
	/**
	 * Prize counts, one row per collection in the order dice, ring, crystal, bear, star, and one
	 * column per colour in the order red, green, blue, white, as calcScore fills them. HUD text 17
	 * + 4 * row + column shows each count, so [4][3] is text 36. The minimum of a row is the
	 * number of full sets that can be sold.
	 */
	static int[][] prizeCalc = { { 0, 0, 0, 0 }, { 0, 0, 0, 0 },
			{ 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
	static boolean thread_running = false;
	static boolean thread_exit = false;
	public static MeshGeometry[] geometrys;

	/**
	 * Base regeneration time in ms, recomputed as 40000 - 400 * LevelNum with a floor of 20000;
	 * level 1 gives 39600, and every level from 50 up gives 20000.
	 */
	static long initialRegentime = 40000;
	static long regentime = initialRegentime;
	/**
	 * Earliest time for the next fire coin; calcScore sets it to now plus 8 minutes plus up to 120
	 * s when a fire coin is reported still on the board.
	 */
	static long nexttimeFireCoin;
	public static boolean requestSlitok = false;
	/**
	 * Gravity along z, passed as the last vector of createPhysicsWorld.
	 */
	static final float gravity = -360.0f;

	static float wallsZ = -20.0f;

	static Vector3 tmpWallsPos = new Vector3();
	/**
	 * Set by requestAddWalls and requestDropBomb, which raise these instead of calling addWalls
	 * and dropBomb directly.
	 */
	static boolean req_addWalls = false;
	static boolean req_dropBomb = false;
	static boolean req_removeBomb = false;
	public static float w;
	public static float h;
	/**
	 * Row of prizeCalc being sold (0 for dice to 4 for star), chosen in setSellHudVisiblity.
	 */
	public int curSelling = 0;// for sellCollection()
	/**
	 * Sets chosen for sale; setSellHudVisiblity, incPressed and decPressed keep it between 1 and
	 * the minimum of the row.
	 */
	public int fullColl = 0;// for sellCollection()
	static int boomTimer = 0;
	/**
	 * Countdown value that every dropBomb restores to 35000.
	 */
	static final long initialBombTimer = 35000;
	static long bombTimer = initialBombTimer;
	static boolean baraboom = false;
	static Vector3 bombPoint = new Vector3(8, 8, 0);
	static Vector3 bombVector = new Vector3(0, 0, 0);
	/**
	 * Time of the last dropBomb, first set when the class is initialized.
	 */
	static long lastBombTime = System.currentTimeMillis();
	/**
	 * Handler on the main looper, so code on timer or worker threads can post work that touches
	 * views.
	 */
	public static Handler UIHandler = new Handler(Looper.getMainLooper());

	/**
	 * Queues the runnable on the main thread and returns at once; showReklama uses it from the ad
	 * Timer thread.
	 */
	public static void runOnUI(Runnable runnable) {
		UIHandler.post(runnable);
	}

	/**
	 * Hue-rotates an RGB triple in place with a fixed 3x3 mix whose terms depend on VSU and VSW,
	 * then clamps each channel to 0..1. V is 5, so results are scaled up five times before
	 * clamping. With VSU 5 and VSW 0, red (1,0,0) gives (5, 0, -0.005) and clamps back to (1,0,0).
	 * With VSU 0 and VSW -5 it gives (0.655, 3.135, -4.755) and clamps to (0.655, 1, 0). Callers
	 * pass H = -90 * Scores / CoinsToGo, so the bar's hue shifts as the score grows.
	 */
	public static void RGBrotation(float[] original, float H) {
		float S = 1;
		float V = 5;
		float VSU = V * S * fMath.cos((float) (H * Math.PI / 180f));
		float VSW = V * S * fMath.sin((float) (H * Math.PI / 180f));

		float r = original[0];
		float g = original[1];
		float b = original[2];

		// Each output channel mixes all three inputs; every caller here passes (1,0,0), so only
		// the first term of each sum contributes for them.
		float retr = (0.299f * V + 0.701f * VSU + 0.168f * VSW) * r
				+ (0.587f * V - 0.587f * VSU + 0.330f * VSW) * g
				+ (0.114f * V - 0.114f * VSU - 0.497f * VSW) * b;
		float retg = (0.299f * V - 0.299f * VSU - 0.328f * VSW) * r
				+ (0.587f * V + 0.413f * VSU + 0.035f * VSW) * g
				+ (0.114f * V - 0.114f * VSU + 0.292f * VSW) * b;
		float retb = (0.299f * V - 0.3f * VSU + 1.25f * VSW) * r
				+ (0.587f * V - 0.588f * VSU - 1.05f * VSW) * g
				+ (0.114f * V + 0.886f * VSU - 0.203f * VSW) * b;
		// Clamping keeps every channel inside 0..1 for setRGBAC, however far the scale-up by V
		// pushed it.
		if (retr > 1.0f) {
			retr = 1.0f;
		}
		if (retg > 1.0f) {
			retg = 1.0f;
		}
		if (retb > 1.0f) {
			retb = 1.0f;
		}
		if (retr < 0.0f) {
			retr = 0.0f;
		}
		if (retg < 0.0f) {
			retg = 0.0f;
		}
		if (retb < 0.0f) {
			retb = 0.0f;
		}
		// Results are written back only after all three are computed, because each channel reads
		// the original r, g and b.
		original[0] = retr;
		original[1] = retg;
		original[2] = retb;
	}

	static public boolean hasAndroidMarketInstalled(Context c) {
		final Intent i = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=dummy"));
		final PackageManager pm = c.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(i, 0);
		if (list != null && list.size() > 0) {
			for (int m = 0; m < list.size(); m++) {
				if (list.get(m).activityInfo.packageName
						.startsWith("com.android.vending")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Smallest value in the array, or Integer.MAX_VALUE for an empty one. On a prizeCalc row it
	 * gives the number of complete sets: {3, 1, 2, 5} yields 1.
	 */
	public static int min(int[] ints) {
		int min = Integer.MAX_VALUE;
		for (int x : ints) {
			if (x < min) {
				min = x;
			}
		}
		return min;
	}

	static {
		// Loads the native library named game when the class is first initialized, which happens
		// before onCreate; if the library cannot be found, class initialization fails with
		// UnsatisfiedLinkError.
		System.loadLibrary("game");
	}

	/**
	 * Only raises req_addWalls; nothing is built here.
	 */
	static void requestAddWalls() {
		req_addWalls = true;
	}

	/**
	 * Only raises req_dropBomb; dropBomb is what creates the bomb body.
	 */
	static void requestDropBomb() {
		req_dropBomb = true;
	}

	/**
	 * Resets bombTimer and adds one bomb body at (25, 30, 40), keeping it in the static bomb
	 * field. The bomb geometry is created on first use and reused after that. The graphics scale
	 * is 11 / renderer.Scaling on each axis, the same as for a restored Bomb record.
	 */
	public static void dropBomb() {
		bombTimer = initialBombTimer;
		if (bombGeom == null) {
			bombGeom = bullet.createGeometry(bombShape, 0.5f, localInertia);
		}
		MotionState sphereState = new MotionState();
		sphereState.worldTransform = new Transform(new Vector3(
				25f, 30, 40f));
		float angle = 0f;
		sphereState.worldTransform.rotation = new Quaternion(
				fMath.sinDeg(angle / 2.0f), fMath.sinDeg(angle / 2.0f),
				fMath.sinDeg(angle / 2.0f), fMath.cosDeg(angle / 2.0f));
		bomb = bullet
				.createAndAddRigidBody(
						bombGeom,
						sphereState,
						0.99f,
						0.99f,
						0.5f,
						1,
						GameObjectsTypes.Bomb,
						((MeshGeometry) meshManager.get(MeshHash.bomb)).nativeIndex[0], MaterialHash.bomb,
						new Vector3(11f / renderer.Scaling,
								11f / renderer.Scaling,
								11f / renderer.Scaling), new Vector3(),
						new Vector3());
		// Stamped after the body exists, so lastBombTime marks the actual drop.
		lastBombTime = System.currentTimeMillis();
	}

	/**
	 * Builds the left and right side walls at x -15 and x 65 (y -36, z -40), each only while its
	 * field is null, so a call while walls are up adds nothing. The WallsUp sound plays only when
	 * the left wall is built.
	 */
	public static void addWalls() {
		if (leftWall == null) {
			SoundManager.playSound("WallsUp", 1f, 1f);

			Vector3 localInertia = new Vector3(0, 0, 0);
			// Each wall gets its own new shape and geometry; no wall geometry is cached in a
			// field.
			BoxShape boxShape = new BoxShape(new Vector3(5, 40, 15), 9);

			Geometry boxGeom = bullet.createGeometry(boxShape, 0, localInertia);
			MotionState state = new MotionState();
			state.worldTransform = new Transform(new Vector3(-15, -36, -40));

			leftWall = bullet
					.createAndAddRigidBody(
							boxGeom,
							state,
							1f,
							1f,
							0f,
							4,
							GameObjectsTypes.LWall,
							((MeshGeometry) meshManager.get(MeshHash.lwall)).nativeIndex[0],
							MaterialHash.castle,
							new Vector3(1f / renderer.Scaling,
									1f / renderer.Scaling,
									1f / renderer.Scaling),
							new Vector3(), new Vector3());
		}
		if (rightWall == null) {

			Vector3 localInertia = new Vector3(0, 0, 0);
			BoxShape boxShape = new BoxShape(new Vector3(5, 40, 15), 10);

			Geometry boxGeom = bullet.createGeometry(boxShape, 0, localInertia);
			MotionState state = new MotionState();
			state.worldTransform = new Transform(new Vector3(65, -36, -40));

			// Uses the same mesh as the left wall; its negative x graphics scale mirrors it for
			// the right side.
			rightWall = bullet
					.createAndAddRigidBody(
							boxGeom,
							state,
							1f,
							1f,
							0f,
							4,
							GameObjectsTypes.RWall,
							((MeshGeometry) meshManager.get(MeshHash.lwall)).nativeIndex[0],
							MaterialHash.castle,
							new Vector3(-1f / renderer.Scaling,
									1f / renderer.Scaling,
									1f / renderer.Scaling),
							new Vector3(), new Vector3());
		}
	}

	/**
	 * Takes each wall out of the world and nulls its field, which lets addWalls build it again and
	 * lets calcScore see both sides as absent.
	 */
	public static void removeWalls() {
		if (leftWall != null) {
			bullet.removeRigidBody(leftWall);
			leftWall = null;
		}
		if (rightWall != null) {
			bullet.removeRigidBody(rightWall);
			rightWall = null;
		}
	}

	/**
	 * Static, so one schedule exists across activity instances; startTimer replaces it and
	 * stopTimer cancels it.
	 */
	private static Timer reklamaTimer;
	/**
	 * Ad mediation controller created in doInitGLViewSetTouchListener; showReklama reads its
	 * interstitialLoaded flag and its interstitial.
	 */
	public mediatorController mc;

	/**
	 * Shows the interstitial only if the mediation controller reports it as loaded, and otherwise
	 * does nothing. The show call is posted to the main thread because this method also runs on
	 * the Timer thread.
	 */
	public void showReklama() {
		if (mc.interstitialLoaded) {
			MainAct.runOnUI(new Runnable() {

				@Override
				public void run() {
					mc.interstitial.show();
				}
			});
		}
	}

	/**
	 * Called from onPause; a cancelled java.util.Timer cannot schedule again, so startTimer always
	 * creates a new one.
	 */
	private void stopTimer() {
		reklamaTimer.cancel();
	}

	/**
	 * Schedules showReklama every 180 s on a new Timer. While the field is still null, as on the
	 * first resume, the first show comes after 30 s. Once a Timer has been created, later calls
	 * wait the full 180 s before the first show.
	 */
	private void startTimer() {
		if (reklamaTimer != null) {
			reklamaTimer = new Timer();
			reklamaTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					showReklama();
				}
			}, 180000, 180000);
		} else {
			reklamaTimer = new Timer();
			reklamaTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					showReklama();
				}
			}, 30000, 180000);

		}
	}

	/**
	 * The menu key toggles the HUD menu through menuWorker; returning false keeps the system
	 * options menu from showing.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menuWorker();
		return false;
	}

	/**
	 * Toggles between the game and the HUD menu. From any layer other than 6 it pauses and opens
	 * the menu. From the menu it returns to layer 1 only when the game is paused, textures and
	 * meshes have nothing pending, the logic thread object exists and at least one physics world
	 * is present; otherwise it stays on the menu. It always returns false.
	 */
	public boolean menuWorker() {
		if (hud.getLayer() != 6) {
			gameState = gameState_paused;
			hud.setLayer(6);
		} else {
			if (hud.getLayer() == 6) {
				if (gameState == gameState_paused
						&& texManager.dirtyCount() == 0
						&& meshManager.dirtyCount() == 0 && runBullt != null
						&& bullet.getPhysicsWorlds().size() > 0) {
					gameState = gameState_running;
					hud.setLayer(1);
				}
			}
		}
		return false;
	}

	/**
	 * Callback that takes the layer the HUD switches to. It reports a screen name to the tracker
	 * for layers 1, 2, 3, 4, 6 and 7 and ignores all others; layer 6 also pauses the game.
	 */
	@Override
	public void HUDOnSetLayer(int Layer) {
		switch (Layer) {
		case 1:
			mediatorController.myTracker
					.setScreenName("Game_process");
			break;
		case 2:
			mediatorController.myTracker
					.setScreenName("Collections");
			// Each collection's sell button is shown only when its rarest colour has at least one
			// piece: a dice row {2, 0, 1, 3} hides diceSell.
			if (min(prizeCalc[0]) < 1) {
				hud.visible(HUDHash.diceSell, false);
			} else {
				hud.visible(HUDHash.diceSell, true);
			}
			if (min(prizeCalc[1]) < 1) {
				hud.visible(HUDHash.ringSell, false);
			} else {
				hud.visible(HUDHash.ringSell, true);
			}
			if (min(prizeCalc[2]) < 1) {
				hud.visible(HUDHash.crystalSell, false);
			} else {
				hud.visible(HUDHash.crystalSell, true);
			}
			if (min(prizeCalc[3]) < 1) {
				hud.visible(HUDHash.bearSell, false);
			} else {
				hud.visible(HUDHash.bearSell, true);
			}
			if (min(prizeCalc[4]) < 1) {
				hud.visible(HUDHash.starSell, false);
			} else {
				hud.visible(HUDHash.starSell, true);
			}
			break;
		case 3:
			mediatorController.myTracker
					.setScreenName("Baryzhing");
			break;
		case 4:
			mediatorController.myTracker
					.setScreenName("OfflineBonus");
			break;
		case 6:
			mediatorController.myTracker.setScreenName("Menu");
			gameState = gameState_paused;
			break;
		case 7:
			mediatorController.myTracker
					.setScreenName("LoadInit");
			break;
		}
	}

	/**
	 * Window features are requested before doInitGLViewSetTouchListener calls setContentView,
	 * which Android requires for requestWindowFeature. The init steps then run in order: managers
	 * and HUD first, because the second part adds controls to hud, then the GL view, then the HUD
	 * controls, then content loading, and last the logic thread object.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Log.v("gs", "onCreate");
		super.onCreate(savedInstanceState);
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The rating prompt may appear from the first day, but only after 10 launches and not
		// after a crash.
		new AppRate(this)
				.setMinDaysUntilPrompt(0)
				.setMinLaunchesUntilPrompt(10)
				.setShowIfAppHasCrashed(false).init();
		doInitFirstPart();
		doInitGLViewSetTouchListener();
		doInitSecondPart();
		// Loads initial content, passing layers 7 and 6, the loading and menu layers of the HUD.
		contentLoader.loadInitialContent(getApplicationContext(), 7, 6);
		doInitBulletThread();
	}

	/**
	 * Creates the managers, the Bullet wrapper with its score calculator and particle system, and
	 * the HUD with its paints, the last two groups each guarded by a null check on a static field.
	 * Static fields outlive the activity, so onResume can call this again without the guarded
	 * objects being created twice.
	 */
	private void doInitFirstPart() {
		texManager.getInstance(getApplicationContext());
		meshManager.getInstance();
		SoundManager.getInstance();
		if (bullet == null) {
			bullet = new Bullet();
			bullet.registerScoreCalculator(new CoinPlungerScoreCalculator());
			mParticleSystem = new ParticleSystem();
		}
		if (hud == null) {
			// Sounds are loaded inside the HUD guard, so they are set up once together with the
			// HUD.
			SoundManager.initSounds(getApplicationContext());
			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Typeface tf = Typeface.createFromAsset(this.getAssets(),
					"dz1.ttf");
			// Text sizes scale with display density, capped at 1.7: on a density-3 screen the
			// white label is 20 * 1.7 = 34 px instead of 60.
			float md = metrics.density;
			if (md > 1.7f) {
				md = 1.7f;
			}
			mLabelPaintWhite = new Paint();
			mLabelPaintWhite.setTextSize(20.0f * md);
			mLabelPaintWhite.setTypeface(tf);
			mLabelPaintWhite.setAntiAlias(true);
			mLabelPaintWhite.setARGB(255, 255, 255, 255);
			mLabelPaintWhite.setFakeBoldText(true);
			mLabelPaintBlack = new Paint();
			mLabelPaintBlack.setTextSize(26.6f * md);
			mLabelPaintBlack.setAntiAlias(true);
			mLabelPaintBlack.setTypeface(tf);
			mLabelPaintBlack.setARGB(255, 255, 255, 255);
			mLabelPaintWhiteSmall = new Paint();
			mLabelPaintWhiteSmall.setTextSize(6.6f * md);
			mLabelPaintWhiteSmall.setAntiAlias(true);
			mLabelPaintWhiteSmall.setARGB(255, 255, 255, 255);
			mPaintFailed = new Paint();
			mPaintFailed.setTextSize(23.3f * md);
			mPaintFailed.setAntiAlias(true);
			mPaintFailed.setFakeBoldText(false);
			mPaintFailed.setShadowLayer(5, 2, 2, Color.BLACK);
			mPaintFailed.setARGB(255, 255, 255, 255);
			// The HUD gets this activity, the white paint and the size constants from HUDHash.
			hud = new HUD(this, mLabelPaintWhite, HUDHash.HUDSIZE, HUDHash.HUDTEXTSIZE);
		}
	}

	/**
	 * Inflates the layout, creates the ad mediation controller for the banner view, and sets up
	 * the GLSurfaceView. The GL wrapper hands every GL object to MatrixTrackingGL, and
	 * setEGLConfigChooser(true) asks for a configuration with a depth buffer. The renderer is
	 * created and set before any onResume or onPause on the view, which GLSurfaceView requires.
	 * Touches on the surface go to onTouch.
	 */
	private void doInitGLViewSetTouchListener() {
		setContentView(R.layout.main);
		mc = new mediatorController(this,
				MyApplicationClass.tracker);
		mc.initInterstitial("ca-app-pub-0000000000000000/0000000000",
				(AdView) findViewById(R.id.ad));

		view = (GLSurfaceView) findViewById(R.id.glSurface);
		view.setGLWrapper(new GLSurfaceView.GLWrapper() {
			public GL wrap(GL gl) {
				return new MatrixTrackingGL(gl);
			}
		});
		view.setEGLConfigChooser(true);
		renderer = new OpenGLRenderer(getApplicationContext());
		view.setRenderer(renderer);
		view.setOnTouchListener(this);
	}

	/**
	 * Builds every HUD control and text, then sets a new game's counters (Cash 50, CoinsToGo 50,
	 * level 1, score 0). All of it runs only while meshManager holds no mesh, so calls from
	 * onResume after loading change nothing. Texture corners are pixel positions in a 512-pixel
	 * atlas divided by 512, for example 448 / 512 = 0.875, and each int array lists the layers on
	 * which the control appears.
	 */
	private void doInitSecondPart() {

		if (meshManager.size() < 1) {

			// Volume keys control the music stream while this activity is in front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			// Cash icon on the game layer; the cash < 1 checks later switch its tint between grey
			// and white.
			hud.addControl(
					HUDHash.cash,
					7.5f,
					92.5f,
					15.0f,
					15.0f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					1f,
					((float) 448) / 512f,
					1f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Cash number in dark brown (69, 40, 33 over 255); it turns orange when cash runs out.
			hud.addText(null, HUDHash.cashT, 7.5f, 94.0f, 3,
					3, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setNumber(0, HUDHash.cashT);
			hud.setMagnifyT(HUDHash.cashT, 1.3f);
			// Separator text between score and coin target, under its own numeric id 40.
			hud.addText("/", 40, 50.0f, 100.0f, 3,
					1, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setMagnifyT(40, 1.3f);
			hud.addText("", HUDHash.coinstogoT, 40.0f, 100.0f, 4,
					1, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, HUDHash.coinstogoT);
			hud.setMagnifyT(HUDHash.coinstogoT, 1.3f);
			hud.addText(null, HUDHash.scoreT, 40.0f, 100.0f, 5,
					1, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setMagnifyT(HUDHash.scoreT, 1.3f);
			hud.setNumber(0, HUDHash.scoreT);

			hud.addText("Level: ", HUDHash.levelnum, 99.0f, 100.0f, 2,
					1, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setMagnifyT(HUDHash.levelnum, 1.3f);
			hud.setNumber(0, HUDHash.levelnum);
			// Regeneration number under the cash icon, drawn at 0.7 magnification and recoloured
			// together with the cash text.
			hud.addText(null, HUDHash.regentime, 7.5f, 90.0f, 3,
					3, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, HUDHash.regentime);
			hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setMagnifyT(HUDHash.regentime, 0.7f);

			// Button that opens the collections layer from the game layer.
			hud.addControl(
					HUDHash.showPrizes,
					91.5f,
					85.0f,
					15.0f,
					15.0f,
					((float) 128) / 512f,
					((float) 512) / 512f,
					((float) 128) / 512f,
					((float) 448) / 512f,
					((float) 192) / 512f,
					((float) 512) / 512f,
					((float) 192) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					true,
					0.8f, 0.8f, 0.8f,
					0.6f);

			// FPS counter, added and then hidden at once.
			hud.addText("FPS: ", HUDHash.FPS, 99.0f, 94.0f, 2,
					1, new int[] { 1 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, HUDHash.FPS);
			hud.visibleText(HUDHash.FPS, false);

			// Remaining-coins bar; every score change recalculates its position and width together
			// with the score bar.
			hud.addControl(
					HUDHash.coinstoGoLine0,
					50.0f,
					92.5f,
					0.0f,
					4.0f,
					((float) 384f) / 512f,
					((float) 448) / 512f,
					((float) 384f) / 512f,
					((float) 432) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 432) / 512f,
					null,
					new int[] { 1 },
					true,
					0,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Score bar, started at width 0 in the middle and then given its real geometry from
			// the counters at the end of this method.
			hud.addControl(
					HUDHash.scoreLine,
					50.0f,
					92.5f,
					0.0f,
					2.4f,
					((float) 384f) / 512f,
					((float) 336f) / 512f,
					((float) 384f) / 512f,
					((float) 320) / 512f,
					((float) 448f) / 512f,
					((float) 336f) / 512f,
					((float) 448f) / 512f,
					((float) 320) / 512f,
					null,
					new int[] { 1 },
					true,
					0,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.setControlPos(HUDHash.scoreLine, 50.0f, 92.5f);
			hud.setControlWidth(HUDHash.scoreLine, 0.0f);

			// Five stamina pips at x 39 to 61, 5.5 apart, on the game layer.
			hud.addControl(
					HUDHash.stamina20,
					39.0f,
					89.5f,
					5.0f,
					5.0f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					1f,
					((float) 448) / 512f,
					1f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					HUDHash.stamina40,
					44.5f,
					89.5f,
					5.0f,
					5.0f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					1f,
					((float) 448) / 512f,
					1f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					HUDHash.stamina60,
					50.0f,
					89.5f,
					5.0f,
					5.0f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					1f,
					((float) 448) / 512f,
					1f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					HUDHash.stamina80,
					55.5f,
					89.5f,
					5.0f,
					5.0f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					1f,
					((float) 448) / 512f,
					1f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					HUDHash.stamina100,
					61.0f,
					89.5f,
					5.0f,
					5.0f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					1f,
					((float) 448) / 512f,
					1f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Wall button and its count text, created with the flag after the layer list set to
			// false, as are the bomb button and the trail, which hud.visible turns on later.
			hud.addControl(
					HUDHash.wall,
					7.5f,
					82.5f,
					15.0f,
					15.0f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 512) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 1 },
					false,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			hud.addText(null, HUDHash.wallT, 7.5f, 82.5f, 3,
					3, new int[] { 1 }, false,
					mLabelPaintWhite);
			hud.setNumber(0, HUDHash.wallT);
			hud.setRGBAT(HUDHash.wallT, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
			// Bomb button; HUDControlPressed spends a bomb on it and hides it whenever bombCount
			// reaches 0.
			hud.addControl(
					16,
					7.5f,
					72.5f,
					15.0f,
					15.0f,
					((float) 320) / 512f,
					((float) 448) / 512f,
					((float) 320) / 512f,
					((float) 384) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 1 },
					false,
					1,
					true,
					true,
					true,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, HUDHash.bombT, 7.5f, 72.5f, 3,
					3, new int[] { 1 }, false,
					mLabelPaintWhite);
			hud.setNumber(0, HUDHash.bombT);

			// Background panel shared by the collections and selling layers.
			hud.addControl(
					HUDHash.bgPrize,
					50.0f,
					60.0f,
					95.0f,
					75.0f,
					0.0f,
					((float) 320) / 512f,
					0.0f,
					((float) 64) / 512f,
					((float) 192) / 512f,
					((float) 320) / 512f,
					((float) 192) / 512f,
					((float) 64) / 512f,
					null,
					new int[] { 2, 3 },
					true,
					0,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Collection grid on layer 2: rows at y 85, 75, 65, 55 and 45 for dice, ring, crystal,
			// bear and star, colour columns at x 13, 31, 49 and 67, and each row's sell button at
			// x 85. The dice icons are tinted red, green, blue and white to match the columns of
			// prizeCalc, and count texts 17 to 36 sit on their icons.
			hud.addControl(
					18,
					13.0f,
					85.0f,
					13.0f,
					13.0f,
					0f,
					((float) 448f) / 512f,
					0.0f,
					((float) 416f) / 512f,
					((float) 32f) / 512f,
					((float) 448f) / 512f,
					((float) 32f) / 512f,
					((float) 416f) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					0f,
					0f,
					1f);

			hud.addText(null, 17, 13.0f, 85.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 17);
			hud.addControl(
					19,
					31.0f,
					85.0f,
					13.0f,
					13.0f,
					((float) 32) / 512f,
					((float) 448) / 512f,
					((float) 32) / 512f,
					((float) 416) / 512f,
					((float) 64) / 512f,
					((float) 448) / 512f,
					((float) 64) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					0f,
					1f,
					0f,
					1f);
			hud.addText(null, 18, 31.0f, 85.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 18);
			hud.addControl(
					20,
					49.0f,
					85.0f,
					13.0f,
					13.0f,
					((float) 0) / 512f,
					((float) 416f) / 512f,
					((float) 0) / 512f,
					((float) 384) / 512f,
					((float) 32f) / 512f,
					((float) 416f) / 512f,
					((float) 32f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					0f,
					0f,
					1.0f,
					1f);
			hud.addText(null, 19, 49.0f, 85.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 19);
			hud.addControl(
					21,
					67.0f,
					85.0f,
					13.0f,
					13.0f,
					((float) 32f) / 512f,
					((float) 416) / 512f,
					((float) 32f) / 512f,
					((float) 384) / 512f,
					((float) 64f) / 512f,
					((float) 416) / 512f,
					((float) 64f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1f,
					1f,
					1f,
					1f);
			hud.addText(null, 20, 67.0f, 85.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 20);
			// Sell button of the dice row; HUDOnSetLayer shows it only when every dice colour has
			// at least one piece.
			hud.addControl(
					HUDHash.diceSell,
					85.0f,
					85.0f,
					13.0f,
					13.0f,
					((float) 384) / 512f,
					((float) 512) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			hud.addControl(
					22,
					13.0f,
					75.0f,
					13.0f,
					13.0f,
					((float) 64f) / 512f,
					((float) 448) / 512f,
					((float) 64) / 512f,
					((float) 416) / 512f,
					((float) 96f) / 512f,
					((float) 448) / 512f,
					((float) 96f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1f,
					1f,
					1f,
					1f);
			hud.addText(null, 21, 13.0f, 75.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 21);
			hud.addControl(
					23,
					31.0f,
					75.0f,
					13.0f,
					13.0f,
					((float) 96) / 512f,
					((float) 448) / 512f,
					((float) 96f) / 512f,
					((float) 416) / 512f,
					((float) 128f) / 512f,
					((float) 448) / 512f,
					((float) 128f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 22, 31.0f, 75.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 22);
			hud.addControl(
					24,
					49.0f,
					75.0f,
					13.0f,
					13.0f,
					((float) 64) / 512f,
					((float) 416) / 512f,
					((float) 64) / 512f,
					((float) 384) / 512f,
					((float) 96f) / 512f,
					((float) 416) / 512f,
					((float) 96f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 23, 49.0f, 75.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 23);
			hud.addControl(
					25,
					67.0f,
					75.0f,
					13.0f,
					13.0f,
					((float) 96f) / 512f,
					((float) 416) / 512f,
					((float) 96f) / 512f,
					((float) 384) / 512f,
					((float) 128f) / 512f,
					((float) 416) / 512f,
					((float) 128f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 24, 67.0f, 75.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 24);
			hud.addControl(
					HUDHash.ringSell,
					85.0f,
					75.0f,
					13.0f,
					13.0f,
					((float) 384) / 512f,
					((float) 512) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			hud.addControl(
					26,
					13.0f,
					65.0f,
					13.0f,
					13.0f,
					((float) 128f) / 512f,
					((float) 448) / 512f,
					((float) 128) / 512f,
					((float) 416) / 512f,
					((float) 160f) / 512f,
					((float) 448) / 512f,
					((float) 160f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1f,
					1f,
					1f,
					1f);
			hud.addText(null, 25, 13.0f, 65.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 25);
			hud.addControl(
					27,
					31.0f,
					65.0f,
					13.0f,
					13.0f,
					((float) 160f) / 512f,
					((float) 448) / 512f,
					((float) 160f) / 512f,
					((float) 416) / 512f,
					((float) 192f) / 512f,
					((float) 448) / 512f,
					((float) 192f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 26, 31.0f, 65.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 26);
			hud.addControl(
					28,
					49.0f,
					65.0f,
					13.0f,
					13.0f,
					((float) 128) / 512f,
					((float) 416) / 512f,
					((float) 128) / 512f,
					((float) 384) / 512f,
					((float) 160f) / 512f,
					((float) 416) / 512f,
					((float) 160f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 27, 49.0f, 65.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 27);
			hud.addControl(
					29,
					67.0f,
					65.0f,
					13.0f,
					13.0f,
					((float) 160f) / 512f,
					((float) 416) / 512f,
					((float) 160f) / 512f,
					((float) 384) / 512f,
					((float) 192f) / 512f,
					((float) 416) / 512f,
					((float) 192f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 28, 67.0f, 65.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 28);
			hud.addControl(
					HUDHash.crystalSell,
					85.0f,
					65.0f,
					13.0f,
					13.0f,
					((float) 384) / 512f,
					((float) 512) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			hud.addControl(
					30,
					13.0f,
					55.0f,
					13.0f,
					13.0f,
					((float) 192f) / 512f,
					((float) 448) / 512f,
					((float) 192) / 512f,
					((float) 416) / 512f,
					((float) 224f) / 512f,
					((float) 448) / 512f,
					((float) 224f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 29, 13.0f, 55.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 29);
			hud.addControl(
					31,
					31.0f,
					55.0f,
					13.0f,
					13.0f,
					((float) 224f) / 512f,
					((float) 448) / 512f,
					((float) 224f) / 512f,
					((float) 416) / 512f,
					((float) 256f) / 512f,
					((float) 448) / 512f,
					((float) 256f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 30, 31.0f, 55.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 30);
			hud.addControl(
					32,
					49.0f,
					55.0f,
					13.0f,
					13.0f,
					((float) 192) / 512f,
					((float) 416) / 512f,
					((float) 192) / 512f,
					((float) 384) / 512f,
					((float) 224f) / 512f,
					((float) 416) / 512f,
					((float) 224f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 31, 49.0f, 55.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 31);
			hud.addControl(
					33,
					67.0f,
					55.0f,
					13.0f,
					13.0f,
					((float) 224f) / 512f,
					((float) 416) / 512f,
					((float) 224f) / 512f,
					((float) 384) / 512f,
					((float) 256f) / 512f,
					((float) 416) / 512f,
					((float) 256f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 32, 67.0f, 55.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 32);
			hud.addControl(
					HUDHash.bearSell,
					85.0f,
					55.0f,
					13.0f,
					13.0f,
					((float) 384) / 512f,
					((float) 512) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			hud.addControl(
					34,
					13.0f,
					45.0f,
					13.0f,
					13.0f,
					((float) 256f) / 512f,
					((float) 448) / 512f,
					((float) 256) / 512f,
					((float) 416) / 512f,
					((float) 288f) / 512f,
					((float) 448) / 512f,
					((float) 288f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 33, 13.0f, 45.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 33);
			hud.addControl(
					35,
					31.0f,
					45.0f,
					13.0f,
					13.0f,
					((float) 288f) / 512f,
					((float) 448) / 512f,
					((float) 288f) / 512f,
					((float) 416) / 512f,
					((float) 320f) / 512f,
					((float) 448) / 512f,
					((float) 320f) / 512f,
					((float) 416) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 34, 31.0f, 45.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 34);
			hud.addControl(
					36,
					49.0f,
					45.0f,
					13.0f,
					13.0f,
					((float) 256) / 512f,
					((float) 416) / 512f,
					((float) 256) / 512f,
					((float) 384) / 512f,
					((float) 288f) / 512f,
					((float) 416) / 512f,
					((float) 288f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 35, 49.0f, 45.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 35);
			hud.addControl(
					37,
					67.0f,
					45.0f,
					13.0f,
					13.0f,
					((float) 288f) / 512f,
					((float) 416) / 512f,
					((float) 288f) / 512f,
					((float) 384) / 512f,
					((float) 320f) / 512f,
					((float) 416) / 512f,
					((float) 320f) / 512f,
					((float) 384) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText(null, 36, 67.0f, 45.0f, 3,
					3, new int[] { 2 }, true,
					mLabelPaintWhite);
			hud.setNumber(0, 36);
			hud.addControl(
					HUDHash.starSell,
					85.0f,
					45.0f,
					13.0f,
					13.0f,
					((float) 384) / 512f,
					((float) 512) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 512) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			// Returns from the collections layer to the game layer.
			hud.addControl(
					HUDHash.backToGame,
					80.0f,
					35.0f,
					20.0f,
					20.0f,
					((float) 192f) / 512f,
					((float) 512) / 512f,
					((float) 192f) / 512f,
					((float) 448) / 512f,
					((float) 256f) / 512f,
					((float) 512) / 512f,
					((float) 256f) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 2 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			hud.addControl(
					HUDHash.bgSell,
					50.0f,
					50.0f,
					95.0f,
					95.0f,
					0.0f,
					((float) 320) / 512f,
					0.0f,
					((float) 64) / 512f,
					((float) 192) / 512f,
					((float) 320) / 512f,
					((float) 192) / 512f,
					((float) 64) / 512f,
					null,
					new int[] { 3 },
					true,
					0,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Five collection icons stacked at the same spot on layer 3; setSellHudVisiblity
			// leaves only the one being sold visible.
			hud.addControl(
					39,
					50.0f,
					80.0f,
					25.0f,
					25.0f,
					0.0f,
					((float) 384) / 512f,
					0.0f,
					((float) 352) / 512f,
					((float) 32) / 512f,
					((float) 384) / 512f,
					((float) 32) / 512f,
					((float) 352) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					40,
					50.0f,
					80.0f,
					25.0f,
					25.0f,
					((float) 32) / 512f,
					((float) 384) / 512f,
					((float) 32) / 512f,
					((float) 352) / 512f,
					((float) 64) / 512f,
					((float) 384) / 512f,
					((float) 64) / 512f,
					((float) 352) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					41,
					50.0f,
					80.0f,
					25.0f,
					25.0f,
					((float) 0) / 512f,
					((float) 352) / 512f,
					((float) 0) / 512f,
					((float) 320) / 512f,
					((float) 32) / 512f,
					((float) 352) / 512f,
					((float) 32) / 512f,
					((float) 320) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					42,
					50.0f,
					80.0f,
					25.0f,
					25.0f,
					((float) 32) / 512f,
					((float) 352) / 512f,
					((float) 32) / 512f,
					((float) 320) / 512f,
					((float) 64) / 512f,
					((float) 352) / 512f,
					((float) 64) / 512f,
					((float) 320) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					43,
					50.0f,
					80.0f,
					25.0f,
					25.0f,
					((float) 64) / 512f,
					((float) 384) / 512f,
					((float) 64) / 512f,
					((float) 352) / 512f,
					((float) 96) / 512f,
					((float) 384) / 512f,
					((float) 96) / 512f,
					((float) 352) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Raises the number of sets to sell, through incPressed.
			hud.addControl(
					HUDHash.Inc,
					50.0f,
					65.0f,
					25.0f,
					25.0f,
					((float) 256) / 512f,
					((float) 512) / 512f,
					((float) 256) / 512f,
					((float) 448) / 512f,
					((float) 320) / 512f,
					((float) 512) / 512f,
					((float) 320) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			// Sets to sell and the coins they earn; setSellHudVisiblity, incPressed and decPressed
			// rewrite both.
			hud.addText(null, HUDHash.toSellT, 50.0f,
					50.0f, 2, 3,
					new int[] { 3 }, true, mLabelPaintWhite);
			hud.setRGBAT(HUDHash.toSellT, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setNumber(0, HUDHash.toSellT);
			hud.setMagnifyT(HUDHash.toSellT, 2.0f);
			hud.addText("x", HUDHash.toEarnT, 50.0f,
					50.0f, 1, 3,
					new int[] { 3 }, true, mLabelPaintWhite);
			hud.setNumber(0, HUDHash.toEarnT);
			hud.setMagnifyT(HUDHash.toEarnT, 2.0f);
			hud.setRGBAT(HUDHash.toEarnT, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);

			// Lowers the number of sets to sell, through decPressed.
			hud.addControl(
					HUDHash.Dec,
					50.0f,
					35.0f,
					25.0f,
					25.0f,
					((float) 320) / 512f,
					((float) 512) / 512f,
					((float) 320) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					((float) 512) / 512f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);
			// Cancel returns to the collections layer; confirm first sells through sellCollection.
			hud.addControl(
					HUDHash.cancelSell,
					25.0f,
					18.0f,
					25.0f,
					25.0f,
					((float) 0) / 512f,
					((float) 512) / 512f,
					((float) 0) / 512f,
					((float) 448) / 512f,
					((float) 64) / 512f,
					((float) 512) / 512f,
					((float) 64) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);
			hud.addControl(
					HUDHash.confirmSell,
					75.0f,
					18.0f,
					25.0f,
					25.0f,
					((float) 64) / 512f,
					((float) 512) / 512f,
					((float) 64) / 512f,
					((float) 448) / 512f,
					((float) 128) / 512f,
					((float) 512) / 512f,
					((float) 128) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 3 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.8f);

			// Offline bonus panel on layer 4; the amount goes into shortInfo, and Ok returns to
			// the game layer.
			hud.addControl(
					3,
					50.0f,
					52.0f,
					65.0f,
					80.0f,
					0.0f,
					((float) 320) / 512f,
					0.0f,
					((float) 64) / 512f,
					((float) 192) / 512f,
					((float) 320) / 512f,
					((float) 192) / 512f,
					((float) 64) / 512f,
					null,
					new int[] { 4 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			hud.addText("While offline", HUDHash.shortInfo0, 50.0f,
					10.0f, 3, 5,
					new int[] { 4 }, true, mLabelPaintWhite);
			hud.setRGBAT(HUDHash.shortInfo0, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.addText("you've earned", HUDHash.shortInfo1, 50.0f,
					11.0f, 3, 5,
					new int[] { 4 }, true, mLabelPaintWhite);
			hud.setRGBAT(HUDHash.shortInfo1, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);

			hud.addText("", HUDHash.shortInfo, 50.0f,
					53.0f, 3, 3,
					new int[] { 4 }, true, mLabelPaintWhite);
			hud.setRGBAT(HUDHash.shortInfo, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setNumber(0, HUDHash.shortInfo);
			hud.setMagnifyT(HUDHash.shortInfo, 1.3f);

			hud.addText("bonus coins!", HUDHash.shortInfo2, 50.0f,
					11.0f, 3, 4,
					new int[] { 4 }, true, mLabelPaintWhite);
			hud.setRGBAT(HUDHash.shortInfo2, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);

			hud.addControl(
					HUDHash.Ok,
					55.0f,
					40.0f,
					20.0f,
					20.0f,
					((float) 64) / 512f,
					((float) 512) / 512f,
					((float) 64) / 512f,
					((float) 448) / 512f,
					((float) 128) / 512f,
					((float) 512) / 512f,
					((float) 128) / 512f,
					((float) 448) / 512f,
					null,
					new int[] { 4 },
					true,
					1,
					true,
					true,
					true,
					0.8f,
					0.8f,
					0.8f,
					0.6f);

			// Menu layer 6: background, castle art, Start and More buttons, trail, new-version
			// button and title labels.
			hud.addControl(
					HUDHash.bgMenu,
					50.0f,
					50.0f,
					95.0f,
					95.0f,
					0.0f,
					((float) 320) / 512f,
					0.0f,
					((float) 64) / 512f,
					((float) 192) / 512f,
					((float) 320) / 512f,
					((float) 192) / 512f,
					((float) 64) / 512f,
					null,
					new int[] { 6 },
					true,
					0,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addControl(
					HUDHash.castlebg,
					40.0f,
					30.0f,
					70.0f,
					70.0f,
					((float) 256) / 512f,
					((float) 384) / 512f,
					((float) 256) / 512f,
					((float) 256) / 512f,
					((float) 384) / 512f,
					((float) 384) / 512f,
					((float) 384) / 512f,
					((float) 256) / 512f,
					null,
					new int[] { 6 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			// Start and More have a zero texture region, so only their text shows; pressing them
			// enlarges the text and moves the trail under them.
			hud.addControl(
					HUDHash.start,
					50.0f,
					62.0f,
					55.0f,
					15.0f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					null,
					new int[] { 6 },
					true,
					1,
					true,
					true,
					true,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			hud.addText("Start", HUDHash.startT, 50.0f,
					62.0f, 3, 3,
					new int[] { 6 }, true, mLabelPaintBlack);
			hud.setRGBAT(HUDHash.startT, ((float) 51) / 255f, ((float) 34) / 255f,
					((float) 17) / 255f, 1.0f);
			hud.setMagnifyT(HUDHash.startT, 2.0f);

			hud.addControl(
					HUDHash.moregames,
					80.0f,
					20.0f,
					55.0f,
					15.0f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					((float) 0) / 512f,
					null,
					new int[] { 6 },
					true,
					1,
					true,
					true,
					true,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText("More", HUDHash.moregamesT, 80.0f,
					20.0f, 3, 3,
					new int[] { 6 }, true, mLabelPaintBlack);
			hud.setRGBAT(HUDHash.moregamesT, ((float) 101) / 255f, ((float) 67) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setMagnifyT(HUDHash.moregamesT, 1.2f);
			// Underline moved under the pressed menu button, tinted with the menu's brown.
			hud.addControl(
					HUDHash.trail,
					50.0f,
					45.0f,
					45.0f,
					3.0f,
					((float) 384) / 512f,
					((float) 448) / 512f,
					((float) 384) / 512f,
					((float) 432) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 448) / 512f,
					((float) 432) / 512f,
					null,
					new int[] { 6 },
					false,
					1,
					true,
					true,
					false,
					((float) 101) / 255f,
					((float) 67) / 255f,
					((float) 33) / 255f,
					1.0f);
			// Menu button that opens a store page for another app.
			hud.addControl(
					HUDHash.newVersion,
					80.0f,
					71.0f,
					30.0f,
					30.0f,
					((float) 304f) / 512f,
					((float) 213f) / 512f,
					((float) 304f) / 512f,
					((float) 0f) / 512f,
					((float) 512f) / 512f,
					((float) 213f) / 512f,
					((float) 512f) / 512f,
					((float) 0f) / 512f,
					null,
					new int[] { 6 },
					true,
					1,
					true,
					true,
					true,
					1.0f,
					1.0f,
					1.0f,
					1.0f);
			hud.addText("[Medieval]", HUDHash.label2, 50.0f,
					80.0f, 3, 1,
					new int[] { 6 }, true, mLabelPaintBlack);
			hud.addText("Coin Plunger", HUDHash.label0, 50.0f, 80.0f, 3,
					2, new int[] { 6 }, true, mLabelPaintBlack);
			hud.setRGBAT(HUDHash.label0, ((float) 143) / 255f, ((float) 65) / 255f,
					((float) 28) / 255f, 1.0f);
			hud.setRGBAT(HUDHash.label2, ((float) 143) / 255f, ((float) 65) / 255f,
					((float) 28) / 255f, 1.0f);
			hud.setMagnifyT(HUDHash.label0, 1.5f);
			hud.setMagnifyT(HUDHash.label2, 0.5f);
			// Glow behind the labels of loading layer 7.
			hud.addControl(
					HUDHash.glow,
					50.0f,
					50.0f,
					30.0f,
					30.0f,
					((float) 448.5f) / 512f,
					((float) 383.5f) / 512f,
					((float) 448.5f) / 512f,
					((float) 320) / 512f,
					((float) 512) / 512f,
					((float) 383.5f) / 512f,
					((float) 512) / 512f,
					((float) 320) / 512f,
					null,
					new int[] { 7 },
					true,
					1,
					true,
					true,
					false,
					1.0f,
					1.0f,
					1.0f,
					1.0f);

			// Loading and initializing labels share one spot on layer 7; the initializing one is
			// added with its flag false, like the other items shown later.
			hud.addText("[Loading]", HUDHash.loading, 50.0f,
					50.0f, 3, 3,
					new int[] { 7 }, true, mLabelPaintBlack);
			hud.addText("[Initializing]", HUDHash.initializing, 50.0f,
					50.0f, 3, 3,
					new int[] { 7 }, false, mLabelPaintBlack);

			hud.setRGBAT(HUDHash.loading, 0.61f, 0.61f, 1.0f,
					1.0f);
			hud.setRGBAT(HUDHash.initializing, 0.61f, 0.61f, 1.0f,
					1.0f);
			// Counters of a new game; resumeBulletState overwrites them with saved values when
			// those exist.
			bullet.Cash = 50;
			bullet.CoinsToGo = 50;
			bullet.LevelNum = 1;
			// Level 1 gives 40000 - 400 = 39600 ms.
			initialRegentime = 40000 - bullet.LevelNum * 400;
			if (initialRegentime < 20000) {
				initialRegentime = 20000;
			}
			bullet.Scores = 0;
			hud.setNumber(bullet.LevelNum, HUDHash.levelnum);
			hud.setNumber(bullet.CoinsToGo, HUDHash.coinstogoT);
			hud.setNumber(bullet.Scores, HUDHash.scoreT);

			hud.setNumber(bullet.Cash, HUDHash.cashT);
			// Out of cash: grey icon and orange (255, 169, 83) texts for cash and regeneration;
			// otherwise a white icon and dark brown texts. The same switch is repeated wherever
			// Cash changes.
			if (bullet.Cash < 1) {
				hud.setRGBAC(HUDHash.cash, 0.61f, 0.61f,
						0.61f, 1.0f);
				hud.setRGBAT(HUDHash.cashT, 1.0f, ((float) 169) / 255f,
						((float) 83) / 255f, 1.0f);
				hud.setRGBAT(HUDHash.regentime, 1.0f, ((float) 169) / 255f,
						((float) 83) / 255f, 1.0f);
			} else {
				hud.setRGBAC(HUDHash.cash, 1.0f, 1.0f, 1.0f, 1.0f);
				hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f, ((float) 40) / 255f,
						((float) 33) / 255f, 1.0f);
				hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f, ((float) 40) / 255f,
						((float) 33) / 255f, 1.0f);
			}

			// The score bar is 40 * Scores / CoinsToGo wide and shifts left by half the missing
			// width; the remaining bar does the mirror image. At 0 of 50 they get widths 0 and 40
			// at positions 30 and 50; at 25 of 50, widths 20 and 20 at positions 40 and 60.
			hud.setControlPos(HUDHash.scoreLine, 50.0f - (indicatorLength - indicatorLength * bullet.Scores
					/ bullet.CoinsToGo)
					/ 2.0f, 92.5f);
			hud.setControlWidth(HUDHash.scoreLine, indicatorLength * bullet.Scores
					/ bullet.CoinsToGo);
			hud.setControlPos(HUDHash.coinstoGoLine0, 50.0f + (indicatorLength - indicatorLength * (bullet.CoinsToGo - bullet.Scores)
					/ bullet.CoinsToGo)
					/ 2.0f, 92.5f);
			hud.setControlWidth(HUDHash.coinstoGoLine0, indicatorLength * (bullet.CoinsToGo - bullet.Scores)
					/ bullet.CoinsToGo);
			indicatorColor[0] = 1.0f;
			indicatorColor[1] = 0;
			indicatorColor[2] = 0;
			// The rotation angle runs from 0 at score 0 down to -90 when the target is reached.
			RGBrotation(indicatorColor, -90.0f * bullet.Scores
					/ bullet.CoinsToGo);
			hud.setRGBAC(HUDHash.scoreLine, indicatorColor[0], indicatorColor[1],
					indicatorColor[2], 1.0f);
		}
	}

	/**
	 * Creates the LogicThread around a BulletResultSimulationCallback that holds the Bullet
	 * wrapper and the vibrator, only while runBullt is null; the thread is not started here.
	 * menuWorker and loadAndStartLevel count a non-null runBullt as one of their readiness
	 * conditions.
	 */
	private void doInitBulletThread() {

		if (runBullt == null) {
			runBullt = new Thread(new BulletResultSimulationCallback(bullet,
					(Vibrator) getSystemService(Context.VIBRATOR_SERVICE)),
					"LogicThread");
		}
	}

	/**
	 * Runs the same init sequence as onCreate, in the same order.
	 */
	private void doInitAll() {

		doInitFirstPart();
		doInitGLViewSetTouchListener();
		doInitSecondPart();
		contentLoader.loadInitialContent(getApplicationContext(), 7, 6);
		doInitBulletThread();
	}

	/**
	 * Static, so the logic thread object survives activity recreation; doInitBulletThread creates
	 * it only while this is null.
	 */
	static Thread runBullt = null;

	/**
	 * The default back handling runs first, then an interstitial is shown if one is loaded.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		showReklama();
	}

	/**
	 * Re-runs the guarded init steps, resumes the banner and the GL view, grants the offline bonus
	 * when the HUD is on the game or bonus layer, reloads content and restarts the ad timer.
	 */
	@Override
	protected void onResume() {
		Log.v("gs", "onResume");
		doInitFirstPart();
		AdView adt = (AdView) findViewById(R.id.ad);
		adt.resume();
		super.onResume();
		// GLSurfaceView needs onResume from the activity to restart its render thread after
		// onPause.
		view.onResume();
		doInitSecondPart();
		doInitBulletThread();
		if (hud.getLayer() == 1 || hud.getLayer() == 4) {
			// Time since the last save is divided by nine minutes (540000 ms): two hours away
			// gives 7200000 / 540000 = 13 coins. Without a saved lasttime the default is now,
			// which gives 0.
			SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
			offlineMoney = (int) ((System.currentTimeMillis() - preferences
					.getLong("lasttime", System.currentTimeMillis())) / (1000L * 60L * 9L));
			// Caps: at most 50, never negative (a clock set back gives a negative span), none at
			// all if Cash is already above 50, and otherwise only enough to reach 50, so Cash 45
			// with 13 earned yields 5.
			if (offlineMoney > 50) {
				offlineMoney = 50;
			} else {
				if (offlineMoney < 0) {
					offlineMoney = 0;
				}
			}
			if (bullet.Cash > 50) {
				offlineMoney = 0;
			} else {
				if (bullet.Cash + offlineMoney > 50) {
					offlineMoney = 50 - bullet.Cash;
				}
			}
			hud.setNumber(offlineMoney, HUDHash.shortInfo);
			bullet.Cash += offlineMoney;
			hud.setNumber(bullet.Cash, HUDHash.cashT);
			// The field is reset after use; layer 4 shows the amount in shortInfo, and layer 1 is
			// chosen when nothing was earned.
			if (offlineMoney > 0) {
				offlineMoney = 0;
				hud.setLayer(4);
			} else {
				hud.setLayer(1);
			}
		}
		// Loads after the bonus block: the loader's thread shows layer 7 and then returns to the
		// layer it found, which must be the one chosen above.
		contentLoader.loadInitialContent(getApplicationContext(), 7, 6);
		// Set again here because doInitSecondPart sets it only before meshes are loaded.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Creates a new Timer on each resume, pairing with the cancel in onPause.
		startTimer();
	}

	/**
	 * Pauses the GL view, saves the world and counters, and cancels the ad timer before the
	 * default handling.
	 */
	@Override
	protected void onPause() {
		Log.v("gs", "OnPause");
		view.onPause();
		// State is saved on every pause, since Android may end the process afterwards without
		// further callbacks.
		saveBulletState();
		stopTimer();
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.v("gs", "OnStop");
		super.onStop();
	}

	/**
	 * The banner is destroyed before the default handling.
	 */
	@Override
	protected void onDestroy() {
		Log.v("gs", "OnDestroy");
		AdView adt = (AdView) findViewById(R.id.ad);
		adt.destroy();
		super.onDestroy();
	}

	/**
	 * Writes each body reported by bullet.sync as 8 floats (type, x, y, z and four rotation
	 * values) under the key state, together with level, cash, coin target, score, bomb count, save
	 * time, pusher y and the 20 prize counts. Nothing is written when sync reports no bodies, so
	 * the previous save, lasttime included, stays. commit writes synchronously, so the data is
	 * stored before onPause returns.
	 */
	public void saveBulletState() {
		int countOfCollidables = bullet.sync();
		if (countOfCollidables > 0) {
			// resultSimArray holds 24 floats per body: offset 23 is taken as the type, 11 to 13 as
			// the position and 18 to 21 as the rotation. With two bodies, states has 16 entries,
			// and the second type is states[8], read from resultSimArray[47].
			float[] states = new float[countOfCollidables * 8];
			int resultArrayPointer = 0;
			for (int i = 0; i < countOfCollidables; i++) {
				states[0 + i * 8] = bullet.resultSimArray[resultArrayPointer + 23];
				states[1 + i * 8] = bullet.resultSimArray[resultArrayPointer + 11];
				states[2 + i * 8] = bullet.resultSimArray[resultArrayPointer + 12];
				states[3 + i * 8] = bullet.resultSimArray[resultArrayPointer + 13];
				states[4 + i * 8] = bullet.resultSimArray[resultArrayPointer + 18];
				states[5 + i * 8] = bullet.resultSimArray[resultArrayPointer + 19];
				states[6 + i * 8] = bullet.resultSimArray[resultArrayPointer + 20];
				states[7 + i * 8] = bullet.resultSimArray[resultArrayPointer + 21];
				resultArrayPointer += 24;
			}
			SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("state", floatArrayToString(states));
			editor.putInt("lvl", bullet.LevelNum);
			editor.putInt("cash", bullet.Cash);
			editor.putInt("ctg", bullet.CoinsToGo);
			editor.putInt("scor", bullet.Scores);
			editor.putInt("bombCount", bombCount);
			editor.putLong("lasttime", System.currentTimeMillis());
			// The pusher's y position is saved here and read back as "rbPos" (default 70) when the pusher is
			// rebuilt.
			editor.putFloat("rbPos", pusher.motionState.resultSimulation.originPoint.y);
			// prizeCalc is flattened row by row into 20 ints, the order in which resumeBulletState
			// reads them back.
			int[] tmpArr = new int[prizeCalc.length * 4];
			int tmpcounter = 0;
			for (int i = 0; i < prizeCalc.length; i++) {
				for (int j = 0; j < 4; j++) {
					tmpArr[tmpcounter] = prizeCalc[i][j];
					tmpcounter++;
				}
			}
			editor.putString("pr", intArrayToString(tmpArr));
			editor.commit();
		}
	}

	/**
	 * Rebuilds the physics world from scratch: the static floor, pusher and walls, all shapes
	 * and geometries, and then the bodies saved in "state" or a fresh coin grid. After that it
	 * restores score, bombs, cash, level and prizes from preferences and refreshes the HUD.
	 * Geometries are built only while their static field is null.
	 */
	public void resumeBulletState() {
		// destroy runs first; a new world is created below only if the wrapper then has no default
		// world.
		bullet.destroy();
		if (bullet == null) {
			bullet = new Bullet();
			mParticleSystem = new ParticleSystem();
		}
		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		// World bounds run from (-72, -180, -30) to (132, 71, 140), with gravity from the gravity
		// field along z.
		if (bullet.getDefaultPhysicsWorld() == null) {
			bullet.createPhysicsWorld(new Vector3(-72, -180, -30), new Vector3(
					132, 71, 140), 3500, new Vector3(0, 0, gravity));
		}
		// Floor box at (25, -17, -5), passing -1 for mesh and material, as the two static side
		// walls and the backwall do.
		BoxShape floarShape = new BoxShape(new Vector3(35, 55, 5), 1);
		Geometry floarGeom = bullet.createGeometry(floarShape, 0,
				new Vector3(0, 0, 0));
		MotionState floarState = new MotionState();
		floarState.worldTransform = new Transform(new Vector3(25, -17, -5));
		floor = bullet.createAndAddRigidBody(floarGeom, floarState,
				0.5f, 1.0f, 0.3f, 5, GameObjectsTypes.Static,
				-1,
				-1, new Vector3(), new Vector3(),
				new Vector3());

		Vector3 localInertia = new Vector3(0, 0, 0);
		BoxShape boxShape = new BoxShape(new Vector3(25, 40, 3), 16);

		Geometry boxGeom = bullet.createGeometry(boxShape, 0, localInertia);
		MotionState state = new MotionState();
		state.worldTransform = new Transform(new Vector3(25, preferences
				.getFloat("rbPos", 70), 0));

		// The pusher uses the plate mesh and type KinematicPlunger with a unit graphics scale, and
		// its start y comes from the saved rbPos.
		pusher = bullet
				.createAndAddRigidBody(
						boxGeom,
						state,
						0f,
						0f,
						1f,
						4,
						GameObjectsTypes.KinematicPlunger,
						((MeshGeometry) meshManager.get(MeshHash.plate)).nativeIndex[0], MaterialHash.castle,
						new Vector3(1f, 1f, 1f), new Vector3(), new Vector3());

		Vector3 localInertiasecond = new Vector3(0, 0, 0);
		BoxShape boxShapesecond = new BoxShape(new Vector3(5, 15, 15), 2);

		Geometry boxGeomsecond = bullet.createGeometry(boxShapesecond, 0,
				localInertiasecond);
		MotionState statesecond = new MotionState();
		statesecond.worldTransform = new Transform(new Vector3(-5, 15, 15));

		// Static walls to the left (x -5) and right (x 55) of the board, and a backwall at y 35.
		leftStaticWall = bullet.createAndAddRigidBody(boxGeomsecond, statesecond, 1f,
				1f, 1f, 5, GameObjectsTypes.StaticWall, -1, -1,
				new Vector3(), new Vector3(), new Vector3());

		Vector3 localInertiathird = new Vector3(0, 0, 0);
		BoxShape boxShapethird = new BoxShape(new Vector3(5, 15, 15), 3);

		Geometry boxGeomthird = bullet.createGeometry(boxShapethird, 0,
				localInertiathird);
		MotionState statethird = new MotionState();
		statethird.worldTransform = new Transform(new Vector3(55, 15, 15));

		rightStaticWall = bullet.createAndAddRigidBody(boxGeomthird, statethird, 1f,
				1f, 1f, 5, GameObjectsTypes.StaticWall, -1, -1,
				new Vector3(), new Vector3(), new Vector3());

		Vector3 localInertiafirst = new Vector3(0, 0, 0);
		BoxShape boxShapefirst = new BoxShape(new Vector3(40, 6, 40), 4);

		Geometry boxGeomfirst = bullet.createGeometry(boxShapefirst, 0,
				localInertiafirst);
		MotionState statefirst = new MotionState();
		statefirst.worldTransform = new Transform(new Vector3(25, 35, 40));

		backwall = bullet.createAndAddRigidBody(boxGeomfirst, statefirst, 1f,
				1f, 1f, 5, GameObjectsTypes.Castle, -1, -1,
				new Vector3(), new Vector3(), new Vector3());

		// Coin box and cylinder share the vector (5.7, 5.7, 1.3); the five-coin set uses 5.5 for
		// the third component.
		coinShape = new BoxShape(new Vector3(5.7f, 5.7f, 1.3f), 12);
		coinShapeCyl = new CylinderShape(new Vector3(5.7f, 5.7f, 1.3f), 17);
		prize5CoinShape = new CylinderShape(new Vector3(5.7f, 5.7f, 5.5f), 18);

		bearShapeHull = new ConvexHullShape(new float[] { 4.6380854f,
				5.5475507f, -6.3802023f, 6.703188f, -2.5530915f, -6.3802023f,
				-6.7031894f, -2.55309f, -6.3802023f, -4.638084f, 5.5475535f,
				-6.3802023f, -8.479825f, -3.6266007f, -2.1879284f, -5.867379f,
				5.5924006f, -2.1879284f, 5.8673806f, 5.5923977f, -2.1879284f,
				8.479825f, -3.6266026f, -2.1879284f, 8.479825f, -1.34649f,
				1.985451f, -8.479825f, -1.3464885f, 1.985451f, 4.5218163f,
				5.014271f, 2.0156264f, -4.5218134f, 5.0142736f, 2.0156264f,
				-4.553985f, 4.2561646f, 7.6571293f, -3.207642f, -0.6403935f,
				7.6571293f, 4.553988f, 4.2561617f, 7.6571293f, 3.207642f,
				-0.6403935f, 7.6571293f, -0.0F, -4.7641306f, -7.9213295f,
				1.5e-06F, 6.1902466f, -7.011456f, 1.5e-06F, 6.5952015f,
				-2.604288f, -0.0F, -4.7641306f, -2.604288f, -0.0F, -1.8921765f,
				2.380185f, 1.5e-06F, 5.5386467f, 2.3198354f, 1.5e-06F,
				4.799349f, 8.0280485f, -0.0F, -1.048851f, 8.0280485f },
				new short[] { 2, 3, 5, 2, 5, 4, 0, 1, 7, 0, 7, 6, 6, 7, 8, 6, 8,
						10, 4, 5, 11, 4, 11, 9, 9, 11, 12, 9, 12, 13, 10, 8, 15,
						10, 15, 14, 0, 17, 16, 0, 16, 1, 17, 3, 2, 17, 2, 16, 3,
						17, 18, 3, 18, 5, 17, 0, 6, 17, 6, 18, 1, 16, 19, 1, 19,
						7, 16, 2, 4, 16, 4, 19, 7, 19, 20, 7, 20, 8, 19, 4, 9,
						19, 9, 20, 5, 18, 21, 5, 21, 11, 18, 6, 10, 18, 10, 21,
						11, 21, 22, 11, 22, 12, 21, 10, 14, 21, 14, 22, 8, 20,
						23, 8, 23, 15, 20, 9, 13, 20, 13, 23, 15, 23, 22, 15,
						22, 14, 23, 13, 12, 23, 12, 22 }, 8);

		// The star hull has 7 vertices: a five-point outline at z 0 with apexes at z 3.6 and -3.6.
		starShapeHull = new ConvexHullShape(new float[] { -0.0F, -1e-06F, 3.6F,
				5.290081F, -7.281147F, 0.0F, -5.290053F, -7.281168F, 0.0F,
				-8.559517F, 2.781138F, 0.0F, 8.559506F, 2.781171F, 0.0F,
				-1.1e-05F, 9.000004F, 0.0F, 0.0F, 0.0F, -3.6F }, new short[] {
				0, 3, 2, 0, 2, 1, 4, 0, 1, 5, 0, 4, 0, 5, 3, 1, 2, 6, 1, 6, 4,
				4, 6, 5, 2, 3, 6, 3, 5, 6 }, 6);

		// Coin hull: 11 points around each face at z -1.315 and 1.315 plus the two face centres,
		// 24 vertices in all; the prize coin hull has the same layout at radius 6.5 and z plus or
		// minus 1.5.
		coinShapeHull = new ConvexHullShape(new float[] { 1.112013F,
				5.5904803F, -1.315F, 4.030504F, 4.0305157F, -1.315F, 5.5904803F,
				1.112013F, -1.315F, 5.266116F, -2.1812873F, -1.315F, 3.1667488F,
				-4.7393675F, -1.315F, -0.0F, -5.7F, -1.315F, -3.1667488F,
				-4.7393675F, -1.315F, -5.266116F, -2.1812873F, -1.315F,
				-5.5904803F, 1.1120244F, -1.315F, -4.030504F, 4.0305157F,
				-1.315F, -1.6953509F, 5.5904803F, -1.315F, 1.1120244F,
				5.590469F, 1.315F, 4.0305157F, 4.030493F, 1.315F, 5.5904803F,
				1.1120017F, 1.315F, 5.2661047F, -2.1813102F, 1.315F, 3.1667488F,
				-4.739379F, 1.315F, 0.0F, -5.7F, 1.315F, -3.1667376F,
				-4.7393904F, 1.315F, -5.2661047F, -2.1813216F, 1.315F,
				-5.5904803F, 1.1119902F, 1.315F, -4.030504F, 4.0000663F, 1.315F,
				-1.7229846F, 5.5786014F, 1.315F, 0.0F, 0.0F, -1.315F, 0.0F,
				-0.0F, 1.315F }, new short[] { 10, 0, 22, 23, 11, 21, 22, 0,
				1, 23, 12, 11, 22, 1, 2, 23, 13, 12, 22, 2, 3, 23, 14, 13, 22,
				3, 4, 23, 15, 14, 22, 4, 5, 23, 16, 15, 22, 5, 6, 23, 17, 16,
				22, 6, 7, 23, 18, 17, 22, 7, 8, 23, 19, 18, 23, 20, 19, 22, 8,
				9, 23, 21, 20, 22, 9, 10, 0, 11, 12, 0, 12, 1, 1, 12, 13, 1,
				13, 2, 2, 13, 14, 2, 14, 3, 3, 14, 15, 3, 15, 4, 4, 15, 16, 4,
				16, 5, 5, 16, 17, 5, 17, 6, 6, 17, 18, 6, 18, 7, 7, 18, 19, 7,
				19, 8, 8, 19, 20, 8, 20, 9, 9, 20, 21, 9, 21, 10, 0, 10, 21, 0,
				21, 11 }, 19);

		prizeCoinShape = new ConvexHullShape(new float[] { 1.2680849F,
				6.375109F, -1.5F, 4.596189F, 4.596202F, -1.5F, 6.375109F,
				1.2680849F, -1.5F, 6.00522F, -2.487433F, -1.5F, 3.6112049F,
				-5.404542F, -1.5F, -0.0F, -6.5F, -1.5F, -3.6112049F,
				-5.404542F, -1.5F, -6.00522F, -2.487433F, -1.5F, -6.375109F,
				1.268098F, -1.5F, -4.596189F, 4.596202F, -1.5F, -1.9332949F,
				6.375109F, -1.5F, 1.268098F, 6.375096F, 1.5F, 4.596202F,
				4.596176F, 1.5F, 6.375109F, 1.268072F, 1.5F, 6.0052066F,
				-2.487459F, 1.5F, 3.6112049F, -5.404555F, 1.5F, 0.0F, -6.5F,
				1.5F, -3.6111917F, -5.4045677F, 1.5F, -6.0052066F, -2.4874718F,
				1.5F, -6.375109F, 1.268059F, 1.5F, -4.596189F, 4.561479F, 1.5F,
				-1.9648069F, 6.3615627F, 1.5F, 0.0F, 0.0F, -1.5F, 0.0F, -0.0F,
				1.5F }, new short[] { 10, 0, 22, 23, 11, 21, 22, 0, 1, 23, 12,
				11, 22, 1, 2, 23, 13, 12, 22, 2, 3, 23, 14, 13, 22, 3, 4, 23,
				15, 14, 22, 4, 5, 23, 16, 15, 22, 5, 6, 23, 17, 16, 22, 6, 7,
				23, 18, 17, 22, 7, 8, 23, 19, 18, 23, 20, 19, 22, 8, 9, 23, 21,
				20, 22, 9, 10, 0, 11, 12, 0, 12, 1, 1, 12, 13, 1, 13, 2, 2, 13,
				14, 2, 14, 3, 3, 14, 15, 3, 15, 4, 4, 15, 16, 4, 16, 5, 5, 16,
				17, 5, 17, 6, 6, 17, 18, 6, 18, 7, 7, 18, 19, 7, 19, 8, 8, 19,
				20, 8, 20, 9, 9, 20, 21, 9, 21, 10, 0, 10, 21, 0, 21, 11 }, 20);

		// Slitok hull of eight corners: a 24 by 12 base at z -2 and a 22 by 10 top at z 2.
		slitokShape = new ConvexHullShape(new float[] { -12.0F, 6.0F, -2.0F,
				-12.0F, -6.0F, -2.0F, 12.0F, -6.0F, -2.0F, 12.0F, 6.0F, -2.0F,
				-11.0F, 5.0F, 2.0F, -11.0F, -5.0F, 2.0F, 11.0F, -5.0F, 2.0F,
				11.0F, 5.0F, 2.0F }, new short[] { 0, 1, 2, 0, 2, 3, 4, 7, 6,
				4, 6, 5, 0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2, 2, 6, 7, 2, 7, 3,
				4, 0, 3, 4, 3, 7 }, 7);

		// The trailing int differs for every shape built in this class, running from 1 to 20 with
		// 5 unused.
		prizeDiceShape = new BoxShape(new Vector3(4, 4, 4), 14);
		prizeRingShape = new BoxShape(new Vector3(5, 5, 1.5f), 11);
		crystalShape = new ConeShape(5.7f, 10.0f, 13);
		bombShape = new SphereShape(5.5f, 15);

		// SHAPES STORAGE
		if (crystalGeom == null) {
			crystalGeom = bullet.createGeometry(crystalShape, 0.1f,
					MainAct.localInertia);
		}

		if (coinGeom == null) {
			coinGeom = bullet.createGeometry(coinShape, 0.1f, MainAct.localInertia);
		}
		if (coinGeomCyl == null) {
			coinGeomCyl = bullet
					.createGeometry(coinShapeCyl, 0.1f, MainAct.localInertia);
		}
		if (coinGeomHull == null) {
			coinGeomHull = bullet.createGeometry(coinShapeHull, 0.1f,
					MainAct.localInertia);
		}
		if (prizeCoinGeom == null) {
			// Prize geometries get three random values in [0, 1) as their vector argument, where
			// coins and the bomb share MainAct.localInertia.
			prizeCoinGeom = bullet
					.createGeometry(prizeCoinShape, 0.15f, new Vector3(
							random.nextFloat(), random.nextFloat(),
							random.nextFloat()));
		}
		if (bombGeom == null) {
			bombGeom = bullet.createGeometry(bombShape, 0.5f, MainAct.localInertia);
		}
		if (slitokGeom == null) {
			slitokGeom = bullet.createGeometry(slitokShape, 0.2f, new Vector3(
					0, 0, 0));
		}
		if (prizeDice == null) {
			prizeDice = bullet.createGeometry(prizeDiceShape, 0.05f,
					new Vector3(random.nextFloat(), random.nextFloat(),
							random.nextFloat()));
		}
		if (prize5CoinGeom == null) {
			prize5CoinGeom = bullet.createGeometry(prize5CoinShape, 0.15f,
					new Vector3(random.nextFloat(), random.nextFloat(),
							random.nextFloat()));
		}

		if (prizeRingGeom == null) {
			prizeRingGeom = bullet
					.createGeometry(prizeRingShape, 0.1f, new Vector3(
							random.nextFloat(), random.nextFloat(),
							random.nextFloat()));
		}
		if (starGeom == null) {
			starGeom = bullet.createGeometry(starShapeHull, 0.1f, new Vector3(
					random.nextFloat(), random.nextFloat(), random.nextFloat()));
		}
		if (bearGeom == null) {
			bearGeom = bullet.createGeometry(bearShapeHull, 0.05f, new Vector3(
					0, 0, 0));
		}

		// A saved state shorter than 7 characters counts as absent, and a fresh coin grid is built
		// instead.
		if (preferences.getString("state", null) != null
				&& preferences.getString("state", null).length() >= 7) {
			// split drops the trailing empty piece, so n records give 8n numbers; Float.valueOf
			// throws NumberFormatException on any malformed piece.
			String[] flostr = preferences.getString("state", null)
					.split("<");
			float[] floats = new float[flostr.length];
			for (int i = 0; i < floats.length; i++) {
				floats[i] = Float.valueOf(flostr[i]);
			}
			for (int i = 0; i < floats.length; i += 8) {
				// Records with NaN in any position or rotation value are skipped; the type slot is
				// not checked.
				if (Float.isNaN(floats[i + 1]) || Float.isNaN(floats[i + 2])
						|| Float.isNaN(floats[i + 3])
						|| Float.isNaN(floats[i + 4])
						|| Float.isNaN(floats[i + 5])
						|| Float.isNaN(floats[i + 6])
						|| Float.isNaN(floats[i + 7])) {
					continue;
				}
				Geometry tmpGeom;
				RigidBody tmpRigBody;
				// The type was stored as a float and is cast back; unknown types fall to the final
				// else and are skipped.
				int tmpType = (int) floats[i];
				int materialID = 0;
				int meshID = 0;
				Vector3 graphScaling = new Vector3(1, 1, 1);
				if (tmpType == GameObjectsTypes.Coin) {
					tmpGeom = coinGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.coin)).nativeIndex[0];
					materialID = MaterialHash.coin;
					// Coin graphics are 5.7 / Scaling * 2.05 across and 1.1 / Scaling * 2 * 3.9
					// thick; generated and prize-spawned coins use the same vector.
					graphScaling = new Vector3(
							(5.7f / renderer.Scaling) * 2.05f,
							(5.7f / renderer.Scaling) * 2.05f,
							(1.1f / renderer.Scaling * 2f) * 3.9f);
				} else if (tmpType == GameObjectsTypes.FireCoin) {
					tmpGeom = prizeCoinGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.coin)).nativeIndex[0];
					materialID = MaterialHash.hotcoin;
					// Fire and prize coins use a fixed 10 for z, not divided by renderer.Scaling.
					graphScaling = new Vector3(
							(6.5f / renderer.Scaling) * 2.0f,
							(6.5f / renderer.Scaling) * 2.0f, 10.0f);
				} else if (tmpType == GameObjectsTypes.PrizeCoinBlue || tmpType == GameObjectsTypes.PrizeCoinRed
						|| tmpType == GameObjectsTypes.PrizeCoinGreen
						|| tmpType == GameObjectsTypes.PrizeCoinWhite || tmpType == GameObjectsTypes.PrizeCoinFrost) {
					tmpGeom = prizeCoinGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.coin)).nativeIndex[0];
					// Types 50 to 54 use materials 9 to 13, for example 52 gives 52 + 9 - 50 = 11.
					materialID = tmpType + MaterialHash.coinred - GameObjectsTypes.PrizeCoinRed;
					graphScaling = new Vector3(
							(6.5f / renderer.Scaling) * 2.0f,
							(6.5f / renderer.Scaling) * 2.0f, 10.0f);
				} else if (tmpType == GameObjectsTypes.Bomb) {
					tmpGeom = bombGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.bomb)).nativeIndex[0];
					materialID = MaterialHash.bomb;
					graphScaling = new Vector3(11f / renderer.Scaling,
							11f / renderer.Scaling, 11f / renderer.Scaling);
				} else if (tmpType == GameObjectsTypes.Slitok) {
					tmpGeom = slitokGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.slitok)).nativeIndex[0];
					materialID = MaterialHash.slitok;
					graphScaling = new Vector3(1f / renderer.Scaling,
							1f / renderer.Scaling, 1f / renderer.Scaling);
				} else if (tmpType == GameObjectsTypes.DiceBlue || tmpType == GameObjectsTypes.DiceRed
						|| tmpType == GameObjectsTypes.DiceGreen
						|| tmpType == GameObjectsTypes.DiceWhite) {
					tmpGeom = prizeDice;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.cube)).nativeIndex[0];
					// Types 5 to 8 use materials 18 to 21, for example 7 gives 7 + 18 - 5 = 20.
					materialID = tmpType + MaterialHash.cuber - GameObjectsTypes.DiceRed;
					graphScaling = new Vector3(8.0f / renderer.Scaling,
							8.0f / renderer.Scaling, 8.0f / renderer.Scaling);
				} else if (tmpType == GameObjectsTypes.RingBlue || tmpType == GameObjectsTypes.RingRed
						|| tmpType == GameObjectsTypes.RingGreen
						|| tmpType == GameObjectsTypes.RingWhite) {
					tmpGeom = prizeRingGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.ring)).nativeIndex[0];
					// Types 9 to 12 use materials 14 to 17, for example 11 gives 16.
					materialID = tmpType + MaterialHash.ringred - GameObjectsTypes.RingRed;
					graphScaling = new Vector3(10.0f / renderer.Scaling,
							10.0f / renderer.Scaling, 10.0f / renderer.Scaling);
				} else if (tmpType == GameObjectsTypes.SetOfFiveCoins) {
					tmpGeom = prize5CoinGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.coin)).nativeIndex[0];
					materialID = MaterialHash.coin;
					graphScaling = new Vector3(
							(5.7f / renderer.Scaling) * 2.05f,
							(5.7f / renderer.Scaling) * 2.05f,
							(5.5f / renderer.Scaling * 2f) * 3.9f);
				} else if (tmpType == GameObjectsTypes.StarBlue || tmpType == GameObjectsTypes.StarRed
						|| tmpType == GameObjectsTypes.StarGreen
						|| tmpType == GameObjectsTypes.StarWhite) {
					tmpGeom = starGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.star)).nativeIndex[0];
					// Types 27 to 30 use materials 3 to 6, for example 29 gives 5.
					materialID = tmpType + MaterialHash.starobjr - GameObjectsTypes.StarRed;
					graphScaling = new Vector3(1.0f / renderer.Scaling,
							1.0f / renderer.Scaling, 1.0f / renderer.Scaling);
				} else if (tmpType == GameObjectsTypes.CrystalBlue || tmpType == GameObjectsTypes.CrystalRed
						|| tmpType == GameObjectsTypes.CrystalGreen
						|| tmpType == GameObjectsTypes.CrystalWhite) {
					tmpGeom = crystalGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.crystal)).nativeIndex[0];
					// Types 13 to 16 use materials 24 to 27, for example 15 gives 26.
					materialID = tmpType + MaterialHash.crystalr - GameObjectsTypes.CrystalRed;
					graphScaling = new Vector3(10.259999f / renderer.Scaling,
							10.259999f / renderer.Scaling, 10f / renderer.Scaling);
				} else if (tmpType == GameObjectsTypes.BearBlue || tmpType == GameObjectsTypes.BearRed
						|| tmpType == GameObjectsTypes.BearGreen
						|| tmpType == GameObjectsTypes.BearWhite) {
					tmpGeom = bearGeom;
					meshID = ((MeshGeometry) meshManager.get(MeshHash.bear)).nativeIndex[0];
					// Types 23 to 26 use materials 29 to 32, for example 25 gives 31.
					materialID = tmpType + MaterialHash.bearr - GameObjectsTypes.BearRed;
					graphScaling = new Vector3(1.5f / renderer.Scaling,
							1.5f / renderer.Scaling, 1.5f / renderer.Scaling);
				} else {
					continue;
				}
				MotionState stateTMP = new MotionState();
				stateTMP.worldTransform = new Transform(new Vector3(floats[i
						+ 1], floats[i + 2], floats[i + 3]));
				// Saved slots 5, 6 and 7 are passed first and slot 4 last, so the value from
				// offset 18 becomes the fourth Quaternion argument and offsets 19 to 21 the first
				// three.
				stateTMP.worldTransform.rotation = new Quaternion(
						floats[i + 5], floats[i + 6], floats[i + 7], floats[i
								+ 4]);
				// Every restored body, bombs and prizes included, gets the coin constants and the
				// value 1 in the sixth argument, where walls use 4 and static bodies 5.
				tmpRigBody = bullet
						.createAndAddRigidBody(
								tmpGeom,
								stateTMP,
								coinLinDumping,
								coinAngDumping,
								coinFrict,
								1,
								tmpType,
								meshID,
								materialID,
								graphScaling, new Vector3(), new Vector3());

				// A restored bomb becomes the tracked bomb; it is recognised by its geometry,
				// since every bomb shares bombGeom.
				if (tmpGeom.equals(bombGeom)) {
					bomb = tmpRigBody;
				}
				if (tmpType == GameObjectsTypes.FireCoin) {
					fireCoinBody = tmpRigBody;
				}
			}
		} else {
			// GENERATE COINS
			for (int x = 0; x < 6; x++) {
				// Fresh board: a 6 by 5 grid of 30 coins, with x at -5, 7, 19, 31, 43, 55 and y at
				// -55, -43, -31, -19, -7, all at z 1.
				for (int y = -5; y < 0; y++) {
					MotionState coinState = new MotionState();
					coinState.worldTransform = new Transform(new Vector3(
							(x * 12.0f - 5.0f) / scale, (y * 12 + 5) / scale,
							1.0f / scale));
					coinState.worldTransform.rotation = new Quaternion(0.0f,
							0.0f, fMath.sinDeg(0.0f / 2.0f),
							fMath.cosDeg(0.0f / 2.0f));
					bullet
							.createAndAddRigidBody(
									coinGeom,
									coinState,
									coinLinDumping,
									coinAngDumping,
									coinFrict,
									1,
									GameObjectsTypes.Coin,
									((MeshGeometry) meshManager.get(MeshHash.coin)).nativeIndex[0],
									MaterialHash.coin,
									new Vector3((5.7f / renderer.Scaling) * 2.05f,
											(5.7f / renderer.Scaling) * 2.05f,
											(1.1f / renderer.Scaling * 2f) * 3.9f),
									new Vector3(), new Vector3());
				}
			}
		}

		// Counters are restored after the bodies; missing keys fall back to a new game's values
		// (score 0, bombs 0, target 50, cash 50, level 1).
		bullet.Scores = preferences.getInt("scor", 0);
		bombCount = preferences.getInt("bombCount", 0);
		// The bomb button and its count are shown only while bombs are in stock.
		if (bombCount > 0) {
			hud.setNumber(bombCount, HUDHash.bombT);
			hud.visible(16, true);
			hud.visibleText(HUDHash.bombT, true);
		} else {
			hud.visible(16, false);
			hud.visibleText(HUDHash.bombT, false);
		}

		bullet.CoinsToGo = preferences.getInt("ctg", 50);
		hud.setControlPos(HUDHash.scoreLine, 50.0f - (40.0f - 40.0f * bullet.Scores
				/ bullet.CoinsToGo)
				/ 2.0f, 92.5f);
		hud.setControlWidth(HUDHash.scoreLine, 40.0f * bullet.Scores
				/ bullet.CoinsToGo);
		hud.setControlPos(HUDHash.coinstoGoLine0, 50.0f + (40.0f - 40.0f * (bullet.CoinsToGo - bullet.Scores)
				/ bullet.CoinsToGo)
				/ 2.0f, 92.5f);
		hud.setControlWidth(HUDHash.coinstoGoLine0, 40.0f * (bullet.CoinsToGo - bullet.Scores)
				/ bullet.CoinsToGo);
		indicatorColor[0] = 1.0f;
		indicatorColor[1] = 0;
		indicatorColor[2] = 0;
		RGBrotation(indicatorColor, -90.0f * bullet.Scores
				/ bullet.CoinsToGo);
		hud.setRGBAC(HUDHash.scoreLine, indicatorColor[0], indicatorColor[1], indicatorColor[2],
				1.0f);

		// The offline bonus works as in onResume, but Cash is reloaded from preferences before the
		// caps, so they apply to the saved cash; a negative total is then raised to 0.
		offlineMoney = (int) ((System.currentTimeMillis() - preferences
				.getLong("lasttime", System.currentTimeMillis())) / (1000L * 60L * 9L));

		bullet.Cash = preferences.getInt("cash", 50);

		if (offlineMoney > 50) {
			offlineMoney = 50;
		} else {
			if (offlineMoney < 0) {
				offlineMoney = 0;
			}
		}
		if (bullet.Cash > 50) {
			offlineMoney = 0;
		} else {
			if (bullet.Cash + offlineMoney > 50) {
				offlineMoney = 50 - bullet.Cash;
			}
		}
		hud.setNumber(offlineMoney, HUDHash.shortInfo);
		bullet.Cash += offlineMoney;
		if (bullet.Cash < 0) {
			bullet.Cash = 0;
		}
		if (bullet.Cash < 1) {
			hud.setRGBAC(HUDHash.cash, 0.61f, 0.61f,
					0.61f, 1.0f);
			hud.setRGBAT(HUDHash.cashT, 1.0f, ((float) 169) / 255f, ((float) 83) / 255f,
					1.0f);
			hud.setRGBAT(HUDHash.regentime, 1.0f, ((float) 169) / 255f, ((float) 83) / 255f,
					1.0f);
		} else {
			hud.setRGBAC(HUDHash.cash, 1.0f, 1.0f, 1.0f, 1.0f);
			hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
		}

		bullet.LevelNum = preferences.getInt("lvl", 1);
		// The regeneration base follows the restored level: level 10 gives 40000 - 4000 = 36000
		// ms.
		initialRegentime = 40000 - bullet.LevelNum * 400;
		if (initialRegentime < 20000) {
			initialRegentime = 20000;
		}
		hud.setNumber(bullet.LevelNum, HUDHash.levelnum);
		hud.setNumber(bullet.CoinsToGo, HUDHash.coinstogoT);
		hud.setNumber(bullet.Scores, HUDHash.scoreT);
		hud.setNumber(bullet.Cash, HUDHash.cashT);

		hud.setControlPos(HUDHash.scoreLine, 50.0f - (40.0f - 40.0f * bullet.Scores
				/ bullet.CoinsToGo)
				/ 2.0f, 92.5f);
		hud.setControlWidth(HUDHash.scoreLine, 40.0f * bullet.Scores
				/ bullet.CoinsToGo);
		hud.setControlPos(HUDHash.coinstoGoLine0, 50.0f + (40.0f - 40.0f * (bullet.CoinsToGo - bullet.Scores)
				/ bullet.CoinsToGo)
				/ 2.0f, 92.5f);
		hud.setControlWidth(HUDHash.coinstoGoLine0, 40.0f * (bullet.CoinsToGo - bullet.Scores)
				/ bullet.CoinsToGo);
		indicatorColor[0] = 1.0f;
		indicatorColor[1] = 0;
		indicatorColor[2] = 0;
		RGBrotation(indicatorColor, -90.0f * bullet.Scores
				/ bullet.CoinsToGo);
		hud.setRGBAC(HUDHash.scoreLine, indicatorColor[0], indicatorColor[1], indicatorColor[2],
				1.0f);

		// Prize counts default to twenty zeros; the string fills prizeCalc row by row, so index 6
		// goes to [1][2].
		int[] tmpArr = stringToIntArray(preferences.getString("pr",
				"0<0<0<0<0<0<0<0<0<0<0<0<0<0<0<0<0<0<0<0"));
		int tmpcounter = 0;
		for (int i = 0; i < prizeCalc.length; i++) {
			for (int j = 0; j < 4; j++) {
				prizeCalc[i][j] = tmpArr[tmpcounter];
				tmpcounter++;
			}
		}
		// The collection counts on layer 2 are redrawn from the restored rows.
		hud.setNumber(prizeCalc[0][0], 17);
		hud.setNumber(prizeCalc[0][1], 18);
		hud.setNumber(prizeCalc[0][2], 19);
		hud.setNumber(prizeCalc[0][3], 20);
		hud.setNumber(prizeCalc[1][0], 21);
		hud.setNumber(prizeCalc[1][1], 22);
		hud.setNumber(prizeCalc[1][2], 23);
		hud.setNumber(prizeCalc[1][3], 24);
		hud.setNumber(prizeCalc[2][0], 25);
		hud.setNumber(prizeCalc[2][1], 26);
		hud.setNumber(prizeCalc[2][2], 27);
		hud.setNumber(prizeCalc[2][3], 28);
		hud.setNumber(prizeCalc[3][0], 29);
		hud.setNumber(prizeCalc[3][1], 30);
		hud.setNumber(prizeCalc[3][2], 31);
		hud.setNumber(prizeCalc[3][3], 32);
		hud.setNumber(prizeCalc[4][0], 33);
		hud.setNumber(prizeCalc[4][1], 34);
		hud.setNumber(prizeCalc[4][2], 35);
		hud.setNumber(prizeCalc[4][3], 36);

		// A single simulation call with a step of 0.001 and the renderer's fixed time step, made
		// after every body has been added.
		bullet.doSimulation(0.001f, 1, renderer.fixedTimeStep);
	}

	/**
	 * Joins the values with '<' after each one, the last included: {1.5f, 2f} becomes "1.5<2.0<".
	 * Float.valueOf parses Float.toString output back, and NaN is written as NaN, which
	 * resumeBulletState detects.
	 */
	public String floatArrayToString(float[] arr) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arr.length; i++) {
			sb.append(arr[i]);
			sb.append("<");
		}
		return sb.toString();
	}

	/**
	 * Same format for ints: {3, 0} becomes "3<0<".
	 */
	public String intArrayToString(int[] arr) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arr.length; i++) {
			sb.append(arr[i]);
			sb.append("<");
		}
		return sb.toString();
	}

	/**
	 * Inverse of intArrayToString: "3<0<" splits to {"3", "0"} because split drops trailing empty
	 * strings; any non-numeric piece makes Integer.valueOf throw NumberFormatException.
	 */
	public int[] stringToIntArray(String str) {
		String[] intstr = str.split("<");
		int[] ints = new int[intstr.length];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = Integer.valueOf(intstr[i]);
		}
		return ints;
	}

	/**
	 * Gives the HUD the event first. It then pays for a coin drop on a finger lift in the game
	 * layer when the HUD did not take the event, Cash is positive, no level-up is pending and
	 * stamina is at least 20. It returns false only when a drop was queued, and true otherwise.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		boolean retval = true;
		boolean hudOntouchRetVal = hud.onTouch(event);
		if (event.getAction() == MotionEvent.ACTION_UP
				&& hud.getLayer() == 1 && !hudOntouchRetVal
				&& bullet.Cash > 0 && !level_up && stamina >= 20) {
			// The tap is projected into the world and its x held between 5 and 45: a tap that maps
			// to x 60 drops at 45.
			renderer.showPos(event.getX(), event.getY(), 0.0f, touchPointWorld);
			if (touchPointWorld.x < 5.0f) {
				touchPointWorld.x = 5.0f;
			}
			if (touchPointWorld.x > 45.0f) {
				touchPointWorld.x = 45.0f;
			}
			// Coin geometries are created here if still null, as in resumeBulletState.
			if (coinGeom == null) {
				coinGeom = bullet.createGeometry(coinShape, 0.1f, localInertia);
			}
			if (coinGeomCyl == null) {
				coinGeomCyl = bullet.createGeometry(coinShapeCyl, 0.1f,
						localInertia);
			}
			if (coinGeomHull == null) {
				coinGeomHull = bullet.createGeometry(coinShapeHull, 0.1f,
						localInertia);
			}

			// The coin is paid for at once and the cash colours updated; with Cash 1, the drop
			// leaves 0 and greys the icon.
			bullet.Cash--;
			if (bullet.Cash < 1) {
				hud.setRGBAC(HUDHash.cash, 0.61f, 0.61f,
						0.61f, 1.0f);
				hud.setRGBAT(HUDHash.cashT, 1.0f, ((float) 169) / 255f,
						((float) 83) / 255f, 1.0f);
				hud.setRGBAT(HUDHash.regentime, 1.0f, ((float) 169) / 255f,
						((float) 83) / 255f, 1.0f);
			} else {
				hud.setRGBAC(HUDHash.cash, 1.0f, 1.0f, 1.0f, 1.0f);
				hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f, ((float) 40) / 255f,
						((float) 33) / 255f, 1.0f);
				hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f, ((float) 40) / 255f,
						((float) 33) / 255f, 1.0f);
			}
			hud.setNumber(bullet.Cash, HUDHash.cashT);
			// The drop is only flagged; this handler creates no body.
			need_to_add = true;
			retval = false;
		}
		return retval;
	}

	/**
	 * Starts play at once if content, the logic thread object and a physics world are ready, going
	 * to layer 4 when an offline bonus is pending and to layer 1 otherwise. If not, it pauses,
	 * starts level content loading with layers 7 and 7, resets the Start highlight, and starts a
	 * thread that waits for the loader, rebuilds the world with resumeBulletState, and then
	 * resumes play with the same layer choice.
	 */
	private void loadAndStartLevel(int levelToStart) {
		if (texManager.dirtyCount() == 0 && meshManager.dirtyCount() == 0
				&& runBullt != null && bullet.getPhysicsWorlds().size() > 0) {
			gameState = gameState_running;
			if (offlineMoney > 0) {
				offlineMoney = 0;
				hud.setLayer(4);
			} else {
				hud.setLayer(1);
			}
		} else {
			gameState = gameState_paused;
			// show loading indication
			contentLoader.loadLevelContent(this.getApplicationContext(),
					levelToStart, 7, 7);
			hud.setMagnifyT(HUDHash.startT, 2.0f);
			hud.visible(HUDHash.trail, false);
			Thread t = new Thread("ContentLoader-Poll") {
				public void run() {
					// wait until the content loader reports it has finished
					while (contentLoader.state != contentLoader.contentLoader_notRunning) {
					}
					// Runs only once the loader is idle, since resumeBulletState reads mesh ids
					// from meshManager.
					resumeBulletState();
					gameState = gameState_running;
					if (offlineMoney > 0) {
						offlineMoney = 0;
						hud.setLayer(4);
					} else {
						hud.setLayer(1);
					}
				}
			};
			t.start();
		}
	}

	/**
	 * Handles HUD control events. On ACTION_UP, a press less than 100 ms after the last accepted
	 * one is dropped; otherwise the block for the current layer acts on it, and retval ends true
	 * for a handled control and false for an unhandled one. The layer blocks are separate ifs
	 * checked in ascending order, so a press that moves to a higher layer is checked again by that
	 * layer's block in the same call. Other actions only drive the menu highlight.
	 */
	public boolean HUDControlPressed(int controlID, MotionEvent event) {
		boolean retval = true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (System.currentTimeMillis() - lastTimePressedHUD > 100l) {
				retval = false;
				lastTimePressedHUD = System.currentTimeMillis();

				if (hud.getLayer() == 1) {
					// Control 17 on the game layer raises both the frost and bomb coin flags.
					if (controlID == 17) {
						dropFrostCoin = true;
						dropBombCoin = true;
						retval = true;
					}
					if (controlID == HUDHash.showPrizes) {
						hud.setLayer(2);
						retval = true;
					}
					// Spends one bomb when any are left, and hides the button and count once none
					// remain.
					if (controlID == 16) {
						if (bombCount > 0) {
							bombCount--;
							requestDropBomb();
							hud.setNumber(bombCount, HUDHash.bombT);
						}
						if (bombCount <= 0) {
							hud.setNumber(bombCount, HUDHash.bombT);
							hud.visible(16, false);
							hud.visibleText(HUDHash.bombT, false);
						}
						retval = true;
					}
				}
				if (hud.getLayer() == 2) {

					// A sell button opens layer 3 only when its row holds a full set; with a zero
					// anywhere in the row, the press is still reported as handled but nothing
					// happens.
					if (controlID == HUDHash.diceSell || controlID == HUDHash.ringSell || controlID == HUDHash.crystalSell
							|| controlID == HUDHash.bearSell || controlID == HUDHash.starSell) {
						if (controlID == HUDHash.diceSell) {
							if (min(prizeCalc[0]) > 0) {
								hud.setLayer(3);
								setSellHudVisiblity(controlID);
							}
						} else {
							if (controlID == HUDHash.ringSell) {
								if (min(prizeCalc[1]) > 0) {
									hud.setLayer(3);
									setSellHudVisiblity(controlID);
								}
							} else {
								if (controlID == HUDHash.crystalSell) {
									if (min(prizeCalc[2]) > 0) {
										hud.setLayer(3);
										setSellHudVisiblity(controlID);
									}
								} else {
									if (controlID == HUDHash.bearSell) {
										if (min(prizeCalc[3]) > 0) {
											hud.setLayer(3);
											setSellHudVisiblity(controlID);
										}
									} else {
										if (controlID == HUDHash.starSell) {
											if (min(prizeCalc[4]) > 0) {
												hud.setLayer(3);
												setSellHudVisiblity(controlID);
											}
										}
									}
								}
							}
						}
						retval = true;
					}

					if (controlID == HUDHash.backToGame) {
						hud.setLayer(1);
						retval = true;
					}
				}
				if (hud.getLayer() == 3) {
					if (controlID == HUDHash.Inc) {
						incPressed();
						retval = true;
					}
					if (controlID == HUDHash.Dec) {
						decPressed();
						retval = true;
					}
					// Sells the chosen sets before returning to layer 2.
					if (controlID == HUDHash.confirmSell) {
						sellCollection();
						hud.setLayer(2);
						retval = true;
					}
					if (controlID == HUDHash.cancelSell) {
						hud.setLayer(2);
						retval = true;
					}
				}
				if (hud.getLayer() == 4) {
					if (controlID == HUDHash.Ok) {
						hud.setLayer(1);
						retval = true;
					}
				}
				if (hud.getLayer() == 6) {
					if (controlID == HUDHash.start) {
						// Start always asks for level 1; the trail and the Start text are reset
						// because the press ends the highlight.
						loadAndStartLevel(1);
						hud.setMagnifyT(HUDHash.startT, 2.0f);
						hud.visible(HUDHash.trail, false);
						retval = true;
					} else {
						if (controlID == HUDHash.moregames) {
							// Opens the store search through the market app when it is present,
							// else the matching web page.
							if (hasAndroidMarketInstalled(this)) {
								Intent marketIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri
												.parse("market://search?q=pub:MRD games"));
								startActivity(marketIntent);
							} else {
								Intent marketIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri
												.parse("https://play.google.com/store/apps/developer?id=MRD games"));
								startActivity(marketIntent);
							}
							hud.setMagnifyT(HUDHash.moregamesT, 1.2f);
							hud.visible(HUDHash.trail, false);
							retval = true;
						} else {
							// Opens a store details page, through the market URI when the market
							// app is present and a web URL otherwise.
							if (controlID == HUDHash.newVersion) {
								if (hasAndroidMarketInstalled(this)) {
									Intent marketIntent = new Intent(
											Intent.ACTION_VIEW,
											Uri
													.parse("market://details?id=com.galvevo.coinplunger2"));
									startActivity(marketIntent);
								} else {
									Intent marketIntent = new Intent(
											Intent.ACTION_VIEW,
											Uri
													.parse("http://play.google.com/store/apps/details?id=com.galvevo.coinplunger2"));
									startActivity(marketIntent);
								}
								retval = true;
							}
						}
					}
				}
			}
		}
		// While a finger is down on the menu, the pressed button's text grows and the trail moves
		// under it (5 below Start and 50 wide, or 3.5 below More and 33 wide); NOT_PRESSED clears
		// both.
		if (event.getAction() != MotionEvent.ACTION_UP) {
			if (hud.getLayer() == 6) {
				if (controlID == HUDHash.start) {
					hud.setControlPos(HUDHash.trail, hud.getControlPosX(HUDHash.start), hud
							.getControlPosY(HUDHash.start) - 5.0f);
					hud.setControlWidth(HUDHash.trail, 50.0f);
					hud.setMagnifyT(HUDHash.startT, 2.2f);
					hud.setMagnifyT(HUDHash.moregamesT, 1.2f);
					hud.visible(HUDHash.trail, true);
				} else {
					if (controlID == HUDHash.moregames) {
						hud.setControlPos(HUDHash.trail, hud.getControlPosX(HUDHash.moregames), hud
								.getControlPosY(HUDHash.moregames) - 3.5f);
						hud.setControlWidth(HUDHash.trail, 33.0f);
						hud.setMagnifyT(HUDHash.moregamesT, 1.5f);
						hud.setMagnifyT(HUDHash.startT, 2.0f);
						hud.visible(HUDHash.trail, true);
					} else {
						if (controlID == HUDHash.NOT_PRESSED) {
							hud.setMagnifyT(HUDHash.startT, 2.0f);
							hud.setMagnifyT(HUDHash.moregamesT, 1.2f);
							hud.visible(HUDHash.trail, false);
						}
					}
				}
			}

		}
		return retval;
	}

	/**
	 * Removes fullColl pieces of every colour from the chosen row and pays 5 coins per set: row
	 * {3, 2, 4, 2} with fullColl 2 becomes {1, 0, 2, 0}, and Cash rises by 10. All twenty counts
	 * are then redrawn.
	 */
	public void sellCollection() {
		for (int i = 0; i < 4; i++) {
			prizeCalc[curSelling][i] = prizeCalc[curSelling][i] - fullColl;
		}
		bullet.Cash = bullet.Cash + (5 * fullColl);
		if (bullet.Cash < 1) {
			hud.setRGBAC(HUDHash.cash, 0.61f, 0.61f,
					0.61f, 1.0f);
			hud.setRGBAT(HUDHash.cashT, 1.0f, ((float) 169) / 255f, ((float) 83) / 255f,
					1.0f);
			hud.setRGBAT(HUDHash.regentime, 1.0f, ((float) 169) / 255f, ((float) 83) / 255f,
					1.0f);
		} else {
			hud.setRGBAC(HUDHash.cash, 1.0f, 1.0f, 1.0f, 1.0f);
			hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
			hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f, ((float) 40) / 255f,
					((float) 33) / 255f, 1.0f);
		}
		hud.setNumber(bullet.Cash, HUDHash.cashT);
		hud.setNumber(prizeCalc[0][0], 17);
		hud.setNumber(prizeCalc[0][1], 18);
		hud.setNumber(prizeCalc[0][2], 19);
		hud.setNumber(prizeCalc[0][3], 20);
		hud.setNumber(prizeCalc[1][0], 21);
		hud.setNumber(prizeCalc[1][1], 22);
		hud.setNumber(prizeCalc[1][2], 23);
		hud.setNumber(prizeCalc[1][3], 24);
		hud.setNumber(prizeCalc[2][0], 25);
		hud.setNumber(prizeCalc[2][1], 26);
		hud.setNumber(prizeCalc[2][2], 27);
		hud.setNumber(prizeCalc[2][3], 28);
		hud.setNumber(prizeCalc[3][0], 29);
		hud.setNumber(prizeCalc[3][1], 30);
		hud.setNumber(prizeCalc[3][2], 31);
		hud.setNumber(prizeCalc[3][3], 32);
		hud.setNumber(prizeCalc[4][0], 33);
		hud.setNumber(prizeCalc[4][1], 34);
		hud.setNumber(prizeCalc[4][2], 35);
		hud.setNumber(prizeCalc[4][3], 36);
	}

	/**
	 * Raises the sets to sell by one, up to the minimum of the row, and redraws sets and earnings:
	 * with a minimum of 3, presses go 1, 2, 3, 3.
	 */
	public void incPressed() {
		if (fullColl < min(prizeCalc[curSelling])) {
			fullColl = fullColl + 1;
		}
		hud.setNumber(fullColl, HUDHash.toSellT);
		hud.setNumber(fullColl * 5, HUDHash.toEarnT);
	}

	/**
	 * Lowers the sets by one but not below 1: from 3, presses go 2, 1, 1.
	 */
	public void decPressed() {
		if (fullColl <= min(prizeCalc[curSelling]) && fullColl >= 2) {
			fullColl = fullColl - 1;
		}
		hud.setNumber(fullColl, HUDHash.toSellT);
		hud.setNumber(fullColl * 5, HUDHash.toEarnT);
	}

	/**
	 * Shows the icon of the chosen collection (39 dice, 40 ring, 41 crystal, 42 bear, 43 star),
	 * starts the offer at the most sets that can be sold, and records the row. A dice row {4, 2,
	 * 3, 5} starts at 2 sets earning 10. Any other id changes nothing but redraws the current
	 * values.
	 */
	public void setSellHudVisiblity(int controlID) {
		if (controlID == HUDHash.diceSell) {
			hud.visible(39, true);
			hud.visible(40, false);
			hud.visible(41, false);
			hud.visible(42, false);
			hud.visible(43, false);
			fullColl = min(prizeCalc[0]);
			curSelling = 0;
		} else if (controlID == HUDHash.ringSell) {
			hud.visible(39, false);
			hud.visible(40, true);
			hud.visible(41, false);
			hud.visible(42, false);
			hud.visible(43, false);
			fullColl = min(prizeCalc[1]);
			curSelling = 1;
		} else if (controlID == HUDHash.crystalSell) {
			hud.visible(39, false);
			hud.visible(40, false);
			hud.visible(41, true);
			hud.visible(42, false);
			hud.visible(43, false);
			fullColl = min(prizeCalc[2]);
			curSelling = 2;
		} else if (controlID == HUDHash.bearSell) {
			hud.visible(39, false);
			hud.visible(40, false);
			hud.visible(41, false);
			hud.visible(42, true);
			hud.visible(43, false);
			fullColl = min(prizeCalc[3]);
			curSelling = 3;
		} else if (controlID == HUDHash.starSell) {
			hud.visible(39, false);
			hud.visible(40, false);
			hud.visible(41, false);
			hud.visible(42, false);
			hud.visible(43, true);
			fullColl = min(prizeCalc[4]);
			curSelling = 4;
		}
		hud.setNumber(fullColl, HUDHash.toSellT);
		hud.setNumber(fullColl * 5, HUDHash.toEarnT);
	}

	/**
	 * Part of HUDControlResponder; this class does nothing on update.
	 */
	@Override
	public void OnUpdate(int Layer) {
	}

	/**
	 * Registered on the Bullet wrapper in doInitFirstPart; calcScore receives an object's type and
	 * position and changes the shared static state. A reported bomb is always cleared, and the
	 * other effects depend on whether y is at or below -72.
	 */
	private static class CoinPlungerScoreCalculator implements ScoreCalculator {
		public void calcScore(int gameObjType, float x, float y, float z) {
			// Bombs are handled before the y test, so a bomb is cleared wherever it is reported.
			if (gameObjType == GameObjectsTypes.Bomb) {
				SoundManager.playSound("BombBoom", 1f, 1f);
				// A bomb off the board no longer counts down or blasts.
				bomb = null;
				baraboom = false;
			}

			if (y <= -72.0f) { // coin dropping from the playground

				// A Slitok pays 50 cash without touching the score or the bar.
				if (gameObjType == GameObjectsTypes.Slitok) { // gold bar
					bullet.Cash += 50;
					hud.setNumber(bullet.Cash, HUDHash.cashT);
					SoundManager.playSound("GoldDrop", 1f, 1f);

				} else {
					// A fire coin leaving the board clears fireCoinBody without paying anything.
					if (gameObjType == GameObjectsTypes.FireCoin) { // if coin from fire
						fireCoinBody = null;
						SoundManager.playSound("Flame", 1f, 1f);
					} else {
						if (gameObjType == GameObjectsTypes.Coin) {
							SoundManager.playSound("CoinDrop", 1f, 1f);
							bullet.Cash += 1;
							if (bullet.Cash < 1) {
								hud.setRGBAC(HUDHash.cash, 0.61f,
										0.61f, 0.61f,
										1.0f);
								hud.setRGBAT(HUDHash.cashT, 1.0f, ((float) 169) / 255f,
										((float) 83) / 255f, 1.0f);
								hud.setRGBAT(HUDHash.regentime, 1.0f, ((float) 169) / 255f,
										((float) 83) / 255f, 1.0f);
							} else {
								hud.setRGBAC(HUDHash.cash, 1.0f, 1.0f, 1.0f, 1.0f);
								hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f,
										((float) 40) / 255f, ((float) 33) / 255f,
										1.0f);
								hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f,
										((float) 40) / 255f, ((float) 33) / 255f,
										1.0f);
							}
							// Each coin adds one to the score; when Scores reaches CoinsToGo while
							// both flags are false, level_up and gate_up are set and GateUp plays,
							// as when 49 becomes 50 against a target of 50.
							bullet.Scores += 1;
							indicatorActive = true;
							indicatorLastTime += 150.0f;
							if (bullet.Scores >= bullet.CoinsToGo
									&& !MainAct.level_up && !MainAct.gate_up) {
								MainAct.level_up = true;
								MainAct.gate_up = true;
								SoundManager.playSound("GateUp", 1f, 1f);
							}
							hud.setNumber(bullet.Scores, HUDHash.scoreT);
							hud.setNumber(bullet.Cash, HUDHash.cashT);

							// Bar geometry and colour are recomputed from the new score with the
							// formulas used in doInitSecondPart.
							hud.setControlPos(HUDHash.scoreLine, 50.0f - (indicatorLength - indicatorLength
									* bullet.Scores
									/ bullet.CoinsToGo)
									/ 2.0f, 92.5f);
							hud.setControlWidth(HUDHash.scoreLine, indicatorLength
									* bullet.Scores
									/ bullet.CoinsToGo);
							hud.setControlPos(HUDHash.coinstoGoLine0, 50.0f + (indicatorLength - indicatorLength
									* (bullet.CoinsToGo - bullet.Scores)
									/ bullet.CoinsToGo)
									/ 2.0f, 92.5f);
							hud.setControlWidth(HUDHash.coinstoGoLine0, indicatorLength
									* (bullet.CoinsToGo - bullet.Scores)
									/ bullet.CoinsToGo);
							indicatorColor[0] = 1.0f;
							indicatorColor[1] = 0;
							indicatorColor[2] = 0;
							RGBrotation(indicatorColor, -90.0f
									* bullet.Scores
									/ bullet.CoinsToGo);
							hud.setRGBAC(HUDHash.scoreLine, indicatorColor[0],
									indicatorColor[1], indicatorColor[2], 1.0f);
						} else {
							if (gameObjType == GameObjectsTypes.SetOfFiveCoins) { // if coin 5
								// A five-coin set adds 5 to both cash and score, so it can pass
								// the target by several points at once: 48 becomes 53 against a
								// target of 50.
								bullet.Cash += 5;
								bullet.Scores += 5;
								if (bullet.Cash < 1) {
									hud.setRGBAC(HUDHash.cash, 0.61f,
											0.61f,
											0.61f, 1.0f);
									hud.setRGBAT(HUDHash.cashT, 1.0f, ((float) 169) / 255f,
											((float) 83) / 255f, 1.0f);
									hud.setRGBAT(HUDHash.regentime, 1.0f, ((float) 169) / 255f,
											((float) 83) / 255f, 1.0f);
								} else {
									hud.setRGBAC(HUDHash.cash, 1.0f, 1.0f, 1.0f, 1.0f);
									hud.setRGBAT(HUDHash.cashT, ((float) 69) / 255f,
											((float) 40) / 255f,
											((float) 33) / 255f, 1.0f);
									hud.setRGBAT(HUDHash.regentime, ((float) 69) / 255f,
											((float) 40) / 255f,
											((float) 33) / 255f, 1.0f);
								}
								indicatorActive = true;
								indicatorLastTime += 150.0f;
								if (bullet.Scores >= bullet.CoinsToGo
										&& !MainAct.level_up && !MainAct.gate_up) {
									MainAct.level_up = true;
									MainAct.gate_up = true;
									SoundManager.playSound("GateUp", 1f, 1f);
								}
								hud.setNumber(bullet.Scores, HUDHash.scoreT);
								hud.setNumber(bullet.Cash, HUDHash.cashT);

								hud.setControlPos(HUDHash.scoreLine, 50.0f - (indicatorLength - indicatorLength
										* bullet.Scores
										/ bullet.CoinsToGo)
										/ 2.0f, 92.5f);
								hud.setControlWidth(HUDHash.scoreLine, indicatorLength
										* bullet.Scores
										/ bullet.CoinsToGo);
								hud.setControlPos(HUDHash.coinstoGoLine0, 50.0f + (indicatorLength - indicatorLength
										* (bullet.CoinsToGo - bullet.Scores)
										/ bullet.CoinsToGo)
										/ 2.0f, 92.5f);
								hud.setControlWidth(HUDHash.coinstoGoLine0, indicatorLength
										* (bullet.CoinsToGo - bullet.Scores)
										/ bullet.CoinsToGo);
								indicatorColor[0] = 1.0f;
								indicatorColor[1] = 0;
								indicatorColor[2] = 0;
								RGBrotation(indicatorColor, -90.0f
										* bullet.Scores
										/ bullet.CoinsToGo);
								hud.setRGBAC(HUDHash.scoreLine, indicatorColor[0],
										indicatorColor[1], indicatorColor[2], 1.0f);
							} else {
								if (gameObjType == GameObjectsTypes.PrizeCoinRed) { // ten extra coins
									SoundManager.playSound("Coin10Drop", 1f,
											1f);
									// Spawns ten coins at random x in [5, 45), y just below 30,
									// and heights z 10 to 19, one unit apart.
									for (int i = 0; i < 10; i++) {
										MotionState coinState = new MotionState();
										coinState.worldTransform = new Transform(
												new Vector3(
														(25.0f + random
																.nextFloat()
																* 40.0f - 20.0f)
																/ scale,
														(30.0f - ((random
																.nextFloat())) / scale),
														(10.0f + i) / scale));
										float angle = random.nextFloat();
										coinState.worldTransform.rotation = new Quaternion(
												0.0f, 0.0f,
												fMath.sinDeg(angle / 2.0f),
												fMath.cosDeg(angle / 2.0f));
										bullet
												.createAndAddRigidBody(
														coinGeom,
														coinState,
														coinLinDumping,
														coinAngDumping,
														coinFrict,
														1,
														GameObjectsTypes.Coin,
														((MeshGeometry) meshManager
																.get(MeshHash.coin)).nativeIndex[0],
														MaterialHash.coin,
														new Vector3(
																(5.7f / renderer.Scaling) * 2.05f,
																(5.7f / renderer.Scaling) * 2.05f,
																(1.1f / renderer.Scaling * 2f) * 3.9f),
														new Vector3(),
														new Vector3());
									}
								} else {
									if (gameObjType == GameObjectsTypes.PrizeCoinBlue) { // side walls
										// Passes 30000 to addWallsTimer and asks for walls only
										// when both are absent; a single remaining wall is left as
										// is.
										bullet.addWallsTimer(30000);
										if (leftWall == null
												&& rightWall == null) {
											requestAddWalls();
										}
									} else {
										if (gameObjType == GameObjectsTypes.PrizeCoinGreen) { // extra coins near
											// A green prize coin adds 20 to the near-coin count.
											need_to_add_near += 20;
										} else {
											if (gameObjType == GameObjectsTypes.PrizeCoinWhite) { // bomb
												// A white prize coin adds a bomb and shows the bomb
												// button with its count.
												bombCount += 1;
												if (bombCount > 0) {
													hud.setNumber(bombCount, HUDHash.bombT);
													hud.visible(16, true);
													hud.visibleText(HUDHash.bombT, true);
												}
											} else {
												if (gameObjType == GameObjectsTypes.PrizeCoinFrost) { // ice
													SoundManager.playSound(
															"Ice", 1f, 1f);
												} else { // IF PRIZES
													// Each prize piece adds one to its prizeCalc cell
													// and redraws only that cell's text.
													if (gameObjType == GameObjectsTypes.DiceRed) {
														prizeCalc[0][0] += 1;
														hud
																.setNumber(
																		prizeCalc[0][0],
																		17);
													} else {
														if (gameObjType == GameObjectsTypes.DiceGreen) {
															prizeCalc[0][1] += 1;
															hud
																	.setNumber(
																			prizeCalc[0][1],
																			18);
														} else {
															if (gameObjType == GameObjectsTypes.DiceBlue) {
																prizeCalc[0][2] += 1;
																hud
																		.setNumber(
																				prizeCalc[0][2],
																				19);
															} else {
																if (gameObjType == GameObjectsTypes.DiceWhite) {
																	prizeCalc[0][3] += 1;
																	hud
																			.setNumber(
																					prizeCalc[0][3],
																					20);
																} else {
																	if (gameObjType == GameObjectsTypes.RingRed) {
																		prizeCalc[1][0] += 1;
																		hud
																				.setNumber(
																						prizeCalc[1][0],
																						21);
																	} else {
																		if (gameObjType == GameObjectsTypes.RingGreen) {
																			prizeCalc[1][1] += 1;
																			hud
																					.setNumber(
																							prizeCalc[1][1],
																							22);
																		} else {
																			if (gameObjType == GameObjectsTypes.RingBlue) {
																				prizeCalc[1][2] += 1;
																				hud
																						.setNumber(
																								prizeCalc[1][2],
																								23);
																			} else {
																				if (gameObjType == GameObjectsTypes.RingWhite) {
																					prizeCalc[1][3] += 1;
																					hud
																							.setNumber(
																									prizeCalc[1][3],
																									24);
																				} else {
																					if (gameObjType == GameObjectsTypes.CrystalRed) {
																						prizeCalc[2][0] += 1;
																						hud
																								.setNumber(
																										prizeCalc[2][0],
																										25);
																					} else {
																						if (gameObjType == GameObjectsTypes.CrystalGreen) {
																							prizeCalc[2][1] += 1;
																							hud
																									.setNumber(
																											prizeCalc[2][1],
																											26);
																						} else {
																							if (gameObjType == GameObjectsTypes.CrystalBlue) {
																								prizeCalc[2][2] += 1;
																								hud
																										.setNumber(
																												prizeCalc[2][2],
																												27);
																							} else {
																								if (gameObjType == GameObjectsTypes.CrystalWhite) {
																									prizeCalc[2][3] += 1;
																									hud
																											.setNumber(
																													prizeCalc[2][3],
																													28);
																								} else {
																									if (gameObjType == GameObjectsTypes.BearRed) {
																										prizeCalc[3][0] += 1;
																										hud
																												.setNumber(
																														prizeCalc[3][0],
																														29);
																									} else {
																										if (gameObjType == GameObjectsTypes.BearGreen) {
																											prizeCalc[3][1] += 1;
																											hud
																													.setNumber(
																															prizeCalc[3][1],
																															30);
																										} else {
																											if (gameObjType == GameObjectsTypes.BearBlue) {
																												prizeCalc[3][2] += 1;
																												hud
																														.setNumber(
																																prizeCalc[3][2],
																																31);
																											} else {
																												if (gameObjType == GameObjectsTypes.BearWhite) {
																													prizeCalc[3][3] += 1;
																													hud
																															.setNumber(
																																	prizeCalc[3][3],
																																	32);
																												} else {
																													if (gameObjType == GameObjectsTypes.StarRed) {
																														prizeCalc[4][0] += 1;
																														hud
																																.setNumber(
																																		prizeCalc[4][0],
																																		33);
																													} else {
																														if (gameObjType == GameObjectsTypes.StarGreen) {
																															prizeCalc[4][1] += 1;
																															hud
																																	.setNumber(
																																			prizeCalc[4][1],
																																			34);
																														} else {
																															if (gameObjType == GameObjectsTypes.StarBlue) {
																																prizeCalc[4][2] += 1;
																																hud
																																		.setNumber(
																																				prizeCalc[4][2],
																																				35);
																															} else {
																																if (gameObjType == GameObjectsTypes.StarWhite) {
																																	prizeCalc[4][3] += 1;
																																	hud
																																			.setNumber(
																																					prizeCalc[4][3],
																																					36);
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				// An object reported above y -72 only plays Plum, unless it is the fire coin: then
				// the next fire coin is scheduled 8 to 10 minutes away, 480000 ms plus up to
				// 120000.
				SoundManager.playSound("Plum", 1f, 1f);
				if (gameObjType == GameObjectsTypes.FireCoin) { // if coin from fire
					fireCoinBody = null;
					nexttimeFireCoin = (long) (System.currentTimeMillis()
							+ (1000L * 60L * 8L)
							+ random.nextFloat() * 120000.0f);
					SoundManager.playSound("Hiss", 1f, 1f);
				}
			}
		}

	}
}
