package com.galvevo.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Direct buffers in native order, as GL reads them.
 */
public class BufferUtils
{
	public static FloatBuffer newFloatBuffer(int n)
	{
		return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static ShortBuffer newShortBuffer(int n)
	{
		return ByteBuffer.allocateDirect(n * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
	}

	/**
	 * Writes count floats of src from srcOffset at dst's current position, which moves past them.
	 */
	public static void copy(float[] src, int srcOffset, FloatBuffer dst, int count)
	{
		dst.put(src, srcOffset, count);
	}
}
