package com.galvevo.HUD;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import com.galvevo.utils.BufferUtils;
import com.galvevo.utils.glManager;
import com.galvevo.utils.materialManager;
import com.galvevo.utils.texManager;
import com.galvevo.utils.MaterialHash;
import com.galvevo.utils.TexHash;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * The game's interface: textured controls from the 512 px atlas "hud.png" (texture key 7, queued
 * here) and texts, each in slots by id, placed in percent of the screen (x from the left, y from
 * the bottom). Each item lists the layers it shows on; only the current layer's visible items are
 * drawn, and only its visible pressable controls can be pressed (the highest id where they overlap,
 * as it is drawn last). A text shows its prefix followed by the number last given to setNumber; it
 * is drawn with its Paint (white, tinted by its RGBA) into its own bitmap and GL texture, uploaded
 * again when its string changes and after onSurfaceChanged (a new context). A text added with a null
 * Paint uses the constructor's. addControl's null argument and the two booleans before pressable
 * (null, true, true in every call) are not used.
 * Text alignment: h 1 starts at x, 2 ends at x, 3 is centred; v 1 hangs below y, 2 sits above y, 3
 * is centred. 4 and 5 ignore the coordinate on their axis and place the text against the nearest
 * text of the layer aligned 1 to 3 on that axis: 4 after it (right of it, below it), 5 before it
 * (left of it, above it), several in id order (so texts 39 / 40 / 6 read "score / coins to go", and
 * the offline lines 9, 10, 11, 12 stack top to bottom).
 * draw is called by the renderer after the scene; it pushes and pops both the projection and the
 * modelview matrix, so the renderer's matrices (and MatrixTrackingGL's copy) stay as they were, and
 * leaves the matrix mode at GL_MODELVIEW and the colour white. Every member is synchronized on the
 * HUD (contentLoader switches layers from its own thread); the responder is called outside the lock.
 */
public class HUD {

	private static class Control {
		float x, y, w, h;
		float[] uv;
		int[] layers;
		boolean visible, pressable;
		int blend;
		float[] rgba;
	}

	private static class Text {
		String prefix;
		String number = "";
		float[] p = new float[2];
		int[] al = new int[2];
		float[] s = new float[2]; // size on the screen in percent
		int[] layers;
		boolean visible;
		Paint paint;
		float[] rgba = { 1f, 1f, 1f, 1f };
		float magnify = 1f;
		String shown; // the string in the texture
		int tex; // 0: none in this context
		int bw, bh, pw, ph; // text size in the bitmap and the bitmap's power-of-two size
	}

	private final HUDControlResponder responder;
	private final Paint paint;
	private final Control[] controls;
	private final Text[] texts;
	private int layer = 0;
	private int width, height;
	private final FloatBuffer verts = BufferUtils.newFloatBuffer(8);
	private final FloatBuffer uvs = BufferUtils.newFloatBuffer(8);
	private final float[] textUV = new float[8];

	public HUD(HUDControlResponder responder, Paint paint, int controlSlots, int textSlots) {
		this.responder = responder;
		this.paint = paint;
		controls = new Control[controlSlots];
		texts = new Text[textSlots];
		texManager.addToTextureLoadList("hud", TexHash.HUD, GL10.GL_LINEAR, GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, false);
	}

	/**
	 * A quad centred at (x, y), w by h; the atlas corners (in 0..1, v from the image's top) are
	 * bottom-left, top-left, bottom-right, top-right. blend 1 draws it blended, 0 opaque.
	 */
	public synchronized void addControl(int id, float x, float y, float w, float h, float u1, float v1, float u2, float v2,
			float u3, float v3, float u4, float v4, Object unused, int[] layers, boolean visible, int blend,
			boolean unused1, boolean unused2, boolean pressable, float r, float g, float b, float a) {
		Control c = new Control();
		c.x = x;
		c.y = y;
		c.w = w;
		c.h = h;
		c.uv = new float[] { u1, v1, u2, v2, u3, v3, u4, v4 };
		c.layers = layers;
		c.visible = visible;
		c.blend = blend;
		c.pressable = pressable;
		c.rgba = new float[] { r, g, b, a };
		controls[id] = c;
	}

	public synchronized void addText(String prefix, int id, float x, float y, int hAlign, int vAlign, int[] layers, boolean visible, Paint p) {
		Text t = new Text();
		t.prefix = prefix == null ? "" : prefix;
		t.p[0] = x;
		t.p[1] = y;
		t.al[0] = hAlign;
		t.al[1] = vAlign;
		t.layers = layers;
		t.visible = visible;
		t.paint = p != null ? p : paint;
		texts[id] = t;
	}

	public synchronized int getLayer() {
		return layer;
	}

	public void setLayer(int Layer) {
		synchronized (this) {
			layer = Layer;
		}
		responder.HUDOnSetLayer(Layer);
	}

	public synchronized void visible(int id, boolean visible) {
		controls[id].visible = visible;
	}

	public synchronized void visibleText(int id, boolean visible) {
		texts[id].visible = visible;
	}

	public synchronized void setRGBAC(int id, float r, float g, float b, float a) {
		controls[id].rgba = new float[] { r, g, b, a };
	}

	public synchronized void setRGBAT(int id, float r, float g, float b, float a) {
		texts[id].rgba = new float[] { r, g, b, a };
	}

	public synchronized void setNumber(int value, int id) {
		texts[id].number = Integer.toString(value);
	}

	public synchronized void setMagnifyT(int id, float magnify) {
		texts[id].magnify = magnify;
	}

	public synchronized void setControlPos(int id, float x, float y) {
		controls[id].x = x;
		controls[id].y = y;
	}

	public synchronized void setControlWidth(int id, float w) {
		controls[id].w = w;
	}

	public synchronized void setControlHeight(int id, float h) {
		controls[id].h = h;
	}

	public synchronized float getControlPosX(int id) {
		return controls[id].x;
	}

	public synchronized float getControlPosY(int id) {
		return controls[id].y;
	}

	// The string text id shows.
	synchronized String getText(int id) {
		return texts[id].prefix + texts[id].number;
	}

	/**
	 * Hands the visible pressable control of the current layer under the finger (0 where there is
	 * none) to HUDControlPressed and returns its answer.
	 */
	public boolean onTouch(MotionEvent event) {
		int id = 0;
		synchronized (this) {
			float x = event.getX() * 100f / width, y = 100f - event.getY() * 100f / height;
			for (int i = 0; i < controls.length; i++) {
				Control c = controls[i];
				if (c != null && c.visible && c.pressable && on(c.layers) && Math.abs(x - c.x) <= c.w / 2 && Math.abs(y - c.y) <= c.h / 2) {
					id = i;
				}
			}
		}
		return responder.HUDControlPressed(id, event);
	}

	/**
	 * The screen size in pixels; a new GL context too, so every text is uploaded again.
	 */
	public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
		for (Text t : texts) {
			if (t != null) {
				t.tex = 0;
			}
		}
	}

	public void draw(GL10 gl) {
		int l;
		synchronized (this) {
			l = layer;
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glPushMatrix();
			gl.glLoadIdentity();
			gl.glOrthof(0f, 100f, 0f, 100f, -1f, 1f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glPushMatrix();
			gl.glLoadIdentity();
			materialManager.bindMaterial(gl, MaterialHash.HUD);
			// Material 7 is registered with the level content; the loading layer is drawn before.
			texManager.bindTexture(gl, texManager.GetStoredTexId(7));
			glManager.glDisable(gl, GL10.GL_DEPTH_TEST);
			// Lit, glColor4f would do nothing: the tints and alphas need lighting off.
			glManager.glDisable(gl, GL10.GL_LIGHTING);
			glManager.glDepthMask(gl, false);
			glManager.glBlendFunc(gl, GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			glManager.glEnable(gl, GL10.GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL10.GL_VERTEX_ARRAY);
			glManager.glEnableClientState(gl, GL10.GL_TEXTURE_COORD_ARRAY);
			glManager.glDisableClientState(gl, GL10.GL_NORMAL_ARRAY);
			if (gl instanceof GL11) {
				((GL11) gl).glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
			}
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, verts);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, uvs);
			for (Control c : controls) {
				if (c != null && c.visible && on(c.layers)) {
					if (c.blend == 1) {
						glManager.glEnable(gl, GL10.GL_BLEND);
					} else {
						glManager.glDisable(gl, GL10.GL_BLEND);
					}
					gl.glColor4f(c.rgba[0], c.rgba[1], c.rgba[2], c.rgba[3]);
					quad(gl, c.x - c.w / 2, c.y - c.h / 2, c.x + c.w / 2, c.y + c.h / 2, c.uv);
				}
			}
			glManager.glEnable(gl, GL10.GL_BLEND);
			for (int i = 0; i < texts.length; i++) {
				Text t = texts[i];
				if (t != null && on(t.layers)) {
					String s = getText(i);
					if (t.tex == 0 || !s.equals(t.shown)) {
						upload(gl, t, s);
					}
					t.s[0] = t.bw * t.magnify * 100f / width;
					t.s[1] = t.bh * t.magnify * 100f / height;
				}
			}
			for (int i = 0; i < texts.length; i++) {
				Text t = texts[i];
				if (t != null && t.visible && on(t.layers)) {
					float x = low(i, 0), y = low(i, 1), u = (float) t.bw / t.pw, v = (float) t.bh / t.ph;
					texManager.bindTexture(gl, t.tex);
					gl.glColor4f(t.rgba[0], t.rgba[1], t.rgba[2], t.rgba[3]);
					textUV[1] = textUV[5] = v;
					textUV[4] = textUV[6] = u;
					quad(gl, x, y, x + t.s[0], y + t.s[1], textUV);
				}
			}
			gl.glColor4f(1f, 1f, 1f, 1f);
			gl.glPopMatrix();
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glPopMatrix();
			gl.glMatrixMode(GL10.GL_MODELVIEW);
		}
		responder.OnUpdate(l);
	}

	private boolean on(int[] layers) {
		for (int l : layers) {
			if (l == layer) {
				return true;
			}
		}
		return false;
	}

	// Corners bottom-left, top-left, bottom-right, top-right as one strip.
	private void quad(GL10 gl, float x1, float y1, float x2, float y2, float[] uv) {
		verts.put(0, x1).put(1, y1).put(2, x1).put(3, y2).put(4, x2).put(5, y1).put(6, x2).put(7, y2);
		uvs.put(0, uv[0]).put(1, uv[1]).put(2, uv[2]).put(3, uv[3]).put(4, uv[4]).put(5, uv[5]).put(6, uv[6]).put(7, uv[7]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	// Draws s with the text's Paint into a power-of-two bitmap and uploads it to the text's texture.
	private void upload(GL10 gl, Text t, String s) {
		Paint.FontMetrics fm = t.paint.getFontMetrics();
		t.bw = Math.max(1, (int) Math.ceil(t.paint.measureText(s)));
		t.bh = Math.max(1, (int) Math.ceil(fm.bottom - fm.top));
		t.pw = 1;
		while (t.pw < t.bw) {
			t.pw <<= 1;
		}
		t.ph = 1;
		while (t.ph < t.bh) {
			t.ph <<= 1;
		}
		Bitmap b = Bitmap.createBitmap(t.pw, t.ph, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawText(s, 0f, -fm.top, t.paint);
		if (t.tex == 0) {
			int[] name = new int[1];
			gl.glGenTextures(1, name, 0);
			t.tex = name[0];
		}
		texManager.bindTexture(gl, t.tex);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, b, 0);
		b.recycle();
		t.shown = s;
	}

	// The nearest text of the current layer aligned 1 to 3 on axis a.
	private int anchor(int i, int a) {
		int best = -1;
		float bestD = 0f;
		for (int j = 0; j < texts.length; j++) {
			Text o = texts[j];
			if (o != null && o.al[a] < 4 && on(o.layers)) {
				float dx = o.p[0] - texts[i].p[0], dy = o.p[1] - texts[i].p[1], d = dx * dx + dy * dy;
				if (best < 0 || d < bestD) {
					best = j;
					bestD = d;
				}
			}
		}
		return best;
	}

	// The left (a 0) or bottom (a 1) edge of text i in percent.
	private float low(int i, int a) {
		Text t = texts[i];
		int al = t.al[a];
		if (al == 3) {
			return t.p[a] - t.s[a] / 2;
		}
		if (al < 3) {
			return (al == 1) == (a == 0) ? t.p[a] : t.p[a] - t.s[a];
		}
		int n = anchor(i, a);
		float off = 0f;
		for (int j = 0; j < texts.length; j++) {
			Text o = texts[j];
			if (o != null && o.al[a] == al && (al == 4 ? j < i : j > i) && on(o.layers) && anchor(j, a) == n) {
				off += o.s[a];
			}
		}
		return (al == 4) == (a == 0) ? low(n, a) + texts[n].s[a] + off : low(n, a) - off - t.s[a];
	}
}
