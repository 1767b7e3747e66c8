package org.lantatro.bullet;

import org.lantatro.bullet.util.Quaternion;
import org.lantatro.bullet.util.Vector3;

/**
 * A position and rotation of a body; the rotation starts as none (0, 0, 0, 1).
 */
public class Transform {
	public Vector3 originPoint;
	public Quaternion rotation = new Quaternion(0, 0, 0, 1);

	public Transform(Vector3 origin) {
		originPoint = origin;
	}
}
