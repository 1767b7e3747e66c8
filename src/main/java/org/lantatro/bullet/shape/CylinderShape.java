package org.lantatro.bullet.shape;

import com.bulletphysics.collision.shapes.CylinderShapeZ;

import org.lantatro.bullet.util.Vector3;

/**
 * A cylinder along z: radius halfExtents.x, half height halfExtents.z.
 */
public class CylinderShape extends Shape {
	public CylinderShape(Vector3 halfExtents, int id) {
		super(new CylinderShapeZ(halfExtents.vecmath()));
	}
}
