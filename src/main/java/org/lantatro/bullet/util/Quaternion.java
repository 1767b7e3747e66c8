package org.lantatro.bullet.util;

/**
 * A rotation of the physics binding as a quaternion; w is the cos term.
 */
public class Quaternion {
	public float x, y, z, w;

	public Quaternion(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
}
