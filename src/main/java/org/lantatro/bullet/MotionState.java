package org.lantatro.bullet;

import org.lantatro.bullet.util.Vector3;

/**
 * Where a body starts (worldTransform, set by the caller) and where it is now (resultSimulation,
 * kept current by Bullet from the body's creation and after every step).
 */
public class MotionState {
	public Transform worldTransform;
	public Transform resultSimulation = new Transform(new Vector3());
}
