package org.lantatro.bullet.shape;

import com.bulletphysics.collision.shapes.CollisionShape;

/**
 * What the binding's shapes have in common: the JBullet shape they stand for. The id each
 * constructor takes was the native side's own number for the shape; JBullet needs none, so it is
 * not kept.
 */
public abstract class Shape {
	public final CollisionShape shape;

	Shape(CollisionShape shape) {
		this.shape = shape;
	}
}
