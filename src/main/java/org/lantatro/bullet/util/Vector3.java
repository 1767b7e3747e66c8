package org.lantatro.bullet.util;

import javax.vecmath.Vector3f;

/**
 * A point or direction of the physics binding (z is up).
 */
public class Vector3 {
	public float x, y, z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The same vector for JBullet. */
	public Vector3f vecmath() {
		return new Vector3f(x, y, z);
	}
}
