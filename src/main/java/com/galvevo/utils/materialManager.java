/*
 * Keeps per-material render state in seven parallel sparse arrays keyed by an int material hash,
 * and applies that state to a GL10 context in bindMaterial. registerMaterial writes one entry into
 * every array. bindMaterial reads the entries back, switches blending and depth testing, sets the
 * depth mask, binds the material's texture through texManager and sets the texture environment.
 */
package com.galvevo.utils;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class materialManager {

	private static materialManager _instance;
	
	private materialManager() {	
		
	}
	
	public static synchronized materialManager getInstance() {

		if (_instance == null)
			_instance = new materialManager();
		
		return _instance;
	}
	

	/**
	 * Holds texture hash keys, not GL ids; the id is looked up on each bind.
	 */
	private static SparseIntArray TextureIds = new SparseIntArray();
	private static SparseBooleanArray Blending = new SparseBooleanArray();
	private static SparseBooleanArray DepthMask = new SparseBooleanArray();
	private static SparseBooleanArray DepthTest = new SparseBooleanArray();
	private static SparseIntArray BlendFuncS = new SparseIntArray();
	private static SparseIntArray BlendFuncD = new SparseIntArray();
	private static SparseIntArray TextureEnvMode = new SparseIntArray();
	
	/**
	 * Equivalent to the eight-argument overload with depthtest set to true.
	 */
	@Deprecated 
	public static void registerMaterial(int hash, int TexHash, boolean blending, boolean depthmask, int S, int D, int textureenvmod){
		TextureIds.put(hash, TexHash);
		Blending.put(hash, blending);
		DepthMask.put(hash, depthmask);
		BlendFuncS.put(hash, S);
		BlendFuncD.put(hash, D);
		TextureEnvMode.put(hash, textureenvmod);
		
		DepthTest.put(hash, true);
	}
		
	/**
	 * Registering a hash that already exists overwrites all of its fields.
	 */
	public static void registerMaterial(int hash, int TexHash, boolean blending, boolean depthmask, boolean depthtest, int S, int D, int textureenvmod){
		TextureIds.put(hash, TexHash);
		Blending.put(hash, blending);
		DepthMask.put(hash, depthmask);
		BlendFuncS.put(hash, S);
		BlendFuncD.put(hash, D);
		TextureEnvMode.put(hash, textureenvmod);
		
		DepthTest.put(hash, depthtest);
	}

	public static void bindMaterial(GL10 gl, int hash) {

				// An unregistered hash reads as not blended, so blending is turned off.
				if (!isBlend(hash)) 
				{
					glManager.glDisable(gl, GL10.GL_BLEND);
				}
					else 
				{
					glManager.glEnable(gl, GL10.GL_BLEND);
					glManager.glBlendFunc(gl, BlendFuncS.get(hash), BlendFuncD.get(hash));
				}
	            // An unregistered hash defaults to depth writes off and, below, to depth testing
	            // on.
	            glManager.glDepthMask(gl, DepthMask.get(hash, false));
	            
	            if (DepthTest.get(hash, true)) {
	            	glManager.glEnable(gl, GL10.GL_DEPTH_TEST);
	            } else {
	            	glManager.glDisable(gl, GL10.GL_DEPTH_TEST);
	            }
	            	
	            // For an unregistered hash, TextureIds.get returns 0.
	            texManager.bindTexture(gl, texManager.GetStoredTexId(TextureIds.get(hash)));//bind by hash from material list
	            glManager.glTexEnvf(gl, GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, TextureEnvMode.get(hash, GL10.GL_MODULATE));
	            // GL_COMBINE_RGB takes effect only when the environment mode is GL_COMBINE, but it
	            // is set on every bind.
	            glManager.glTexEnvf(gl, GL10.GL_TEXTURE_ENV, GL11.GL_COMBINE_RGB, GL11.GL_ADD_SIGNED);
	}

	public static boolean isBlend(int hash) {
		return Blending.get(hash, false);
	}
}
