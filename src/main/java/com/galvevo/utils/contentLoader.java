/*
 * Loads game assets on a background thread while a HUD loading layer is shown, and uses the shared
 * static state field to allow only one load at a time. A call goes ahead only when state is
 * contentLoader_notRunning, and it sets state to running on the caller's thread. The worker thread
 * then queues meshes, sounds and textures (loadInitialContent) or registers materials
 * (loadLevelContent). After queueing, the worker sets state to contentLoader_needInit and polls
 * texManager.dirtyCount() and meshManager.dirtyCount() until both are zero. It then switches the
 * HUD to the finish layer and sets state back to notRunning; meshManager clears its dirty flags
 * only in Init or initOneMesh, which take a GL10, so the wait ends only after code holding the GL
 * context has run them.
 */
package com.galvevo.utils;

import android.content.Context;
import android.util.Log;

import com.galvevo.coinplunger.MainAct;
import com.galvevo.coinplunger.R;

import javax.microedition.khronos.opengles.GL10;

/**
 * Both loading methods are static and use only static state, so they work without the instance
 * that getInstance returns.
 */
public class contentLoader {
	
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static contentLoader _instance;
	/**
	 * State values: running from the moment a load is accepted, needInit while the worker waits
	 * for GL-side initialization, and notRunning when idle and ready to accept a new load.
	 */
	public static final int contentLoader_running = 0;
	public static final int contentLoader_notRunning = 1;
	public static final int contentLoader_needInit = 3;
	
	/**
	 * Tag for the verbose timing message logged after each wait loop.
	 */
	final static String logTag = "ContentLoader";
	
	/**
	 * Volatile so a write from a worker thread is seen by the next caller's check and by any other
	 * thread reading it; it starts as notRunning so the first load call is accepted.
	 */
	public static volatile int state = contentLoader_notRunning;

	/**
	 * Package-private, so classes in com.galvevo.utils can also create instances without going
	 * through getInstance.
	 */
	contentLoader() {
		
	}
	
	/**
	 * Synchronized so two threads that both see a null instance cannot each create one.
	 */
	public static synchronized contentLoader getInstance() {
		if (_instance == null)
			_instance = new contentLoader();
		
		return _instance;
	}
	
	/**
	 * Returns at once and does the loading on a thread named ContentLoader-Initial.
	 * hudLayerOnLoading is shown during the load and hudLayerOnFinish afterwards, unless another
	 * non-zero layer was showing when the thread started.
	 */
	public static void loadInitialContent(final Context context, final int hudLayerOnLoading, final int hudLayerOnFinish) {
		 // When a load is running or waiting for init, the call does nothing: it is neither queued
		 // nor reported.
		 if (state == contentLoader_notRunning) {
				 // Setting it here rather than in run() means that a second call made before the
				 // new thread is scheduled already finds the state running and is rejected.
				 state = contentLoader_running; // set right now - we cannot use background thread for that!
				 
				 Thread t = new Thread("ContentLoader-Initial") {
				 public void run() {
					 // Example: with hudLayerOnFinish 2 and layer 5 showing at start, the HUD goes
					 // back to 5 afterwards; with layer 0 showing, it goes to 2.
					 int layer_on_finish = hudLayerOnFinish;
					 if (MainAct.hud.getLayer() != 0) // a non-zero layer is currently shown, return to it when done
						 layer_on_finish = MainAct.hud.getLayer();
					
					 // Set before any asset work so that the loading layer stays visible for the
					 // whole load.
					 MainAct.hud.setLayer(hudLayerOnLoading);
					 
					 // Type 1 makes meshManager store a MeshVBO, which the casts below rely on; if
					 // batch1 already holds a mesh, LoadMesh leaves it in place and the next lines
					 // act on that existing one.
					 meshManager.LoadMesh("cube.obj", MeshHash.batch1, context, 1);
					 
					 ((MeshVBO)meshManager.get(MeshHash.batch1)).initiable = false;// not switch VBO chain, use for not vbo indexed geometry
					 // Clear and then CreateBuffs(false) run on this worker thread right after
					 // loading, before meshManager's GL-side Init reaches this key.
					 meshManager.get(MeshHash.batch1).Clear();
					 ((MeshVBO)meshManager.get(MeshHash.batch1)).CreateBuffs(false);
					 
					 // Type 1 again, so these three keys hold MeshVBO instances.
					 meshManager.LoadMesh("rock.obj", MeshHash.rock, context, 1);
					 meshManager.LoadMesh("castle.obj", MeshHash.castle, context, 1); 
					 meshManager.LoadMesh("gate.obj", MeshHash.gate, context, 1);
					 
					 // Type 2 stores MeshGeometry objects, which also receive their hash key.
					 // cube.obj is loaded a second time here under MeshHash.cube, a separate entry
					 // from batch1, because meshManager keys meshes by hash and not by file name.
					 meshManager.LoadMesh("star.obj",MeshHash.star,context, 2);
					 meshManager.LoadMesh("slitok.obj",MeshHash.slitok,context, 2);
					 meshManager.LoadMesh("bear.obj",MeshHash.bear,context, 2);
					 meshManager.LoadMesh("lwall.obj",MeshHash.lwall,context, 2);
					 meshManager.LoadMesh("ring.obj",MeshHash.ring,context, 2);
					 meshManager.LoadMesh("coin.obj",MeshHash.coin,context, 2);
					 meshManager.LoadMesh("crystal1.obj",MeshHash.crystal,context, 2);
					 meshManager.LoadMesh("cube.obj",MeshHash.cube,context, 2);
					 meshManager.LoadMesh("bomb.obj",MeshHash.bomb,context, 2);
					 meshManager.LoadMesh("plate.obj",MeshHash.plate,context, 2);
					 meshManager.LoadMesh("plane.obj",MeshHash.plane,context, 2);
					 
					 // Each sound is registered under a string name paired with a raw resource id
					 // from R.raw.
					 SoundManager.loadSound("GateUp", R.raw.gate_up);
					 SoundManager.loadSound("GateDown", R.raw.gate_down);
					 SoundManager.loadSound("GateBoom", R.raw.gate_boom);
					 SoundManager.loadSound("BombBoom", R.raw.bomb_boom);
					 SoundManager.loadSound("CoinDrop" , R.raw.coin_drop);
					 SoundManager.loadSound("Coin10Drop" , R.raw.coin10_drop);
					 SoundManager.loadSound("Wind" , R.raw.wind);
					 SoundManager.loadSound("WallsUp" , R.raw.walls_up);
					 SoundManager.loadSound("Plum" , R.raw.plum);
					 SoundManager.loadSound("Flame" , R.raw.flame);
					 SoundManager.loadSound("Laught1", R.raw.laught1);
					 SoundManager.loadSound("Laught2", R.raw.laught2);
					 SoundManager.loadSound("Laught3", R.raw.laught3);
					 SoundManager.loadSound("Laught3", R.raw.laught3);
					 SoundManager.loadSound("Hiss", R.raw.hiss);
					 SoundManager.loadSound("GoldDrop", R.raw.golddrop);
					 SoundManager.loadSound("Ice", R.raw.ice);
									  
					 // Textures are only added to texManager's load list here, and the wait loop
					 // below watches texManager.dirtyCount(). All of them use mipmapped
					 // minification, linear magnification and edge clamping on both axes; the last
					 // flag is false for the two particle textures and true for every texture
					 // whose name ends in comp.
					 texManager.addToTextureLoadList("particle",TexHash.Particles,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, false);
					 texManager.addToTextureLoadList("icetexture8",TexHash.ice,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, false);
					 
					 
					 texManager.addToTextureLoadList("hotcoincomp",TexHash.hotcoin,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("slitokcomp",TexHash.slitok,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("starrcomp",TexHash.starobjr,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("stargcomp",TexHash.starobjg,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("starbcomp",TexHash.starobjb,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("starwcomp",TexHash.starobjw,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 // Coin and castle use GL_LINEAR_MIPMAP_LINEAR, which blends between two mip
					 // levels, while the other textures take the nearest mip level.
					 texManager.addToTextureLoadList("coincomp",TexHash.coin,GL10.GL_LINEAR_MIPMAP_LINEAR, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("coinwallcomp",TexHash.coinwall,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("coinredcomp",TexHash.coinred,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringredcomp",TexHash.ringred,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringgreencomp",TexHash.ringgreen,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringbluecomp",TexHash.ringblue,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringwhitecomp",TexHash.ringwhite,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubercomp",TexHash.cuber,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubegcomp",TexHash.cubeg,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubebcomp",TexHash.cubeb,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubewcomp",TexHash.cubew,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bombcomp",TexHash.bomb,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("castlecomp",TexHash.castle,GL10.GL_LINEAR_MIPMAP_LINEAR, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1rcomp",TexHash.crystalr,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1gcomp",TexHash.crystalg,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1bcomp",TexHash.crystalb,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1wcomp",TexHash.crystalw,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bearrcomp",TexHash.bearr,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("beargcomp",TexHash.bearg,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bearbcomp",TexHash.bearb,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bearwcomp",TexHash.bearw,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("rockcomp",TexHash.rock,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
				 	 texManager.addToTextureLoadList("coingreencomp",TexHash.coingreen,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
				 	 texManager.addToTextureLoadList("coinbombcomp",TexHash.coinbomb,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);				 	 
				 	 texManager.addToTextureLoadList("coinfrostcomp",TexHash.coinfrost,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
		
					
					 // Set only after every mesh and texture has been queued, marking that the
					 // worker now waits for GL-side initialization.
					 contentLoader.state = contentLoader_needInit; 	
				
					// blocking loop for wait until all is loaded
					long beginTime = System.currentTimeMillis();	
					// There is no timeout: if nothing clears the dirty counts, this thread keeps
					// polling every 16 ms and state stays needInit, so every later load call is
					// ignored.
					while (texManager.dirtyCount() > 0 || meshManager.dirtyCount() > 0) {
						try {
							Thread.sleep(16);
						} catch(InterruptedException e) {
							// An interrupt is printed and the loop carries on, so interrupting the
							// thread does not end the wait.
							e.printStackTrace();
						}
					}
					long endTime = System.currentTimeMillis();
					// Dividing by 1000.0f gives seconds; for example, 2350 ms elapsed logs 2.35.
					Log.v(contentLoader.logTag, "initial init time: " + ((endTime - beginTime) / 1000.0f));
					
					// Switched before state is reset, so the HUD already shows the finish layer by
					// the time a new load can start.
					MainAct.hud.setLayer(layer_on_finish);
					
					// Releases the one-load-at-a-time guard that both loading methods check at
					// their start.
					contentLoader.state = contentLoader_notRunning;
		
				 }}; 
			 t.start();
		}
	}
	
	/**
	 * Uses the same guard and wait pattern as loadInitialContent, on a thread named
	 * ContentLoader-Level, but its worker registers materials instead of loading assets.
	 */
	public static void loadLevelContent(final Context context, final int level, final int hudLayerOnLoading, final int hudLayerOnFinish) {
		 if (state == contentLoader_notRunning) {
			 
			 state = contentLoader_running; // set right now - we cannot use background thread for that!

			 Thread t = new Thread("ContentLoader-Level") {
				 public void run() {

					// Unlike loadInitialContent, this does not remember the current layer; the HUD
					// always ends on hudLayerOnFinish.
					MainAct.hud.setLayer(hudLayerOnLoading);
					
					// These calls use the seven-argument overload, which also turns depth testing
					// on. Both of the first two blend with depth writes off: Particles additively
					// (GL_ONE, GL_ONE) and ice by source alpha (GL_SRC_ALPHA,
					// GL_ONE_MINUS_SRC_ALPHA).
					materialManager.registerMaterial(MaterialHash.Particles,  TexHash.Particles, true,  false, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //Particles
					materialManager.registerMaterial(MaterialHash.ice,  TexHash.ice, true,  false, GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA,GL10.GL_MODULATE); //Frost Particles
					// From here on, materials have blending off and depth writes on, so
					// bindMaterial never applies their GL_ONE, GL_ONE factors.
					materialManager.registerMaterial(MaterialHash.hotcoin,  TexHash.hotcoin, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //hotcoin
					materialManager.registerMaterial(MaterialHash.slitok,  TexHash.slitok, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //slitok
					materialManager.registerMaterial(MaterialHash.starobjr,  TexHash.starobjr, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star red
					materialManager.registerMaterial(MaterialHash.starobjg,  TexHash.starobjg, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star green
					materialManager.registerMaterial(MaterialHash.starobjb,  TexHash.starobjb, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star blue
					materialManager.registerMaterial(MaterialHash.starobjw,  TexHash.starobjw, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star white

					// Each material refers to its texture by TexHash key, and bindMaterial
					// resolves that key to a GL texture id at bind time rather than here.
					materialManager.registerMaterial(MaterialHash.HUD,  TexHash.HUD, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);
					materialManager.registerMaterial(MaterialHash.coin,  TexHash.coin, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //coin
					materialManager.registerMaterial(MaterialHash.coinwall,  TexHash.coinwall, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //wallcoin
					materialManager.registerMaterial(MaterialHash.coinred,  TexHash.coinred, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //redcoin

					materialManager.registerMaterial(MaterialHash.ringred,  TexHash.ringred, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring red
					materialManager.registerMaterial(MaterialHash.ringgreen,  TexHash.ringgreen, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring green
					materialManager.registerMaterial(MaterialHash.ringblue,  TexHash.ringblue, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring blue
					materialManager.registerMaterial(MaterialHash.ringwhite,  TexHash.ringwhite, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring white

					materialManager.registerMaterial(MaterialHash.cuber,  TexHash.cuber, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube red
					materialManager.registerMaterial(MaterialHash.cubeg,  TexHash.cubeg, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube green
					materialManager.registerMaterial(MaterialHash.cubeb,  TexHash.cubeb, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube blue
					materialManager.registerMaterial(MaterialHash.cubew,  TexHash.cubew, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube white
                    
					materialManager.registerMaterial(MaterialHash.bomb,  TexHash.bomb, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bomb
					materialManager.registerMaterial(MaterialHash.castle,  TexHash.castle, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //castle
					materialManager.registerMaterial(MaterialHash.crystalr,  TexHash.crystalr, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal red
					materialManager.registerMaterial(MaterialHash.crystalg,  TexHash.crystalg, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal green
					materialManager.registerMaterial(MaterialHash.crystalb,  TexHash.crystalb, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal blue
					materialManager.registerMaterial(MaterialHash.crystalw,  TexHash.crystalw, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal white
					materialManager.registerMaterial(MaterialHash.bearr,  TexHash.bearr, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear red
					materialManager.registerMaterial(MaterialHash.bearg,  TexHash.bearg, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear green
					materialManager.registerMaterial(MaterialHash.bearb,  TexHash.bearb, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear blue
					materialManager.registerMaterial(MaterialHash.bearw,  TexHash.bearw, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear white
					materialManager.registerMaterial(MaterialHash.rock,  TexHash.rock, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //rock
                    
					materialManager.registerMaterial(MaterialHash.coingreen,  TexHash.coingreen, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //green coin
					materialManager.registerMaterial(MaterialHash.coinbomb,  TexHash.coinbomb, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //bomb coin
					materialManager.registerMaterial(MaterialHash.coinfrost,  TexHash.coinfrost, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //frost coin
					
					// No mesh or texture is queued in this method, so the loop below waits only
					// for entries still dirty from earlier loads or from
					// meshManager.contextDirty().
					contentLoader.state = contentLoader_needInit;
					
					// blocking loop for wait until all is loaded
					long beginTime = System.currentTimeMillis();	
					while (texManager.dirtyCount() > 0 || meshManager.dirtyCount() > 0) {
						try {
							// Polls every 100 ms, so the HUD switch can come up to about that long
							// after both counts reach zero.
							Thread.sleep(100);
						} catch(InterruptedException e) {
							e.printStackTrace();
						}
					}
					long endTime = System.currentTimeMillis();
					Log.v(contentLoader.logTag, "initial init time: " + ((endTime - beginTime) / 1000.0f));
					
					MainAct.hud.setLayer(hudLayerOnFinish);
					
					// release lock for load other content
					contentLoader.state = contentLoader_notRunning;
				 }
			 };
			 
			 // The method returns as soon as the thread is started.
			 t.start();
		 }
	}
	
	
}
