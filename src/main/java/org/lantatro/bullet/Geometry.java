package org.lantatro.bullet;

import com.bulletphysics.collision.shapes.CollisionShape;

import javax.vecmath.Vector3f;

/**
 * A shape with its mass and inertia, made by Bullet.createGeometry. It belongs to no world, so it
 * can be used again after Bullet.destroy.
 */
public class Geometry {
	final CollisionShape shape;
	final float mass;
	final Vector3f localInertia;

	Geometry(CollisionShape shape, float mass, Vector3f localInertia) {
		this.shape = shape;
		this.mass = mass;
		this.localInertia = localInertia;
	}
}
