package org.lantatro.bullet;

import org.lantatro.bullet.util.Vector3;

/**
 * A body in the world, made by Bullet.createAndAddRigidBody: its motion state and the game's data
 * it was created with (type, mesh, material and drawing scale), over the JBullet body.
 */
public class RigidBody {
	public final MotionState motionState;
	public final int type;
	public final int meshID;
	public final int materialID;
	public final Vector3 graphScaling;
	final com.bulletphysics.dynamics.RigidBody body;

	RigidBody(com.bulletphysics.dynamics.RigidBody body, MotionState motionState, int type,
			int meshID, int materialID, Vector3 graphScaling) {
		this.body = body;
		this.motionState = motionState;
		this.type = type;
		this.meshID = meshID;
		this.materialID = materialID;
		this.graphScaling = graphScaling;
	}
}
