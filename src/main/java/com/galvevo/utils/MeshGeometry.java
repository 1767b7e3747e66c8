package com.galvevo.utils;

import android.content.Context;

/**
 * A mesh for rigid bodies (meshManager type 2): a MeshVBO loaded and drawn the same way, that also
 * keeps the key the renderer finds it by. nativeIndex[0] is that HashName, the meshID Bullet gets.
 */
public class MeshGeometry extends MeshVBO
{
	public int[] nativeIndex;

	public MeshGeometry(Context context, String fname, int HashName)
	{
		super(context, fname);
		nativeIndex = new int[]{HashName};
	}

	@Override
	public int getType()
	{
		return 2;
	}
}
