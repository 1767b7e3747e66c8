/*
 * Checks that MatrixTrackingGL keeps its own modelview and projection matrices and their push/pop
 * stacks. It compares getMatrix with the same products built by android.opengl.Matrix. It also
 * checks that every call still reaches the wrapped GL, a proxy that logs each method name.
 */
package com.galvevo.MatrixTracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.Matrix;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixTrackingGLTest {

	private final List<String> calls = new ArrayList<String>();

	// Robolectric loads GL itself but GL10 and GL11 (and their GL) from the class path: the proxy
	// names GL too, to be that GL.
	private final MatrixTrackingGL gl = new MatrixTrackingGL((GL) Proxy.newProxyInstance(GL.class.getClassLoader(),
			new Class<?>[] { GL.class, GL10.class, GL11.class }, (proxy, method, args) -> {
				calls.add(method.getName());
				// Boolean methods get true, so glIsBuffer(5) can be asserted; every other call
				// used here is void and gets null.
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			}));

	private void assertMatrix(float[] expected, int mode) {
		float[] m = new float[16];
		gl.getMatrix(m, mode);
		// The 1e-5 tolerance absorbs float rounding between the tracker's products and those built
		// here.
		assertArrayEquals(expected, m, 1e-5f);
	}

	private static float[] mul(float[] a, float[] b) {
		float[] r = new float[16];
		Matrix.multiplyMM(r, 0, a, 0, b, 0);
		return r;
	}

	@Test
	public void tracksTheMatricesAndTheirStacks() {
		// The expected translation and scale are built by hand: the translation sits in elements
		// 12 to 14 because the arrays are column-major, and the scale lies on the diagonal at 0, 5
		// and 10.
		float[] frustum = new float[16], ortho = new float[16], t = new float[16], r = new float[16], s = new float[16];
		Matrix.frustumM(frustum, 0, -1f, 1f, -0.5f, 0.5f, 1f, 100f);
		Matrix.orthoM(ortho, 0, 0f, 100f, 0f, 100f, -1f, 1f);
		Matrix.setIdentityM(t, 0);
		t[12] = 1f;
		t[13] = 2f;
		t[14] = 3f;
		Matrix.setRotateM(r, 0, 30f, 0f, 0f, 1f);
		Matrix.setIdentityM(s, 0);
		s[0] = 2f;
		s[5] = 3f;
		s[10] = 4f;

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glFrustumf(-1f, 1f, -0.5f, 0.5f, 1f, 100f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(1f, 2f, 3f);
		gl.glRotatef(30f, 0f, 0f, 1f);
		gl.glPushMatrix();
		gl.glScalef(2f, 3f, 4f);
		// Each transform call multiplies the current matrix on the right, so the modelview is
		// T·R·S; the push before glScalef saved T·R.
		assertMatrix(mul(mul(t, r), s), GL10.GL_MODELVIEW);
		gl.glPopMatrix();
		assertMatrix(mul(t, r), GL10.GL_MODELVIEW);
		// The frustum is untouched by the modelview work, since the matrix mode picks which matrix
		// each call changes.
		assertMatrix(frustum, GL10.GL_PROJECTION);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		// The ortho over an identity must equal orthoM's result, and the pop then brings the
		// frustum back while the modelview stays T·R.
		gl.glOrthof(0f, 100f, 0f, 100f, -1f, 1f);
		assertMatrix(ortho, GL10.GL_PROJECTION);
		gl.glPopMatrix();
		assertMatrix(frustum, GL10.GL_PROJECTION);
		assertMatrix(mul(t, r), GL10.GL_MODELVIEW);
	}

	@Test
	public void callsReachTheWrappedGL() {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glTranslatef(1f, 2f, 3f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 5);
		assertTrue(gl.glIsBuffer(5));
		// Each call, including the matrix calls the tracker also records, is forwarded exactly
		// once and in order.
		assertEquals(List.of("glMatrixMode", "glTranslatef", "glDrawArrays", "glBindBuffer", "glIsBuffer"), calls);
	}
}
