/*
 * Stores meshes by int key in a static SparseArray and tracks in DirtyControl which keys still
 * need GL-side initialization. Both LoadMesh overloads add a mesh only under a free key and flag
 * that key dirty. initOneMesh initializes one dirty mesh per call and Init initializes all of
 * them, each clearing the flag it handles. contextDirty flags every key again, and dirtyCount
 * reports how many keys remain, which the content loader polls.
 */
package com.galvevo.utils;

import android.content.Context;
import android.util.SparseArray;

import javax.microedition.khronos.opengles.GL10;

public class meshManager {

	private static meshManager _instance;

	private meshManager() {

	}

	public static synchronized meshManager getInstance() {

		if (_instance == null)
			_instance = new meshManager();

		return _instance;
	}

	public static SparseArray<Mesh> scenceMeshes = new SparseArray<Mesh>(); // mesh
																	// storage
																	// list

	private static SparseArray<Boolean> DirtyControl = new SparseArray<Boolean>(); // for
																					// VBO
																					// rebuff
																					// control;

	public static void DeleteMesh(int HashName) {
		// An unknown key is a no-op; the flag is removed together with the mesh, so Init never
		// meets a flagged key without a mesh.
		if (scenceMeshes.get(HashName) != null) {
			scenceMeshes.get(HashName).Clear();
			scenceMeshes.remove(HashName);
			DirtyControl.remove(HashName);
		}
	}

	public static void LoadMesh(String meshFile, int HashName, Context mContext,
			int MeshType) {
		// An occupied key is left unchanged, even if the file or type differs. With a MeshType
		// other than 1 or 2 nothing is stored, and the key is not flagged.
		if (scenceMeshes.get(HashName) == null) {
			
			if (MeshType == 1)
				scenceMeshes.put(HashName, new MeshVBO(mContext, meshFile));
			else if (MeshType == 2)
				scenceMeshes.put(HashName, new MeshGeometry(mContext, meshFile, HashName));
			
			if (scenceMeshes.get(HashName) != null)
				setDirtyFlag(HashName);
		}
	}

	/**
	 * Always stores a MeshVBO built from the given arrays; an occupied key is left as it is.
	 */
	public static void LoadMesh(float[] verts, float[] normals,
			float[] textures, short[] indexes, int HashName, int meshTypeData, float wx, float wy, float wz, float wr
			) {
		if (scenceMeshes.get(HashName) == null) {
			scenceMeshes.put(HashName, new MeshVBO(verts, normals, textures, indexes, meshTypeData, wx, wy, wz, wr));
			setDirtyFlag(HashName);
		}
	}

	public static int size() {
		return scenceMeshes.size();
	}

	public static Mesh get(int HashName) {
		return scenceMeshes.get(HashName);
	}
	
	/**
	 * Walks keys in ascending order and initializes only the first dirty key that has a mesh,
	 * returning true if one was done and false when none remained.
	 */
	public static boolean initOneMesh(GL10 gl) {
		boolean res = false;
		for (int i = 0; i < DirtyControl.size(); i++) {
			int key = DirtyControl.keyAt(i);
			if (isDirty(key)) {
				if (get(key) != null) {
					get(key).Init(gl);
					clearDirtyFlag(key);	
					res = true;
					break;
				}
			}
		}	
		return res;
	}

	/**
	 * Runs Init on every flagged key, whether or not it is dirty.
	 */
	public static void Init(GL10 gl) {
		gl.glFrontFace(GL10.GL_CCW);
		for (int i = 0; i < DirtyControl.size(); i++) {
			int key = DirtyControl.keyAt(i);
			get(key).Init(gl);
			clearDirtyFlag(key);
		}
	}

	// VBO control
	private static void setDirtyFlag(int HashName) {
			DirtyControl.put(HashName, true);
	}

	private static void clearDirtyFlag(int HashName) {
			DirtyControl.put(HashName, false);
	}

	private static boolean isDirty(int HashName) {
		
		// A key absent from DirtyControl counts as dirty, but the loops here only visit stored
		// keys.
		if (DirtyControl.get(HashName) != null)
		return DirtyControl.get(HashName);
		else return true;
	}
	// END VBO control

	public static void contextDirty() {
		// all VBOs - invalid in new OpenGL ES context!
		for (int i = 0; i < DirtyControl.size(); i++) {
			int key = DirtyControl.keyAt(i);
			setDirtyFlag(key);
		}
	}
	
	/**
	 * Zero once every stored mesh has been initialized since it was last flagged.
	 */
	public static int dirtyCount() {
		int dirtyCount = 0;
		for (int i = 0; i < DirtyControl.size(); i++) {
			int key = DirtyControl.keyAt(i);
			if (isDirty(key))
				dirtyCount++;
		}
		
		return dirtyCount;
	}
}
