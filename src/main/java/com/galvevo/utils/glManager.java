package com.galvevo.utils;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * A static cache of GL state for the GL thread: a call that would set a state already set is
 * skipped. A state not yet set through here is unknown, so its first call always goes to GL.
 * Texture env values are kept per pname, whatever the texture unit. The buffer binds are not
 * cached: each binds its buffer and, for the array buffers, points GL at offset 0 of it.
 */
public class glManager
{
	private static SparseBooleanArray Caps = new SparseBooleanArray();
	private static SparseBooleanArray ClientStates = new SparseBooleanArray();
	private static SparseArray<Float> TexEnv = new SparseArray<Float>();
	private static int BlendS = -1, BlendD = -1;
	private static Boolean DepthMask;

	public static void glEnable(GL10 gl, int cap)
	{
		if (Caps.indexOfKey(cap) < 0 || !Caps.get(cap))
		{
			gl.glEnable(cap);
			Caps.put(cap, true);
		}
	}

	public static void glDisable(GL10 gl, int cap)
	{
		if (Caps.indexOfKey(cap) < 0 || Caps.get(cap))
		{
			gl.glDisable(cap);
			Caps.put(cap, false);
		}
	}

	public static void glEnableClientState(GL10 gl, int array)
	{
		if (ClientStates.indexOfKey(array) < 0 || !ClientStates.get(array))
		{
			gl.glEnableClientState(array);
			ClientStates.put(array, true);
		}
	}

	public static void glDisableClientState(GL10 gl, int array)
	{
		if (ClientStates.indexOfKey(array) < 0 || ClientStates.get(array))
		{
			gl.glDisableClientState(array);
			ClientStates.put(array, false);
		}
	}

	public static void glBlendFunc(GL10 gl, int s, int d)
	{
		if (s != BlendS || d != BlendD)
		{
			gl.glBlendFunc(s, d);
			BlendS = s;
			BlendD = d;
		}
	}

	public static void glDepthMask(GL10 gl, boolean flag)
	{
		if (DepthMask == null || DepthMask != flag)
		{
			gl.glDepthMask(flag);
			DepthMask = flag;
		}
	}

	public static void glTexEnvf(GL10 gl, int target, int pname, float param)
	{
		Float cur = TexEnv.get(pname);
		if (cur == null || cur != param)
		{
			gl.glTexEnvf(target, pname, param);
			TexEnv.put(pname, param);
		}
	}

	public static void glBindTextBuffer(GL10 gl, int buffer)
	{
		((GL11) gl).glBindBuffer(GL11.GL_ARRAY_BUFFER, buffer);
		((GL11) gl).glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
	}

	public static void glBindNormBuffer(GL10 gl, int buffer)
	{
		((GL11) gl).glBindBuffer(GL11.GL_ARRAY_BUFFER, buffer);
		((GL11) gl).glNormalPointer(GL10.GL_FLOAT, 0, 0);
	}

	public static void glBindVertBuffer(GL10 gl, int buffer)
	{
		((GL11) gl).glBindBuffer(GL11.GL_ARRAY_BUFFER, buffer);
		((GL11) gl).glVertexPointer(3, GL10.GL_FLOAT, 0, 0);
	}

	public static void glBindIndexBuffer(GL10 gl, int buffer)
	{
		((GL11) gl).glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, buffer);
	}

	/**
	 * A new GL context starts from GL's defaults, which the cache does not know: it forgets all.
	 */
	public static void contextDirty()
	{
		Caps.clear();
		ClientStates.clear();
		TexEnv.clear();
		BlendS = -1;
		BlendD = -1;
		DepthMask = null;
	}
}
