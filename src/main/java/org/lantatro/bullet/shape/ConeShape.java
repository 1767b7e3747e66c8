package org.lantatro.bullet.shape;

import com.bulletphysics.collision.shapes.ConeShapeZ;

/**
 * A cone along z, its tip up, centred halfway up its height.
 */
public class ConeShape extends Shape {
	public ConeShape(float radius, float height, int id) {
		super(new ConeShapeZ(radius, height));
	}
}
