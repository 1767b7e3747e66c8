package com.galvevo.coinplunger;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.galvevo.MatrixTracker.MatrixTrackingGL;
import com.galvevo.utils.MaterialHash;
import com.galvevo.utils.MeshHash;
import com.galvevo.utils.MeshVBO;
import com.galvevo.utils.glManager;
import com.galvevo.utils.meshManager;
import com.galvevo.utils.texManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.lantatro.bullet.RigidBody;
import org.lantatro.bullet.Transform;
import org.lantatro.bullet.util.Vector3;

/**
 * Draws the board on GLSurfaceView's thread and drives the game: each frame uploads at most one
 * waiting texture and mesh, runs one logic pass while the game runs, then draws the scenery (with
 * the board's surface), the bodies, the particles and the HUD. The camera stands on the player's
 * side (y -150, above the board) and looks at the board's middle, z up. Scaling is 1; fixedTimeStep
 * is the physics' fixed sub-step, 1/60 s.
 */
public class OpenGLRenderer implements GLSurfaceView.Renderer {

	public float Scaling = 1.0f;
	public float fixedTimeStep = 1 / 60f;
	public static float _fps = 60.0f;

	private Context mContext;
	private long fpsTime = 0;
	private int fpsFrames = 0;
	private float[] modelView = new float[16];
	private float[] projection = new float[16];
	private int[] viewport = new int[4];

	public OpenGLRenderer(Context context) {
		mContext = context;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new context loses every texture, buffer and cached state.
		texManager.contextDirty();
		meshManager.contextDirty();
		glManager.contextDirty();
		gl.glClearColor(0.2f, 0.3f, 0.5f, 1.0f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, new float[] { 0.3f, -1.0f, 1.0f, 0.0f }, 0);
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, new float[] { 0.5f, 0.5f, 0.5f, 1.0f }, 0);
		glManager.glEnable(gl, GL10.GL_LIGHT0);
		glManager.glEnable(gl, GL10.GL_DEPTH_TEST);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		MainAct.w = width;
		MainAct.h = height;
		viewport[2] = width;
		viewport[3] = height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45.0f, (float) width / height, 1.0f, 1000.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		MainAct.hud.onSurfaceChanged(gl, width, height);
	}

	public void onDrawFrame(GL10 gl) {
		long now = System.currentTimeMillis();
		fpsFrames++;
		if (now - fpsTime >= 1000) {
			if (fpsTime > 0) {
				_fps = fpsFrames * 1000.0f / (now - fpsTime);
				MainAct.hud.setNumber((int) _fps, 0);
			}
			fpsTime = now;
			fpsFrames = 0;
		}
		texManager.initOneTexture(gl);
		meshManager.initOneMesh(gl);
		if (MainAct.gameState == MainAct.gameState_running && MainAct.runBullt != null) {
			MainAct.runBullt.run();
		}

		// The HUD leaves depth writes off, and with them off glClear would keep the old depth.
		glManager.glDepthMask(gl, true);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		((MatrixTrackingGL) gl).getMatrix(projection, GL10.GL_PROJECTION);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		GLU.gluLookAt(gl, 25.0f + MainAct.camShakeX, -150.0f + MainAct.camShakeY,
				110.0f + MainAct.camShakeZ, 25.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f);
		((MatrixTrackingGL) gl).getMatrix(modelView, GL10.GL_MODELVIEW);

		drawScenery(gl, MeshHash.rock, MaterialHash.rock, 25.0f, -17.0f, -30.0f, 80.0f, 120.0f, 40.0f);
		drawScenery(gl, MeshHash.castle, MaterialHash.castle, 25.0f, 130.0f, 30.0f, 90.0f, 30.0f, 60.0f);
		// The board's surface, where the floor body lies: top at z 0, x -10..60, y -72..38.
		drawScenery(gl, MeshHash.plane, MaterialHash.rock, 25.0f, -17.0f, 0.0f, 70.0f, 110.0f, 1.0f);
		drawScenery(gl, MeshHash.gate, MaterialHash.castle, 25.0f, 112.0f, 10.0f + MainAct.gateZ, 40.0f, 4.0f, 20.0f);

		if (MainAct.bullet != null) {
			for (int i = 0; i < MainAct.bullet.rigidBodies.size(); i++) {
				RigidBody body = MainAct.bullet.rigidBodies.valueAt(i);
				if (body == null || body.meshID < 0 || !(meshManager.get(body.meshID) instanceof MeshVBO)) {
					continue;
				}
				Transform t = body.motionState.resultSimulation;
				gl.glPushMatrix();
				gl.glTranslatef(t.originPoint.x, t.originPoint.y, t.originPoint.z);
				rotate(gl, t);
				Vector3 s = body.graphScaling;
				gl.glScalef(s.x, s.y, s.z);
				((MeshVBO) meshManager.get(body.meshID)).drawVBO(gl, body.materialID, 0, true, true, true, 0, true, 1, 1, 1, 1, 0, 0);
				gl.glPopMatrix();
				if (body == MainAct.fireCoinBody) {
					MainAct.mParticleSystem.emit(t.originPoint.x, t.originPoint.y, t.originPoint.z, MaterialHash.Particles);
				} else if (body.type == 54) {
					MainAct.mParticleSystem.emit(t.originPoint.x, t.originPoint.y, t.originPoint.z, MaterialHash.ice);
				}
			}
		}
		// The particles are drawn from client-side buffers: no buffer object may stay bound.
		((GL11) gl).glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		((GL11) gl).glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
		if (MainAct.mParticleSystem != null && meshManager.get(MeshHash.batch1) != null) {
			MainAct.mParticleSystem.draw(gl);
		}
		MainAct.hud.draw(gl);
	}

	private void drawScenery(GL10 gl, int mesh, int material, float x, float y, float z, float sx, float sy, float sz) {
		if (meshManager.get(mesh) instanceof MeshVBO) {
			gl.glPushMatrix();
			gl.glTranslatef(x, y, z);
			gl.glScalef(sx / Scaling, sy / Scaling, sz / Scaling);
			((MeshVBO) meshManager.get(mesh)).drawVBO(gl, material, 0, true, true, true, 0, true, 1, 1, 1, 1, 0, 0);
			gl.glPopMatrix();
		}
	}

	/**
	 * Turns the unit quaternion of t into an angle about its axis.
	 */
	private void rotate(GL10 gl, Transform t) {
		float w = t.rotation.w;
		if (w > 1.0f) w = 1.0f;
		if (w < -1.0f) w = -1.0f;
		float half = (float) Math.acos(w);
		float sin = (float) Math.sin(half);
		if (sin > 0.0001f) {
			gl.glRotatef((float) Math.toDegrees(2.0f * half), t.rotation.x / sin, t.rotation.y / sin, t.rotation.z / sin);
		}
	}

	/**
	 * Where the ray through screen pixel (sx, sy), y down, meets the plane at height z, through the
	 * projection and camera of the last frame and the viewport.
	 */
	public void showPos(float sx, float sy, float z, Vector3 out) {
		float[] near = new float[4];
		float[] far = new float[4];
		float wy = viewport[3] - sy;
		GLU.gluUnProject(sx, wy, 0.0f, modelView, 0, projection, 0, viewport, 0, near, 0);
		GLU.gluUnProject(sx, wy, 1.0f, modelView, 0, projection, 0, viewport, 0, far, 0);
		for (int i = 0; i < 3; i++) {
			near[i] /= near[3];
			far[i] /= far[3];
		}
		float k = (z - near[2]) / (far[2] - near[2]);
		out.x = near[0] + (far[0] - near[0]) * k;
		out.y = near[1] + (far[1] - near[1]) * k;
		out.z = z;
	}
}
