package com.galvevo.utils;

/**
 * Float math: sin and cos take radians, sinDeg and cosDeg degrees.
 */
public class fMath
{
	public static float Sqrt(float x)
	{
		return (float) Math.sqrt(x);
	}

	public static float sin(float rad)
	{
		return (float) Math.sin(rad);
	}

	public static float cos(float rad)
	{
		return (float) Math.cos(rad);
	}

	public static float sinDeg(float deg)
	{
		return (float) Math.sin(Math.toRadians(deg));
	}

	public static float cosDeg(float deg)
	{
		return (float) Math.cos(Math.toRadians(deg));
	}
}
