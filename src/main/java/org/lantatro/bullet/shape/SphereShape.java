package org.lantatro.bullet.shape;

/**
 * A sphere of the given radius.
 */
public class SphereShape extends Shape {
	public SphereShape(float radius, int id) {
		super(new com.bulletphysics.collision.shapes.SphereShape(radius));
	}
}
