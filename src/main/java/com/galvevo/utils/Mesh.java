/*
 * Gives callers a mesh's GL setup, bounds, frame data and buffers without their knowing which
 * class implements it.
 */
package com.galvevo.utils;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A mesh as meshManager stores it: the members MeshVBO implements.
 */
public interface Mesh
{
	void Clear();

	void Init(GL10 gl);

	/**
	 * MeshGeometry, the mesh used for rigid bodies, returns 2.
	 */
	int getType();

	float wx();

	float wy();

	float wz();

	float maxX();

	float maxY();

	float maxZ();

	float minX();

	float minY();

	float minZ();

	float fps();

	int frameCount();

	float wr();

	ShortBuffer getIndexBuffer();

	FloatBuffer getVertexBuffer(int frameNum);
}
