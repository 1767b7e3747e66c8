package org.lantatro.bullet.shape;

import org.lantatro.bullet.util.Vector3;

/**
 * A box of the given half extents.
 */
public class BoxShape extends Shape {
	public BoxShape(Vector3 halfExtents, int id) {
		super(new com.bulletphysics.collision.shapes.BoxShape(halfExtents.vecmath()));
	}
}
