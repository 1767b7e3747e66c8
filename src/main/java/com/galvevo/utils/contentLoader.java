package com.galvevo.utils;

import android.content.Context;
import android.util.Log;

import com.galvevo.coinplunger.MainAct;
import com.galvevo.coinplunger.R;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads meshes, sounds, texture entries and materials on a background thread, using static state
 * only. The state field makes sure only one load runs at a time.
 */
public class contentLoader {
	
	private static contentLoader _instance;
	public static final int contentLoader_running = 0;
	public static final int contentLoader_notRunning = 1;
	/**
	 * Set once everything is queued. It stays set while the loader waits for the dirty counts to
	 * reach zero.
	 */
	public static final int contentLoader_needInit = 3;
	
	final static String logTag = "ContentLoader";
	
	/**
	 * Every load method checks for notRunning. A load started while another one runs does nothing.
	 */
	public static volatile int state = contentLoader_notRunning;

	contentLoader() {
		
	}
	
	public static synchronized contentLoader getInstance() {
		if (_instance == null)
			_instance = new contentLoader();
		
		return _instance;
	}
	
	public static void loadInitialContent(final Context context, final int hudLayerOnLoading, final int hudLayerOnFinish) {
		 if (state == contentLoader_notRunning) {
				 // The flag is set on the calling thread before start(). A second call made before
				 // the new thread runs then sees running and returns.
				 state = contentLoader_running; // set right now - we cannot use background thread for that!
				 
				 Thread t = new Thread("ContentLoader-Initial") {
				 public void run() {
					 int layer_on_finish = hudLayerOnFinish;
					 // This must be read before the layer is replaced with hudLayerOnLoading.
					 // Otherwise the layer shown before loading would be lost.
					 if (MainAct.hud.getLayer() != 0) // a non-zero layer is currently shown, return to it when done
						 layer_on_finish = MainAct.hud.getLayer();
					
					 MainAct.hud.setLayer(hudLayerOnLoading);
					 
					 // LoadMesh does nothing if slot 1 is already taken. The MeshVBO casts below
					 // only hold because a type 1 load stores a MeshVBO.
					 meshManager.LoadMesh("cube.obj", 1, context, 1);
					 
					 ((MeshVBO)meshManager.get(1)).initiable = false;// not switch VBO chain, use for not vbo indexed geometry
					 ((MeshVBO)meshManager.get(1)).Clear();
					 ((MeshVBO)meshManager.get(1)).CreateBuffs(false);
					 
					 meshManager.LoadMesh("rock.obj", 2, context, 1);
					 meshManager.LoadMesh("castle.obj", 4, context, 1); 
					 meshManager.LoadMesh("gate.obj", 5, context, 1);
					 
					 // Type 2 meshes are created as MeshGeometry. cube.obj is loaded again here
					 // under key 13, as a separate mesh from key 1.
					 meshManager.LoadMesh("star.obj",6,context, 2);
					 meshManager.LoadMesh("slitok.obj",7,context, 2);
					 meshManager.LoadMesh("bear.obj",8,context, 2);
					 meshManager.LoadMesh("lwall.obj",9,context, 2);
					 meshManager.LoadMesh("ring.obj",10,context, 2);
					 meshManager.LoadMesh("coin.obj",11,context, 2);
					 meshManager.LoadMesh("crystal1.obj",12,context, 2);
					 meshManager.LoadMesh("cube.obj",13,context, 2);
					 meshManager.LoadMesh("bomb.obj",14,context, 2);
					 meshManager.LoadMesh("plate.obj",15,context, 2);
					 meshManager.LoadMesh("plane.obj",16,context, 2);
					 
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
									  
					 // The numbers are texture keys that materials refer to by TexHash. For
					 // example, material 8 binds texture 8, "coincomp". Changing a key here means
					 // changing the matching registerMaterial call.
					 texManager.addToTextureLoadList("particle",0,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, false);
					 texManager.addToTextureLoadList("icetexture8",25,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, false);
					 
					 
					 texManager.addToTextureLoadList("hotcoincomp",1,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("slitokcomp",2,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("starrcomp",3,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("stargcomp",4,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("starbcomp",5,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("starwcomp",6,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 // This texture and "castlecomp" use GL_LINEAR_MIPMAP_LINEAR, which blends
					 // between mip levels. The other textures use GL_LINEAR_MIPMAP_NEAREST.
					 texManager.addToTextureLoadList("coincomp",8,GL10.GL_LINEAR_MIPMAP_LINEAR, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("coinwallcomp",9,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("coinredcomp",10,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringredcomp",11,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringgreencomp",12,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringbluecomp",13,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("ringwhitecomp",14,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubercomp",15,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubegcomp",16,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubebcomp",17,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("cubewcomp",18,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bombcomp",19,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("castlecomp",20,GL10.GL_LINEAR_MIPMAP_LINEAR, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1rcomp",21,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1gcomp",22,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1bcomp",23,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("crystal1wcomp",24,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bearrcomp",26,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("beargcomp",27,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bearbcomp",28,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("bearwcomp",29,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
					 texManager.addToTextureLoadList("rockcomp",30,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
				 	 texManager.addToTextureLoadList("coingreencomp",31,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
				 	 texManager.addToTextureLoadList("coinbombcomp",32,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);				 	 
				 	 texManager.addToTextureLoadList("coinfrostcomp",33,GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR,GL10.GL_CLAMP_TO_EDGE,GL10.GL_CLAMP_TO_EDGE, true);
		
					
					 contentLoader.state = contentLoader_needInit; 	
				
					// blocking loop for wait until all is loaded
					long beginTime = System.currentTimeMillis();	
					// Mesh dirty flags are cleared only by meshManager.initOneMesh or Init, and
					// both need a GL10. This thread has none, so the loop ends only when a thread
					// holding the GL context works through the queue. An interrupt is printed and
					// the polling goes on.
					while (texManager.dirtyCount() > 0 || meshManager.dirtyCount() > 0) {
						try {
							Thread.sleep(16);
						} catch(InterruptedException e) {
							e.printStackTrace();
						}
					}
					long endTime = System.currentTimeMillis();
					// The elapsed time is logged in seconds. For example, 2350 ms is logged as
					// 2.35.
					Log.v(contentLoader.logTag, "initial init time: " + ((float)(( (endTime - beginTime) / 1000.0f) )));
					
					MainAct.hud.setLayer(layer_on_finish);
					
					// Lets the next loadInitialContent or loadLevelContent call start.
					contentLoader.state = contentLoader_notRunning;
		
				 }}; 
			 t.start();
		}
	}
	
	/**
	 * Registers materials, then waits on the same dirty counts as the initial load. No meshes or
	 * textures are queued here, so the wait only covers work still pending from earlier loads.
	 */
	public static void loadLevelContent(final Context context, final int level, final int hudLayerOnLoading, final int hudLayerOnFinish) {
		 if (state == contentLoader_notRunning) {
			 
			 state = contentLoader_running; // set right now - we cannot use background thread for that!

			 Thread t = new Thread("ContentLoader-Level") {
				 public void run() {

					MainAct.hud.setLayer(hudLayerOnLoading);
					
					// Material keys and texture keys do not always match. For example, material 9
					// uses texture 10 and material 10 uses texture 9. Materials 0 and 34 blend
					// with depth writes off: 0 adds its color (ONE, ONE) and 34 uses alpha
					// blending. All the rest are opaque and write depth. This overload always
					// enables the depth test.
					materialManager.registerMaterial(0,  0, true,  false, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //Particles
					materialManager.registerMaterial(34,  25, true,  false, GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA,GL10.GL_MODULATE); //Frost Particles
					materialManager.registerMaterial(1,  1, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //hotcoin
					materialManager.registerMaterial(2,  2, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //slitok
					materialManager.registerMaterial(3,  3, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star red
					materialManager.registerMaterial(4,  4, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star green
					materialManager.registerMaterial(5,  5, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star blue
					materialManager.registerMaterial(6,  6, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //star white

					materialManager.registerMaterial(7,  7, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);
					materialManager.registerMaterial(8,  8, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //coin
					materialManager.registerMaterial(10,  9, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //wallcoin
					materialManager.registerMaterial(9,  10, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //redcoin

					materialManager.registerMaterial(14,  11, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring red
					materialManager.registerMaterial(15,  12, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring green
					materialManager.registerMaterial(16,  13, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring blue
					materialManager.registerMaterial(17,  14, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //ring white

					materialManager.registerMaterial(18,  15, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube red
					materialManager.registerMaterial(19,  16, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube green
					materialManager.registerMaterial(20,  17, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube blue
					materialManager.registerMaterial(21,  18, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //cube white
                    
					materialManager.registerMaterial(22,  19, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bomb
					materialManager.registerMaterial(23,  20, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //castle
					materialManager.registerMaterial(24,  21, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal red
					materialManager.registerMaterial(25,  22, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal green
					materialManager.registerMaterial(26,  23, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal blue
					materialManager.registerMaterial(27,  24, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //crystal white
					materialManager.registerMaterial(29,  26, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear red
					materialManager.registerMaterial(30,  27, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear green
					materialManager.registerMaterial(31,  28, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear blue
					materialManager.registerMaterial(32,  29, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //bear white
					materialManager.registerMaterial(33,  30, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE);  //rock
                    
					materialManager.registerMaterial(11,  31, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //green coin
					materialManager.registerMaterial(12,  32, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //bomb coin
					materialManager.registerMaterial(13,  33, false,  true, GL10.GL_ONE, GL10.GL_ONE,GL10.GL_MODULATE); //frost coin
					
					contentLoader.state = contentLoader_needInit;
					
					// blocking loop for wait until all is loaded
					long beginTime = System.currentTimeMillis();	
					while (texManager.dirtyCount() > 0 || meshManager.dirtyCount() > 0) {
						try {
							// This loop polls every 100 ms, while the initial load polls every 16
							// ms.
							Thread.sleep(100);
						} catch(InterruptedException e) {
							e.printStackTrace();
						}
					}
					long endTime = System.currentTimeMillis();
					Log.v(contentLoader.logTag, "initial init time: " + ((float)(( (endTime - beginTime) / 1000.0f) )));
					
					// Unlike the initial load, this always switches to hudLayerOnFinish, whatever
					// layer was shown before.
					MainAct.hud.setLayer(hudLayerOnFinish);
					
					// release lock for load other content
					contentLoader.state = contentLoader_notRunning;
				 }
			 };
			 
			 t.start();
		 }
	}
	
	
}
