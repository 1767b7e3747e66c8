package org.lantatro.bullet.shape;

import com.bulletphysics.util.ObjectArrayList;

import javax.vecmath.Vector3f;

/**
 * The convex hull of the points given as x, y, z triples. The triangles only describe the mesh's
 * faces; the hull needs the points alone, so they are not kept.
 */
public class ConvexHullShape extends Shape {
	public ConvexHullShape(float[] xyz, short[] triangles, int id) {
		super(new com.bulletphysics.collision.shapes.ConvexHullShape(points(xyz)));
	}

	private static ObjectArrayList<Vector3f> points(float[] xyz) {
		ObjectArrayList<Vector3f> points = new ObjectArrayList<Vector3f>();
		for (int i = 0; i + 2 < xyz.length; i += 3) {
			points.add(new Vector3f(xyz[i], xyz[i + 1], xyz[i + 2]));
		}
		return points;
	}
}
