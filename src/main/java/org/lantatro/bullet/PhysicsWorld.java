package org.lantatro.bullet;

import com.bulletphysics.dynamics.DiscreteDynamicsWorld;

/**
 * A physics world made by Bullet.createPhysicsWorld: a JBullet dynamics world.
 */
public class PhysicsWorld {
	final DiscreteDynamicsWorld world;

	PhysicsWorld(DiscreteDynamicsWorld world) {
		this.world = world;
	}
}
