package org.lantatro.bullet.shape;

import com.bulletphysics.collision.shapes.CollisionShape;

/**
 * What the binding's shapes have in common: the JBullet shape they stand for and the id they were
 * given (the callers' own number for the shape).
 */
public abstract class Shape {
	public final CollisionShape shape;
	public final int id;

	Shape(CollisionShape shape, int id) {
		this.shape = shape;
		this.id = id;
	}
}
