/*
 * Each tracked call updates the copy first and then forwards the same arguments, so the driver
 * sees exactly the calls the renderer made, in the same order. The copies are column-major
 * 16-float arrays handled with android.opengl.Matrix, which post-multiplies as GL does, so
 * getMatrix matches the driver only while every matrix change comes through a tracked float call
 * in GL_MODELVIEW or GL_PROJECTION mode. The shared mode field decides which stack a call touches,
 * so glMatrixMode must precede the calls for a stack just as in GL. HUD.draw pushes and later pops
 * both stacks, leaving the tracked tops as they were.
 */
package com.galvevo.MatrixTracker;

import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * The GLWrapper of MainAct's GLSurfaceView: a GL10 and GL11 that passes every call on to the GL it
 * wraps (GL11 calls to the same object cast to GL11) and keeps its own copy of the modelview and
 * projection matrices and their stacks, so the renderer can read them with getMatrix (showPos).
 * Only the float calls are tracked (mode, identity, load, mult, push, pop, translate, rotate, scale,
 * frustum, ortho); the fixed-point x calls and the texture matrix are passed on untracked. Each stack
 * holds 32 matrices.
 */
public class MatrixTrackingGL implements GL10, GL11 {

	/**
	 * Cast once in the constructor, so a wrapped GL that is not a GL10 makes construction throw
	 * ClassCastException; the GL11 methods cast it again on every call and throw there instead if
	 * it is not a GL11.
	 */
	private final GL10 gl;
	/**
	 * Mirrors GL's own starting mode; any value is stored as given, and a value other than the two
	 * tracked modes (such as GL_TEXTURE) makes top() return null, so later matrix calls reach only
	 * the driver.
	 */
	private int mode = GL10.GL_MODELVIEW;
	/**
	 * Slot 0 is the bottom of each stack; slots above the top keep data from earlier pushes, which
	 * is never read until a later push overwrites it.
	 */
	private final float[][] modelview = new float[32][16];
	private final float[][] projection = new float[32][16];
	/**
	 * Index of each stack's current matrix; a 32nd push without pops would index 32 and throw
	 * ArrayIndexOutOfBoundsException before the driver is called, and a pop at 0 leaves -1, so the
	 * next read of that stack throws.
	 */
	private int modelviewTop = 0;
	private int projectionTop = 0;
	/**
	 * Two halves: 16..31 receive the matrix built by glFrustumf or glOrthof, 0..15 receive the
	 * product in mult, so a multiplication never writes into an array region it is still reading.
	 */
	private final float[] tmp = new float[32];

	/**
	 * The copies start as identity, which matches the driver only if the wrapped context's
	 * matrices are still identity when it is wrapped.
	 */
	public MatrixTrackingGL(GL gl) {
		this.gl = (GL10) gl;
		Matrix.setIdentityM(modelview[0], 0);
		Matrix.setIdentityM(projection[0], 0);
	}

	/**
	 * Copies the top of the GL_MODELVIEW or GL_PROJECTION stack into m[0..15].
	 */
	public void getMatrix(float[] m, int mode) {
		// Any mode other than GL_PROJECTION, GL_TEXTURE included, yields the modelview top; m must
		// hold at least 16 floats, and the copy keeps callers from altering the tracked stack.
		System.arraycopy(mode == GL10.GL_PROJECTION ? projection[projectionTop] : modelview[modelviewTop], 0, m, 0, 16);
	}

	// The top of the tracked stack of the current mode, or null for the texture matrix.
	private float[] top() {
		// Consulted by every tracked call, so each one quietly skips the copy while the texture
		// matrix (or any other mode) is selected.
		return mode == GL10.GL_MODELVIEW ? modelview[modelviewTop] : mode == GL10.GL_PROJECTION ? projection[projectionTop] : null;
	}

	// Multiplies the tracked top by m on the right, as GL does.
	private void mult(float[] m, int offset) {
		// Computes top times m and copies the 16 results back, because multiplyMM needs a result
		// that does not overlap its inputs. Example: a top that translates by (5, 0, 0) times a
		// scale of 2 maps vertex (1, 0, 0) to (7, 0, 0), the new matrix acting first.
		float[] t = top();
		// Null while the texture matrix is selected; tmp is then left untouched and only the
		// driver multiplies.
		if (t != null) {
			Matrix.multiplyMM(tmp, 0, t, 0, m, offset);
			System.arraycopy(tmp, 0, t, 0, 16);
		}
	}

	/**
	 * Reads 16 floats from the buffer's current position through a duplicate, so the caller's
	 * position stays put; fewer than 16 remaining throws BufferUnderflowException.
	 */
	private float[] read(FloatBuffer m) {
		float[] a = new float[16];
		m.duplicate().get(a);
		return a;
	}

	/**
	 * The stored mode must follow every glMatrixMode, since push, pop and each tracked change pick
	 * their stack from it.
	 */
	public void glMatrixMode(int a) { mode = a; gl.glMatrixMode(a); }
	/**
	 * top() is evaluated twice, but both calls return the same array because nothing changes mode
	 * or top between them.
	 */
	public void glLoadIdentity() { if (top() != null) Matrix.setIdentityM(top(), 0); gl.glLoadIdentity(); }
	/**
	 * Takes 16 floats from a starting at offset b, so a needs at least b + 16 entries.
	 */
	public void glLoadMatrixf(float[] a, int b) { if (top() != null) System.arraycopy(a, b, top(), 0, 16); gl.glLoadMatrixf(a, b); }
	/**
	 * Goes through the array overload, so the driver receives the copied array rather than the
	 * buffer, and the buffer's position is left unchanged.
	 */
	public void glLoadMatrixf(FloatBuffer a) { glLoadMatrixf(read(a), 0); }
	public void glMultMatrixf(float[] a, int b) { mult(a, b); gl.glMultMatrixf(a, b); }
	/**
	 * The driver gets the same buffer after read; because read used a duplicate, the position GL
	 * reads from is still where the caller left it.
	 */
	public void glMultMatrixf(FloatBuffer a) { mult(read(a), 0); gl.glMultMatrixf(a); }
	/**
	 * translateM works in place as the top times a translation, the same order glTranslatef
	 * applies.
	 */
	public void glTranslatef(float a, float b, float c) { if (top() != null) Matrix.translateM(top(), 0, a, b, c); gl.glTranslatef(a, b, c); }
	/**
	 * rotateM takes the angle a in degrees and the axis (b, c, d), and like GL post-multiplies the
	 * top in place.
	 */
	public void glRotatef(float a, float b, float c, float d) { if (top() != null) Matrix.rotateM(top(), 0, a, b, c, d); gl.glRotatef(a, b, c, d); }
	public void glScalef(float a, float b, float c) { if (top() != null) Matrix.scaleM(top(), 0, a, b, c); gl.glScalef(a, b, c); }
	/**
	 * The frustum matrix is built in the upper half of tmp so that mult can write its product into
	 * the lower half.
	 */
	public void glFrustumf(float a, float b, float c, float d, float e, float f) { Matrix.frustumM(tmp, 16, a, b, c, d, e, f); mult(tmp, 16); gl.glFrustumf(a, b, c, d, e, f); }
	/**
	 * Example from HUD.draw: after glLoadIdentity on the projection, orthoM(0, 100, 0, 100, -1, 1)
	 * gives scales 0.02, 0.02, -1 and offsets -1, -1, 0, so x 50 maps to 0.02 × 50 − 1 = 0, the
	 * screen centre.
	 */
	public void glOrthof(float a, float b, float c, float d, float e, float f) { Matrix.orthoM(tmp, 16, a, b, c, d, e, f); mult(tmp, 16); gl.glOrthof(a, b, c, d, e, f); }

	public void glPushMatrix() {
		if (mode == GL10.GL_MODELVIEW) {
			// Java evaluates the arguments left to right, so the source is the old top and the
			// destination is the slot after it once the index has been raised: the new top starts
			// as a copy of the one below.
			System.arraycopy(modelview[modelviewTop], 0, modelview[++modelviewTop], 0, 16);
		} else if (mode == GL10.GL_PROJECTION) {
			System.arraycopy(projection[projectionTop], 0, projection[++projectionTop], 0, 16);
		}
		gl.glPushMatrix();
	}

	public void glPopMatrix() {
		if (mode == GL10.GL_MODELVIEW) {
			// Only the index moves; the slot below still holds the matrix copied into it by the
			// matching push, so nothing has to be restored.
			modelviewTop--;
		} else if (mode == GL10.GL_PROJECTION) {
			projectionTop--;
		}
		gl.glPopMatrix();
	}

	/**
	 * From here on, GL10 calls are forwarded untouched; none of them changes the tracked matrices.
	 */
	public void glActiveTexture(int a) { gl.glActiveTexture(a); }
	public void glAlphaFunc(int a, float b) { gl.glAlphaFunc(a, b); }
	public void glAlphaFuncx(int a, int b) { gl.glAlphaFuncx(a, b); }
	public void glBindTexture(int a, int b) { gl.glBindTexture(a, b); }
	public void glBlendFunc(int a, int b) { gl.glBlendFunc(a, b); }
	public void glClear(int a) { gl.glClear(a); }
	public void glClearColor(float a, float b, float c, float d) { gl.glClearColor(a, b, c, d); }
	public void glClearColorx(int a, int b, int c, int d) { gl.glClearColorx(a, b, c, d); }
	public void glClearDepthf(float a) { gl.glClearDepthf(a); }
	public void glClearDepthx(int a) { gl.glClearDepthx(a); }
	public void glClearStencil(int a) { gl.glClearStencil(a); }
	public void glClientActiveTexture(int a) { gl.glClientActiveTexture(a); }
	public void glColor4f(float a, float b, float c, float d) { gl.glColor4f(a, b, c, d); }
	public void glColor4x(int a, int b, int c, int d) { gl.glColor4x(a, b, c, d); }
	public void glColorMask(boolean a, boolean b, boolean c, boolean d) { gl.glColorMask(a, b, c, d); }
	public void glColorPointer(int a, int b, int c, Buffer d) { gl.glColorPointer(a, b, c, d); }
	public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, Buffer h) { gl.glCompressedTexImage2D(a, b, c, d, e, f, g, h); }
	public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { gl.glCompressedTexSubImage2D(a, b, c, d, e, f, g, h, i); }
	public void glCopyTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) { gl.glCopyTexImage2D(a, b, c, d, e, f, g, h); }
	public void glCopyTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h) { gl.glCopyTexSubImage2D(a, b, c, d, e, f, g, h); }
	public void glCullFace(int a) { gl.glCullFace(a); }
	public void glDeleteTextures(int a, int[] b, int c) { gl.glDeleteTextures(a, b, c); }
	public void glDeleteTextures(int a, IntBuffer b) { gl.glDeleteTextures(a, b); }
	public void glDepthFunc(int a) { gl.glDepthFunc(a); }
	public void glDepthMask(boolean a) { gl.glDepthMask(a); }
	public void glDepthRangef(float a, float b) { gl.glDepthRangef(a, b); }
	public void glDepthRangex(int a, int b) { gl.glDepthRangex(a, b); }
	public void glDisable(int a) { gl.glDisable(a); }
	public void glDisableClientState(int a) { gl.glDisableClientState(a); }
	public void glDrawArrays(int a, int b, int c) { gl.glDrawArrays(a, b, c); }
	public void glDrawElements(int a, int b, int c, Buffer d) { gl.glDrawElements(a, b, c, d); }
	public void glEnable(int a) { gl.glEnable(a); }
	public void glEnableClientState(int a) { gl.glEnableClientState(a); }
	public void glFinish() { gl.glFinish(); }
	public void glFlush() { gl.glFlush(); }
	public void glFogf(int a, float b) { gl.glFogf(a, b); }
	public void glFogfv(int a, float[] b, int c) { gl.glFogfv(a, b, c); }
	public void glFogfv(int a, FloatBuffer b) { gl.glFogfv(a, b); }
	public void glFogx(int a, int b) { gl.glFogx(a, b); }
	public void glFogxv(int a, int[] b, int c) { gl.glFogxv(a, b, c); }
	public void glFogxv(int a, IntBuffer b) { gl.glFogxv(a, b); }
	public void glFrontFace(int a) { gl.glFrontFace(a); }
	/**
	 * Fixed-point frustum, forwarded only, so after it getMatrix no longer matches the driver's
	 * projection.
	 */
	public void glFrustumx(int a, int b, int c, int d, int e, int f) { gl.glFrustumx(a, b, c, d, e, f); }
	public void glGenTextures(int a, int[] b, int c) { gl.glGenTextures(a, b, c); }
	public void glGenTextures(int a, IntBuffer b) { gl.glGenTextures(a, b); }
	public int glGetError() { return gl.glGetError(); }
	public void glGetIntegerv(int a, int[] b, int c) { gl.glGetIntegerv(a, b, c); }
	public void glGetIntegerv(int a, IntBuffer b) { gl.glGetIntegerv(a, b); }
	public java.lang.String glGetString(int a) { return gl.glGetString(a); }
	public void glHint(int a, int b) { gl.glHint(a, b); }
	public void glLightModelf(int a, float b) { gl.glLightModelf(a, b); }
	public void glLightModelfv(int a, float[] b, int c) { gl.glLightModelfv(a, b, c); }
	public void glLightModelfv(int a, FloatBuffer b) { gl.glLightModelfv(a, b); }
	public void glLightModelx(int a, int b) { gl.glLightModelx(a, b); }
	public void glLightModelxv(int a, int[] b, int c) { gl.glLightModelxv(a, b, c); }
	public void glLightModelxv(int a, IntBuffer b) { gl.glLightModelxv(a, b); }
	public void glLightf(int a, int b, float c) { gl.glLightf(a, b, c); }
	public void glLightfv(int a, int b, float[] c, int d) { gl.glLightfv(a, b, c, d); }
	public void glLightfv(int a, int b, FloatBuffer c) { gl.glLightfv(a, b, c); }
	public void glLightx(int a, int b, int c) { gl.glLightx(a, b, c); }
	public void glLightxv(int a, int b, int[] c, int d) { gl.glLightxv(a, b, c, d); }
	public void glLightxv(int a, int b, IntBuffer c) { gl.glLightxv(a, b, c); }
	public void glLineWidth(float a) { gl.glLineWidth(a); }
	public void glLineWidthx(int a) { gl.glLineWidthx(a); }
	/**
	 * Fixed-point loads and multiplies are not mirrored; the tracked copy keeps its old value.
	 */
	public void glLoadMatrixx(int[] a, int b) { gl.glLoadMatrixx(a, b); }
	public void glLoadMatrixx(IntBuffer a) { gl.glLoadMatrixx(a); }
	public void glLogicOp(int a) { gl.glLogicOp(a); }
	public void glMaterialf(int a, int b, float c) { gl.glMaterialf(a, b, c); }
	public void glMaterialfv(int a, int b, float[] c, int d) { gl.glMaterialfv(a, b, c, d); }
	public void glMaterialfv(int a, int b, FloatBuffer c) { gl.glMaterialfv(a, b, c); }
	public void glMaterialx(int a, int b, int c) { gl.glMaterialx(a, b, c); }
	public void glMaterialxv(int a, int b, int[] c, int d) { gl.glMaterialxv(a, b, c, d); }
	public void glMaterialxv(int a, int b, IntBuffer c) { gl.glMaterialxv(a, b, c); }
	public void glMultMatrixx(int[] a, int b) { gl.glMultMatrixx(a, b); }
	public void glMultMatrixx(IntBuffer a) { gl.glMultMatrixx(a); }
	public void glMultiTexCoord4f(int a, float b, float c, float d, float e) { gl.glMultiTexCoord4f(a, b, c, d, e); }
	public void glMultiTexCoord4x(int a, int b, int c, int d, int e) { gl.glMultiTexCoord4x(a, b, c, d, e); }
	public void glNormal3f(float a, float b, float c) { gl.glNormal3f(a, b, c); }
	public void glNormal3x(int a, int b, int c) { gl.glNormal3x(a, b, c); }
	public void glNormalPointer(int a, int b, Buffer c) { gl.glNormalPointer(a, b, c); }
	/**
	 * Untracked like the other x calls; HUD and the tracked path use glOrthof instead.
	 */
	public void glOrthox(int a, int b, int c, int d, int e, int f) { gl.glOrthox(a, b, c, d, e, f); }
	public void glPixelStorei(int a, int b) { gl.glPixelStorei(a, b); }
	public void glPointSize(float a) { gl.glPointSize(a); }
	public void glPointSizex(int a) { gl.glPointSizex(a); }
	public void glPolygonOffset(float a, float b) { gl.glPolygonOffset(a, b); }
	public void glPolygonOffsetx(int a, int b) { gl.glPolygonOffsetx(a, b); }
	public void glReadPixels(int a, int b, int c, int d, int e, int f, Buffer g) { gl.glReadPixels(a, b, c, d, e, f, g); }
	/**
	 * Fixed-point rotate, scale and translate bypass the copy as well.
	 */
	public void glRotatex(int a, int b, int c, int d) { gl.glRotatex(a, b, c, d); }
	public void glSampleCoverage(float a, boolean b) { gl.glSampleCoverage(a, b); }
	public void glSampleCoveragex(int a, boolean b) { gl.glSampleCoveragex(a, b); }
	public void glScalex(int a, int b, int c) { gl.glScalex(a, b, c); }
	public void glScissor(int a, int b, int c, int d) { gl.glScissor(a, b, c, d); }
	public void glShadeModel(int a) { gl.glShadeModel(a); }
	public void glStencilFunc(int a, int b, int c) { gl.glStencilFunc(a, b, c); }
	public void glStencilMask(int a) { gl.glStencilMask(a); }
	public void glStencilOp(int a, int b, int c) { gl.glStencilOp(a, b, c); }
	public void glTexCoordPointer(int a, int b, int c, Buffer d) { gl.glTexCoordPointer(a, b, c, d); }
	public void glTexEnvf(int a, int b, float c) { gl.glTexEnvf(a, b, c); }
	public void glTexEnvfv(int a, int b, float[] c, int d) { gl.glTexEnvfv(a, b, c, d); }
	public void glTexEnvfv(int a, int b, FloatBuffer c) { gl.glTexEnvfv(a, b, c); }
	public void glTexEnvx(int a, int b, int c) { gl.glTexEnvx(a, b, c); }
	public void glTexEnvxv(int a, int b, int[] c, int d) { gl.glTexEnvxv(a, b, c, d); }
	public void glTexEnvxv(int a, int b, IntBuffer c) { gl.glTexEnvxv(a, b, c); }
	public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { gl.glTexImage2D(a, b, c, d, e, f, g, h, i); }
	public void glTexParameterf(int a, int b, float c) { gl.glTexParameterf(a, b, c); }
	public void glTexParameterx(int a, int b, int c) { gl.glTexParameterx(a, b, c); }
	public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { gl.glTexSubImage2D(a, b, c, d, e, f, g, h, i); }
	public void glTranslatex(int a, int b, int c) { gl.glTranslatex(a, b, c); }
	public void glVertexPointer(int a, int b, int c, Buffer d) { gl.glVertexPointer(a, b, c, d); }
	public void glViewport(int a, int b, int c, int d) { gl.glViewport(a, b, c, d); }

	/**
	 * GL11 methods: each casts the wrapped object, which throws ClassCastException per call if the
	 * wrapped GL is not a GL11. Because this class implements GL11, an instanceof GL11 test on the
	 * wrapper always passes.
	 */
	public void glGetPointerv(int a, Buffer[] b) { ((GL11) gl).glGetPointerv(a, b); }
	/**
	 * HUD.draw reaches this with 0, unbinding any array buffer so its glVertexPointer and
	 * glTexCoordPointer read the client-side FloatBuffers.
	 */
	public void glBindBuffer(int a, int b) { ((GL11) gl).glBindBuffer(a, b); }
	public void glBufferData(int a, int b, Buffer c, int d) { ((GL11) gl).glBufferData(a, b, c, d); }
	public void glBufferSubData(int a, int b, int c, Buffer d) { ((GL11) gl).glBufferSubData(a, b, c, d); }
	public void glClipPlanef(int a, float[] b, int c) { ((GL11) gl).glClipPlanef(a, b, c); }
	public void glClipPlanef(int a, FloatBuffer b) { ((GL11) gl).glClipPlanef(a, b); }
	public void glClipPlanex(int a, int[] b, int c) { ((GL11) gl).glClipPlanex(a, b, c); }
	public void glClipPlanex(int a, IntBuffer b) { ((GL11) gl).glClipPlanex(a, b); }
	public void glColor4ub(byte a, byte b, byte c, byte d) { ((GL11) gl).glColor4ub(a, b, c, d); }
	/**
	 * The int last argument is a byte offset into the bound buffer object rather than a
	 * client-side Buffer; likewise for the other int-offset pointer and draw calls.
	 */
	public void glColorPointer(int a, int b, int c, int d) { ((GL11) gl).glColorPointer(a, b, c, d); }
	public void glDeleteBuffers(int a, int[] b, int c) { ((GL11) gl).glDeleteBuffers(a, b, c); }
	public void glDeleteBuffers(int a, IntBuffer b) { ((GL11) gl).glDeleteBuffers(a, b); }
	public void glDrawElements(int a, int b, int c, int d) { ((GL11) gl).glDrawElements(a, b, c, d); }
	public void glGenBuffers(int a, int[] b, int c) { ((GL11) gl).glGenBuffers(a, b, c); }
	public void glGenBuffers(int a, IntBuffer b) { ((GL11) gl).glGenBuffers(a, b); }
	public void glGetBooleanv(int a, boolean[] b, int c) { ((GL11) gl).glGetBooleanv(a, b, c); }
	public void glGetBooleanv(int a, IntBuffer b) { ((GL11) gl).glGetBooleanv(a, b); }
	public void glGetBufferParameteriv(int a, int b, int[] c, int d) { ((GL11) gl).glGetBufferParameteriv(a, b, c, d); }
	public void glGetBufferParameteriv(int a, int b, IntBuffer c) { ((GL11) gl).glGetBufferParameteriv(a, b, c); }
	public void glGetClipPlanef(int a, float[] b, int c) { ((GL11) gl).glGetClipPlanef(a, b, c); }
	public void glGetClipPlanef(int a, FloatBuffer b) { ((GL11) gl).glGetClipPlanef(a, b); }
	public void glGetClipPlanex(int a, int[] b, int c) { ((GL11) gl).glGetClipPlanex(a, b, c); }
	public void glGetClipPlanex(int a, IntBuffer b) { ((GL11) gl).glGetClipPlanex(a, b); }
	public void glGetFixedv(int a, int[] b, int c) { ((GL11) gl).glGetFixedv(a, b, c); }
	public void glGetFixedv(int a, IntBuffer b) { ((GL11) gl).glGetFixedv(a, b); }
	/**
	 * A query of GL_MODELVIEW_MATRIX or GL_PROJECTION_MATRIX through here reads the driver's
	 * matrix, which differs from getMatrix after any untracked matrix change.
	 */
	public void glGetFloatv(int a, float[] b, int c) { ((GL11) gl).glGetFloatv(a, b, c); }
	public void glGetFloatv(int a, FloatBuffer b) { ((GL11) gl).glGetFloatv(a, b); }
	public void glGetLightfv(int a, int b, float[] c, int d) { ((GL11) gl).glGetLightfv(a, b, c, d); }
	public void glGetLightfv(int a, int b, FloatBuffer c) { ((GL11) gl).glGetLightfv(a, b, c); }
	public void glGetLightxv(int a, int b, int[] c, int d) { ((GL11) gl).glGetLightxv(a, b, c, d); }
	public void glGetLightxv(int a, int b, IntBuffer c) { ((GL11) gl).glGetLightxv(a, b, c); }
	public void glGetMaterialfv(int a, int b, float[] c, int d) { ((GL11) gl).glGetMaterialfv(a, b, c, d); }
	public void glGetMaterialfv(int a, int b, FloatBuffer c) { ((GL11) gl).glGetMaterialfv(a, b, c); }
	public void glGetMaterialxv(int a, int b, int[] c, int d) { ((GL11) gl).glGetMaterialxv(a, b, c, d); }
	public void glGetMaterialxv(int a, int b, IntBuffer c) { ((GL11) gl).glGetMaterialxv(a, b, c); }
	public void glGetTexEnviv(int a, int b, int[] c, int d) { ((GL11) gl).glGetTexEnviv(a, b, c, d); }
	public void glGetTexEnviv(int a, int b, IntBuffer c) { ((GL11) gl).glGetTexEnviv(a, b, c); }
	public void glGetTexEnvxv(int a, int b, int[] c, int d) { ((GL11) gl).glGetTexEnvxv(a, b, c, d); }
	public void glGetTexEnvxv(int a, int b, IntBuffer c) { ((GL11) gl).glGetTexEnvxv(a, b, c); }
	public void glGetTexParameterfv(int a, int b, float[] c, int d) { ((GL11) gl).glGetTexParameterfv(a, b, c, d); }
	public void glGetTexParameterfv(int a, int b, FloatBuffer c) { ((GL11) gl).glGetTexParameterfv(a, b, c); }
	public void glGetTexParameteriv(int a, int b, int[] c, int d) { ((GL11) gl).glGetTexParameteriv(a, b, c, d); }
	public void glGetTexParameteriv(int a, int b, IntBuffer c) { ((GL11) gl).glGetTexParameteriv(a, b, c); }
	public void glGetTexParameterxv(int a, int b, int[] c, int d) { ((GL11) gl).glGetTexParameterxv(a, b, c, d); }
	public void glGetTexParameterxv(int a, int b, IntBuffer c) { ((GL11) gl).glGetTexParameterxv(a, b, c); }
	public boolean glIsBuffer(int a) { return ((GL11) gl).glIsBuffer(a); }
	public boolean glIsEnabled(int a) { return ((GL11) gl).glIsEnabled(a); }
	public boolean glIsTexture(int a) { return ((GL11) gl).glIsTexture(a); }
	public void glNormalPointer(int a, int b, int c) { ((GL11) gl).glNormalPointer(a, b, c); }
	public void glPointParameterf(int a, float b) { ((GL11) gl).glPointParameterf(a, b); }
	public void glPointParameterfv(int a, float[] b, int c) { ((GL11) gl).glPointParameterfv(a, b, c); }
	public void glPointParameterfv(int a, FloatBuffer b) { ((GL11) gl).glPointParameterfv(a, b); }
	public void glPointParameterx(int a, int b) { ((GL11) gl).glPointParameterx(a, b); }
	public void glPointParameterxv(int a, int[] b, int c) { ((GL11) gl).glPointParameterxv(a, b, c); }
	public void glPointParameterxv(int a, IntBuffer b) { ((GL11) gl).glPointParameterxv(a, b); }
	public void glPointSizePointerOES(int a, int b, Buffer c) { ((GL11) gl).glPointSizePointerOES(a, b, c); }
	public void glTexCoordPointer(int a, int b, int c, int d) { ((GL11) gl).glTexCoordPointer(a, b, c, d); }
	public void glTexEnvi(int a, int b, int c) { ((GL11) gl).glTexEnvi(a, b, c); }
	public void glTexEnviv(int a, int b, int[] c, int d) { ((GL11) gl).glTexEnviv(a, b, c, d); }
	public void glTexEnviv(int a, int b, IntBuffer c) { ((GL11) gl).glTexEnviv(a, b, c); }
	public void glTexParameterfv(int a, int b, float[] c, int d) { ((GL11) gl).glTexParameterfv(a, b, c, d); }
	public void glTexParameterfv(int a, int b, FloatBuffer c) { ((GL11) gl).glTexParameterfv(a, b, c); }
	public void glTexParameteri(int a, int b, int c) { ((GL11) gl).glTexParameteri(a, b, c); }
	public void glTexParameteriv(int a, int b, int[] c, int d) { ((GL11) gl).glTexParameteriv(a, b, c, d); }
	public void glTexParameteriv(int a, int b, IntBuffer c) { ((GL11) gl).glTexParameteriv(a, b, c); }
	public void glTexParameterxv(int a, int b, int[] c, int d) { ((GL11) gl).glTexParameterxv(a, b, c, d); }
	public void glTexParameterxv(int a, int b, IntBuffer c) { ((GL11) gl).glTexParameterxv(a, b, c); }
	public void glVertexPointer(int a, int b, int c, int d) { ((GL11) gl).glVertexPointer(a, b, c, d); }
}
