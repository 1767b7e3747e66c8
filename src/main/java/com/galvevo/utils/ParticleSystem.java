package com.galvevo.utils;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sparks of the fire coin (material 0) and the frost coins (material 34). The renderer emits
 * one at each such coin a frame; update moves them and drops those older than their life; draw
 * puts them as quads facing the player into the batch mesh (key 1) and draws one run per
 * material.
 */
public class ParticleSystem {

	public static final int maxParticles = 512;
	public static final float life = 1.0f;
	static final float size = 1.5f;

	public int count = 0;
	public float[] pos = new float[maxParticles * 3];
	float[] vel = new float[maxParticles * 3];
	float[] age = new float[maxParticles];
	int[] material = new int[maxParticles];
	private Random random = new Random();

	public void emit(float x, float y, float z, int materialId) {
		if (count < maxParticles) {
			pos[count * 3] = x;
			pos[count * 3 + 1] = y;
			pos[count * 3 + 2] = z;
			vel[count * 3] = (random.nextFloat() - 0.5f) * 10;
			vel[count * 3 + 1] = (random.nextFloat() - 0.5f) * 10;
			vel[count * 3 + 2] = 10 + random.nextFloat() * 10;
			age[count] = 0;
			material[count] = materialId;
			count++;
		}
	}

	public void update(float seconds) {
		int i = 0;
		while (i < count) {
			age[i] += seconds;
			if (age[i] >= life) {
				// the last particle takes the place of the expired one
				count--;
				System.arraycopy(pos, count * 3, pos, i * 3, 3);
				System.arraycopy(vel, count * 3, vel, i * 3, 3);
				age[i] = age[count];
				material[i] = material[count];
			} else {
				for (int k = 0; k < 3; k++)
					pos[i * 3 + k] += vel[i * 3 + k] * seconds;
				i++;
			}
		}
	}

	public void draw(GL10 gl) {
		MeshVBO batch = (MeshVBO) meshManager.get(MeshHash.batch1);
		if (count == 0 || batch == null)
			return;
		float[] verts = new float[count * 18];
		float[] texs = new float[count * 12];
		float[] corners = { -1, -1, 0, 0, 1, -1, 1, 0, 1, 1, 1, 1, -1, -1, 0, 0, 1, 1, 1, 1, -1, 1, 0, 1 };
		int[] runs = new int[5];
		int v = 0, t = 0, r = 0;
		for (int m : new int[] { MaterialHash.Particles, MaterialHash.ice }) {
			int start = v;
			for (int i = 0; i < count; i++) {
				if (material[i] != m)
					continue;
				for (int c = 0; c < 6; c++) {
					verts[v++] = pos[i * 3] + corners[c * 4] * size;
					verts[v++] = pos[i * 3 + 1];
					verts[v++] = pos[i * 3 + 2] + corners[c * 4 + 1] * size;
					texs[t++] = corners[c * 4 + 2];
					texs[t++] = corners[c * 4 + 3];
				}
			}
			if (v > start) {
				runs[r++] = (v - start) / 3;
				runs[r++] = m;
			}
		}
		batch.geomPos = 0;
		batch.textPos = 0;
		batch.AddGeom(verts, null, texs, null, MeshVBO.meshTypeDataT, 0, 0, 0, 0, true);
		// the batch's index buffer is made empty by CreateBuffs: quads use their vertices in order
		batch.mIndexBuffer.position(0);
		for (short i = 0; i < v / 3; i++)
			batch.mIndexBuffer.put(i);
		batch.drawBatch(gl, false, true, runs, true);
	}
}
