/*
 * Turns mesh assets into NIO buffers of positions, normals, texture coordinates and 16-bit
 * indices, and draws them with OpenGL ES 1.x either from those client-side buffers or from buffer
 * objects that Init uploads. The file-name constructor picks a parser by suffix: .obj is text, and
 * .md2 and .mm3d are little-endian binary. Each parser unrolls triangles so every corner is its
 * own vertex and the indices run from 0 to n-1. Each parser also tracks min/max bounds, which the
 * constructor turns into extents and a radius. Meshes can also come from arrays or be grown chunk
 * by chunk with AddGeom, whose running offsets set the client-side draw count, while drawVBO draws
 * IdxCnt indices, which only Init sets.
 */
package com.galvevo.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import static javax.microedition.khronos.opengles.GL11.*;

/**
 * Implements Mesh. The load paths fill the Java buffers and Init copies them into GL buffer
 * objects. draw and drawBatch then read the Java buffers directly, while drawVBO reads the buffer
 * objects.
 */
public class MeshVBO implements Mesh
{
	/**
	 * Values for meshTypeMathematics; each constructor and AddGeom set it to
	 * meshTypeMathematics_Sphere.
	 */
	public static final int meshTypeMathematics_Point = 0;
	public static final int meshTypeMathematics_Box = 1;
	public static final int meshTypeMathematics_Sphere = 2;

	/**
	 * Values for meshTypeData, which the draw paths switch on. meshTypeDataTS draws the whole
	 * vertex buffer as one triangle strip without indices, and meshTypeDataT draws indexed
	 * triangles. Any other value makes the draw switches issue no draw call and makes Init skip
	 * the index upload.
	 */
	public static final int meshTypeDataTS = 1;
	public static final int meshTypeDataT = 2;

	/**
	 * Three floats per vertex. After loadMM3D it holds every animation frame back to back, each
	 * frame with one vertex per triangle corner.
	 */
	public FloatBuffer mVertexBuffer;
	public FloatBuffer mNormBuffer;
	public FloatBuffer mTextureBuffer;
	public ShortBuffer mIndexBuffer;
	/**
	 * Counts the f lines read by loadObj.
	 */
	private int NBFACES = 0;
	/**
	 * Four floats per vertex. Only CreateBuffs with useColor or AddGeom with colors create it. The
	 * client-side draws feed it as the color array when lighting is off, and Init does not upload
	 * it.
	 */
	public FloatBuffer mColorBuffer;
	/**
	 * Bounds start at 0 as field defaults and the loaders only widen them, so the box always
	 * contains the origin. Positions with x from 2 to 5 leave minX at 0 and maxX at 5.
	 */
	public float maxX, maxY, maxZ;
	public float minX, minY, minZ;
	/**
	 * Box extents and half the box diagonal, returned by the Mesh getters below. Extents 3, 4 and
	 * 0 give a diagonal of 5 and wr 2.5.
	 */
	public float wx, wy, wz, wr;
	/**
	 * Number of animation frames. loadMD2 and loadMM3D overwrite the default of 1, and Init loops
	 * over it.
	 */
	public int frameCount = 1;
	public float fps = 0;
	/**
	 * Last context cast to GL11, kept for the buffer-object calls.
	 */
	public GL11 gl11;
	private Context mContext;
	/**
	 * Set by Init once the buffer objects are filled.
	 */
	private boolean initiated = false;
	private long lasttime;
	/**
	 * When false, Init does nothing, so drawVBO has no buffer objects to bind.
	 */
	public boolean initiable = true;
	/**
	 * Running end offsets, in floats, of the data appended by AddGeom to the vertex and normal,
	 * texture, and color buffers. The constructors set geomPos to three floats per index.
	 */
	public int geomPos = 0;
	public int textPos = 0;
	public int colorPos = 0;

	public int meshTypeMathematics;
	public int meshTypeData;

	/**
	 * GL buffer object names, where 0 means not yet generated. Init generates a name only while
	 * its field is 0, so later Init calls refill the same objects.
	 */
	public int mTextureBufferIndex;
	public int mNormBufferIndex;
	public int mVertBufferIndex;
	public int mIndexBufferIndex;
	/**
	 * Index count that drawVBO passes to glDrawElements. Init sets it to the index buffer's
	 * capacity, so it stays 0 until Init has run with meshTypeDataT.
	 */
	private int IdxCnt;

	/**
	 * Section type codes matched against the MM3D offset table. The entry whose type equals eof
	 * gives the file length that bounds the bulk read, and the others mark the sections that are
	 * decoded.
	 */
	private static final int eof = 16383;
	private static final int frame_animations = 801;
	private static final int vertices = 32769;
	private static final int triangles = 32801;
	private static final int triangle_normals = 32806;
	private static final int texture_coordinates = 33057;

	/**
	 * Loads a mesh asset chosen by suffix, then derives the extents from the loader's bounds;
	 * IOExceptions from the binary loaders are printed and dropped. The name must end in .obj,
	 * .md2 or .mm3d, and the load must get as far as creating the index buffer, because the
	 * capacity read below needs mIndexBuffer.
	 */
	public MeshVBO(Context context, String fname)
	{
		// Type T is preset so that Init uploads, and the draws use, the index buffer that every
		// loader builds.
		meshTypeMathematics = meshTypeMathematics_Sphere;
		meshTypeData = meshTypeDataT;
		mContext = context;
		if (fname.endsWith(".obj"))
		{
			loadObj(fname);
		}
		else if (fname.endsWith(".md2"))
		{
			try
			{
				loadMD2(fname);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else if (fname.endsWith(".mm3d"))
		{
			try
			{
				loadMM3D(fname);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		wx = maxX - minX;
		wy = maxY - minY;
		wz = maxZ - minZ;
		wr = fMath.Sqrt(wx * wx + wy * wy + wz * wz) / 2;
		// One vertex per index, so the client-buffer draw draws every loaded corner.
		geomPos = mIndexBuffer.capacity() * 3;
		Log.v("Mesh VBO", fname + " Index capacity: " + mIndexBuffer.capacity());
		// Requests a collection now that the loader's temporary boxed lists are out of scope.
		System.gc();
	}

	/**
	 * Builds a mesh from ready arrays, copying each one into a new buffer from BufferUtils. Bounds
	 * stay at 0, and the extents and radius come from the caller. With meshTypeDataTS no index
	 * buffer is made and geomPos stays 0. With meshTypeDataT, geomPos is set so draw's count of
	 * geomPos / 3 equals indexes.length; for example, 36 indices give geomPos 108 and a count of
	 * 36.
	 */
	public MeshVBO(float[] verts, float[] normals, float[] textures, short[] indexes, int meshTypeData, float wx, float wy, float wz, float wr)
	{
		mVertexBuffer = BufferUtils.newFloatBuffer(verts.length);
		mVertexBuffer.put(verts);

		mNormBuffer = BufferUtils.newFloatBuffer(normals.length);
		mNormBuffer.put(normals);

		mTextureBuffer = BufferUtils.newFloatBuffer(textures.length);
		mTextureBuffer.put(textures);

		this.meshTypeData = meshTypeData;
		switch (this.meshTypeData)
		{
			case meshTypeDataTS:
				break;
			case meshTypeDataT:
			{
				mIndexBuffer = BufferUtils.newShortBuffer(indexes.length);
				mIndexBuffer.put(indexes);
				mIndexBuffer.position(0);
				geomPos = indexes.length * 3;
			}
			break;
		}
		// Rewound because put leaves the position at the end, and the GL pointer calls read from
		// the current position.
		mTextureBuffer.position(0);
		mNormBuffer.position(0);
		mVertexBuffer.position(0);
		meshTypeMathematics = meshTypeMathematics_Sphere;
		this.wx = wx;
		this.wy = wy;
		this.wz = wz;
		this.wr = wr;
	}

	/**
	 * Resets and drops the geometry buffers; clear only resets position and limit. mColorBuffer is
	 * reset but its reference is kept, so a later CreateBuffs or AddGeom reuses it, while
	 * mTextureBuffer is dropped without a reset. geomPos, textPos and colorPos are not reset.
	 * CreateBuffs or AddGeom must rebuild the buffers before any draw.
	 */
	@Override
	public void Clear()
	{
		if (mVertexBuffer != null)
			mVertexBuffer.clear();
		if (mNormBuffer != null)
			mNormBuffer.clear();
		if (mIndexBuffer != null)
			mIndexBuffer.clear();
		if (mColorBuffer != null)
			mColorBuffer.clear();
		mIndexBuffer = null;
		mTextureBuffer = null;
		mNormBuffer = null;
		mVertexBuffer = null;
	}

	/**
	 * Allocates each missing buffer sized for 65536 vertices: 196608 floats each for positions and
	 * normals, 131072 for texture coordinates, 262144 for colors when useColor is set, and 131072
	 * shorts for indices. If the vertex buffer already exists, the else branch seeks to the
	 * running offsets, which needs the texture, normal and color buffers to exist as well. The
	 * rewinds at the end then leave every buffer at position 0.
	 */
	public void CreateBuffs(boolean useColor)
	{
		if (mVertexBuffer == null)
			mVertexBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 3);
		else
		{
			mTextureBuffer.position(textPos);
			mNormBuffer.position(geomPos);
			mVertexBuffer.position(geomPos);
			mColorBuffer.position(colorPos);
		}

		if (mNormBuffer == null)
			mNormBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 3);
		if (mTextureBuffer == null)
			mTextureBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 2);
		if (mColorBuffer == null && useColor)
			mColorBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 4);
		if (mIndexBuffer == null)
		{
			mIndexBuffer = BufferUtils.newShortBuffer(64 * 1024 * 2);
			mIndexBuffer.position(0);
		}
		mTextureBuffer.position(0);
		mNormBuffer.position(0);
		if (useColor)
			mColorBuffer.position(0);
		mVertexBuffer.position(0);
	}

	/**
	 * Same as the other CreateBuffs, but sized by bufsize vertices instead of 65536. For example,
	 * bufsize 1000 gives 3000 floats each for positions and normals, 2000 for texture coordinates,
	 * 4000 for colors and 2000 shorts for indices.
	 */
	public void CreateBuffs(boolean useColor, int bufsize)
	{
		if (mVertexBuffer == null)
			mVertexBuffer = BufferUtils.newFloatBuffer(bufsize * 3);
		else
		{
			mTextureBuffer.position(textPos);
			mNormBuffer.position(geomPos);
			mVertexBuffer.position(geomPos);
			mColorBuffer.position(colorPos);
		}

		if (mNormBuffer == null)
			mNormBuffer = BufferUtils.newFloatBuffer(bufsize * 3);
		if (mTextureBuffer == null)
			mTextureBuffer = BufferUtils.newFloatBuffer(bufsize * 2);
		if (mColorBuffer == null && useColor)
			mColorBuffer = BufferUtils.newFloatBuffer(bufsize * 4);
		if (mIndexBuffer == null)
		{
			mIndexBuffer = BufferUtils.newShortBuffer(bufsize * 2);
			mIndexBuffer.position(0);
		}
		mTextureBuffer.position(0);
		mNormBuffer.position(0);
		if (useColor)
			mColorBuffer.position(0);
		mVertexBuffer.position(0);
	}


	/**
	 * Appends a chunk of positions at the running offset geomPos and advances the offsets,
	 * replacing the extents with the caller's values. Normals, texture coordinates, colors and the
	 * index buffer are written only when firsttime is set, yet textPos and colorPos grow on every
	 * call. The call that creates the buffers must pass firsttime, because the rewinds below need
	 * the normal and texture buffers. Two calls with 300 position floats each move geomPos from 0
	 * to 600, and draw then uses 200 indices.
	 */
	public void AddGeom(float[] verts, float[] normals, float[] textures, float[] colors, int meshTypeData, float wx, float wy, float wz, float wr, boolean firsttime)
	{

		if (mVertexBuffer == null)
			mVertexBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 3);
		else
		{
			mTextureBuffer.position(textPos);
			mNormBuffer.position(geomPos);
			mVertexBuffer.position(geomPos);
			if (colors != null)
				mColorBuffer.position(colorPos);
		}
		BufferUtils.copy(verts, 0, mVertexBuffer, verts.length);
		if (firsttime)
		{
			if (mNormBuffer == null)
				mNormBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 3);
			if (normals != null)
				BufferUtils.copy(normals, 0, mNormBuffer, normals.length);
			if (mTextureBuffer == null)
				mTextureBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 2);
			BufferUtils.copy(textures, 0, mTextureBuffer, textures.length);
			if (colors != null)
			{
				if (mColorBuffer == null)
					mColorBuffer = BufferUtils.newFloatBuffer(64 * 1024 * 4);
				BufferUtils.copy(colors, 0, mColorBuffer, colors.length);
			}
			this.meshTypeData = meshTypeData;
			switch (this.meshTypeData)
			{
				case meshTypeDataTS:
					break;
				case meshTypeDataT:
				{
					if (mIndexBuffer == null)
					{
						// An identity index buffer of 32767 entries, 0 to 32766, shared by every
						// chunk. The bound stays below 32768 because the loop counter is a short,
						// which wraps after 32767 and so could never pass a larger bound.
						mIndexBuffer = BufferUtils.newShortBuffer(32 * 1024 - 1);
						for (short i = 0; i < 32 * 1024 - 1; i++)
							mIndexBuffer.put(i);
						mIndexBuffer.position(0);
					}
				}
				break;
			}
		}
		mTextureBuffer.position(0);
		mNormBuffer.position(0);
		if (colors != null)
			mColorBuffer.position(0);
		mVertexBuffer.position(0);
		meshTypeMathematics = meshTypeMathematics_Sphere;
		this.wx = wx;
		this.wy = wy;
		this.wz = wz;
		this.wr = wr;

		// geomPos counts floats written, three per vertex, and draw divides it by 3 to get its
		// index count.
		geomPos += verts.length;
		textPos += textures.length;
		if (colors != null)
			colorPos += colors.length;
	}

	/**
	 * Draws with a bound texture, lighting on, and vertex, texture and color arrays taken from the
	 * Java buffers, using geomPos / 3 indices; geomPos 600 draws 200 indices. Every buffer,
	 * mColorBuffer included, must exist, since all of them are rewound.
	 */
	public void draw(GL10 gl, int texId)
	{
		glManager.glEnable(gl, GL_TEXTURE_2D);

		glManager.glEnable(gl, GL_LIGHTING);

		glManager.glEnableClientState(gl, GL_VERTEX_ARRAY);
		glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		glManager.glEnableClientState(gl, GL_COLOR_ARRAY);

		texManager.bindTexture(gl, texId);

		// The GL pointer calls read from each buffer's current position, so everything is rewound
		// first.
		mTextureBuffer.position(0);
		mNormBuffer.position(0);
		mVertexBuffer.position(0);
		mIndexBuffer.position(0);
		mColorBuffer.position(0);

		gl.glVertexPointer(3, GL_FLOAT, 0, mVertexBuffer);
		gl.glColorPointer(4, GL_FLOAT, 0, mColorBuffer);
		gl.glTexCoordPointer(2, GL_FLOAT, 0, mTextureBuffer);

		gl.glDrawElements(GL_TRIANGLES, geomPos / 3, GL_UNSIGNED_SHORT, mIndexBuffer);
	}


	/**
	 * Draws consecutive runs of the index buffer from the Java buffers, each run with its own
	 * material. With batch {30, 5, 12, 7, 0}, it binds material 5 and draws indices 0 to 29, then
	 * binds material 7 and draws indices 30 to 41, then stops at the zero count. The zero must sit
	 * at an even position, or the loop reads past the array's end. Without light, the color array
	 * is used when present, and a white constant color otherwise.
	 */
	public void drawBatch(GL10 gl, boolean useLight, boolean useTexture, int batch[], boolean doNoDrawTwiceBlendObject)
	{
		if (useTexture)
		{
			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		}
		else
		{
			glManager.glDisable(gl, GL_TEXTURE_2D);
			glManager.glDisableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		}
		if (!useLight)
		{
			glManager.glDisable(gl, GL_LIGHTING);
			if (mColorBuffer != null)
				glManager.glEnableClientState(gl, GL_COLOR_ARRAY);
			else
			{
				glManager.glDisableClientState(gl, GL_COLOR_ARRAY);
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			}
			glManager.glDisableClientState(gl, GL_NORMAL_ARRAY);
		}
		else
		{
			glManager.glEnable(gl, GL_LIGHTING);
			glManager.glDisableClientState(gl, GL_COLOR_ARRAY);
			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);
		}

		// The context must implement GL11, or this cast throws ClassCastException.
		gl11 = (GL11) gl;
		glManager.glEnableClientState(gl, GL_VERTEX_ARRAY);

		gl.glTexCoordPointer(2, GL_FLOAT, 0, mTextureBuffer);

		if (useLight) gl.glNormalPointer(GL_FLOAT, 0, mNormBuffer);
		else if (mColorBuffer != null)
		{
			mColorBuffer.position(0);
			gl.glColorPointer(4, GL_FLOAT, 0, mColorBuffer);
		}

		gl.glVertexPointer(3, GL_FLOAT, 0, mVertexBuffer);

		// Rewound so the first run starts at index 0.
		mIndexBuffer.position(0);

		int curBattchElement = 0;

		// batch holds (index count, material id) pairs, terminated by a zero count
		while (batch[curBattchElement + 0] != 0)
		{
			materialManager.bindMaterial(gl, batch[curBattchElement + 1]);
			// Blended materials are drawn twice unless doNoDrawTwiceBlendObject is set: first with
			// front faces culled so only back faces draw, then with back faces culled. Back faces
			// are therefore laid down before front faces. Other materials draw once with culling
			// off.
			if ((materialManager.isBlend(batch[curBattchElement + 1])) && (!doNoDrawTwiceBlendObject))
			{
				glManager.glEnable(gl, GL_CULL_FACE);
				gl.glCullFace(GL_FRONT);
				gl.glDrawElements(GL_TRIANGLES, batch[curBattchElement + 0], GL_UNSIGNED_SHORT, mIndexBuffer);
				gl.glCullFace(GL_BACK);
				gl.glDrawElements(GL_TRIANGLES, batch[curBattchElement + 0], GL_UNSIGNED_SHORT, mIndexBuffer);
			}
			else
			{
				glManager.glDisable(gl, GL_CULL_FACE);
				gl.glDrawElements(GL_TRIANGLES, batch[curBattchElement + 0], GL_UNSIGNED_SHORT, mIndexBuffer);
			}
			// glDrawElements reads from the buffer's position, so moving it by the count makes the
			// next run start where this one ended.
			mIndexBuffer.position(mIndexBuffer.position() + batch[curBattchElement + 0]);
			curBattchElement += 2;
		}
	}


	/**
	 * Draws from the Java buffers with a blend mode, optional lighting, optional texture rotation
	 * and an optional DOT3 bump pass. blend_func 0 disables blending, 1 adds source to
	 * destination, and 2 uses premultiplied-alpha blending; other values leave blending and the
	 * depth mask unchanged. A normalTexId of 0 or 255 means no bump map.
	 */
	public void draw(GL10 gl, int texId, int normalTexId, boolean need_to_bind, boolean useLight, boolean useTexture, int blend_func, boolean DepthMask, float R, float G, float B, float A, int frameNum, float tangle)
	{
		switch (blend_func)
		{
			case 0:
				glManager.glDisable(gl, GL_BLEND);
				glManager.glDepthMask(gl, DepthMask);
				break;
			case 1:
				glManager.glEnable(gl, GL_BLEND);
				glManager.glDepthMask(gl, DepthMask);
				glManager.glBlendFunc(gl, GL_ONE, GL_ONE);
				break;
			case 2:
				glManager.glEnable(gl, GL_BLEND);
				glManager.glDepthMask(gl, DepthMask);
				glManager.glBlendFunc(gl, GL_ONE, GL_ONE_MINUS_SRC_ALPHA);

				break;
		}

		if (useTexture)
		{
			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		}
		else
		{
			glManager.glDisable(gl, GL_TEXTURE_2D);
			glManager.glDisableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		}
		if (!useLight)
		{
			glManager.glDisable(gl, GL_LIGHTING);
			// Without lighting, per-vertex colors take precedence when a color buffer exists;
			// otherwise R, G, B, A is the constant color.
			if (mColorBuffer != null)
				glManager.glEnableClientState(gl, GL_COLOR_ARRAY);
			else gl.glColor4f(R, G, B, A);
			glManager.glDisableClientState(gl, GL_NORMAL_ARRAY);
		}
		else
		{
			glManager.glEnable(gl, GL_LIGHTING);
			glManager.glDisableClientState(gl, GL_COLOR_ARRAY);
			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);
		}
		gl11 = (GL11) gl;
		glManager.glEnableClientState(gl, GL_VERTEX_ARRAY);

		// Sets up the bump pass. Unit 0 takes the normal-map texture and combines it with the
		// primary color by DOT3, and unit 1 then modulates that result by its texture. Lighting is
		// turned off and useLight cleared, so the later pointer step takes the color branch
		// instead of setting normals.
		if ((normalTexId != 255) && (normalTexId != 0))
		{
			glManager.glDisable(gl, GL_LIGHTING);
			useLight = false;

			gl.glClientActiveTexture(GL10.GL_TEXTURE0);
			gl.glActiveTexture(GL10.GL_TEXTURE0);

			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);

			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);

			texManager.bindTexture(gl, normalTexId);

			// Unit 0's coordinates come from the texture buffer object that Init filled, so the
			// bump pass needs Init to have run.
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mTextureBufferIndex);
			gl11.glTexCoordPointer(2, GL_FLOAT, 0, 0);
			// Unbound so that the client-side pointers below read from the Java buffers.
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);

			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_NEAREST);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

			// DOT3 reads each channel as 2 * (c - 0.5), so this packs a direction (R, G, B) with
			// components in -1 to 1 into a color: -1 gives 0, 0 gives 0.5 and 1 gives 1.
			gl.glColor4f(R * 0.5f + 0.5f, G * 0.5f + 0.5f, B * 0.5f + 0.5f, 1.0f);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_COMBINE);

			// Set RGB mode to DOT3
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_COMBINE_RGB, GL_DOT3_RGB);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC1_RGB, GL_TEXTURE);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC0_RGB, GL_PRIMARY_COLOR);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND0_RGB, GL_SRC_COLOR);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND1_RGB, GL_SRC_COLOR);

			gl.glClientActiveTexture(GL10.GL_TEXTURE1);
			gl.glActiveTexture(GL10.GL_TEXTURE1);

			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);

			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_COMBINE);

			// Set RGB mode to MODULATE
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_COMBINE_RGB, GL_MODULATE);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC0_RGB, GL_PREVIOUS);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC1_RGB, GL_TEXTURE);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND0_RGB, GL_SRC_COLOR);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND1_RGB, GL_SRC_COLOR);
		}

		// Without a bump pass this binds on the active unit. With one, unit 1 is still active, so
		// texId becomes unit 1's texture and the next pointer call feeds unit 1's coordinates.
		texManager.bindTexture(gl, texId);

		gl.glTexCoordPointer(2, GL_FLOAT, 0, mTextureBuffer);

		gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_NEAREST);
		gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
		gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
		// A nonzero tangle rotates texture coordinates by that many degrees about the texture's
		// center (0.5, 0.5); with 90, coordinate (1, 0.5) maps to (0.5, 1). The matrix is pushed
		// here and popped after drawing, and the mode is left at GL_MODELVIEW.
		if (tangle != 0)
		{
			gl.glMatrixMode(GL_TEXTURE);
			gl.glPushMatrix();

			gl.glTranslatef(0.5f, 0.5f, 0.0f);
			gl.glRotatef(tangle, 0, 0, 1.0f);
			gl.glTranslatef(-0.5f, -0.5f, 0.0f);
			gl.glMatrixMode(GL_MODELVIEW);
		}

		if (useLight) gl.glNormalPointer(GL_FLOAT, 0, mNormBuffer);
		else if (mColorBuffer != null)
		{
			mColorBuffer.position(0);
			gl.glColorPointer(4, GL_FLOAT, 0, mColorBuffer);
		}
		gl.glVertexPointer(3, GL_FLOAT, 0, mVertexBuffer);

		// TS draws capacity / 3 vertices, which is the whole buffer. T draws geomPos / 3 indices
		// from mIndexBuffer's current position, so that buffer must be at position 0.
		switch (meshTypeData)
		{
			case meshTypeDataTS:
				gl11.glDrawArrays(GL_TRIANGLE_STRIP, 0, (mVertexBuffer.capacity()) / 3);
				break;
			case meshTypeDataT:
				gl.glDrawElements(GL_TRIANGLES, geomPos / 3, GL_UNSIGNED_SHORT, mIndexBuffer);
				break;
		}

		// A second pass over the same geometry runs with unit 0 off. Unit 1 still modulates its
		// texture by the incoming color, and the constant 0.3 color with ONE, ONE_MINUS_SRC_ALPHA
		// blending adds that product onto the bump result. Blending and back-face culling stay
		// enabled afterwards.
		if ((normalTexId != 255) && (normalTexId != 0))
		{
			// Rebind to original texture unit
			gl.glClientActiveTexture(GL10.GL_TEXTURE0);
			gl.glActiveTexture(GL10.GL_TEXTURE0);

			// Disable texturing
			glManager.glDisable(gl, GL_TEXTURE_2D);

			glManager.glEnable(gl, GL_BLEND);
			glManager.glEnable(gl, GL_CULL_FACE);
			gl.glCullFace(GL_BACK);

			// Modulate bump map blend onto object
			glManager.glBlendFunc(gl, GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(0.3f, 0.3f, 0.3f, 0.3f);

			switch (meshTypeData)
			{
				case meshTypeDataTS:
					gl11.glDrawArrays(GL_TRIANGLE_STRIP, 0, (mVertexBuffer.capacity()) / 3);
					break;
				case meshTypeDataT:
					gl.glDrawElements(GL_TRIANGLES, geomPos / 3, GL_UNSIGNED_SHORT, mIndexBuffer);
					break;
			}
		}
		if (tangle != 0)
		{
			gl.glMatrixMode(GL_TEXTURE);
			gl.glPopMatrix();
			gl.glMatrixMode(GL_MODELVIEW);
		}

		// Restores unit 1 to unbound and disabled, and unit 0 to enabled MODULATE, leaving unit 0
		// active for later draws.
		if ((normalTexId != 255) && (normalTexId != 0))
		{
			gl.glClientActiveTexture(GL10.GL_TEXTURE1);
			gl.glActiveTexture(GL10.GL_TEXTURE1);

			texManager.bindTexture(gl, 0);
			glManager.glDisable(gl, GL_TEXTURE_2D);
			// Revert back to original texture unit
			gl.glClientActiveTexture(GL10.GL_TEXTURE0);
			gl.glActiveTexture(GL10.GL_TEXTURE0);
			glManager.glEnable(gl, GL_TEXTURE_2D);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_MODULATE);
		}
	}

	/**
	 * Handles state like the long draw, but takes geometry from the buffer objects Init made,
	 * bound through glManager, and the texture from materialManager.bindMaterial(materialId).
	 * Without lighting the color array is always off, so R, G, B, A is the color. The indexed path
	 * draws IdxCnt indices from the bound element buffer, so Init must run first. The strip path
	 * still sizes its draw from mVertexBuffer, so that Java buffer must remain.
	 */
	public void drawVBO(GL10 gl, int materialId, int normalTexId, boolean need_to_bind, boolean useLight, boolean useTexture, int blend_func, boolean DepthMask, float R, float G, float B, float A, int frameNum, float tangle)
	{
		switch (blend_func)
		{
			case 0:
				glManager.glDisable(gl, GL_BLEND);
				glManager.glDepthMask(gl, DepthMask);
				break;
			case 1:
				glManager.glEnable(gl, GL_BLEND);
				glManager.glDepthMask(gl, DepthMask);
				glManager.glBlendFunc(gl, GL_ONE, GL_ONE);
				break;
			case 2:
				glManager.glEnable(gl, GL_BLEND);
				glManager.glDepthMask(gl, DepthMask);
				glManager.glBlendFunc(gl, GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
				break;
		}

		if (useTexture)
		{
			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		}
		else
		{
			glManager.glDisable(gl, GL_TEXTURE_2D);
			glManager.glDisableClientState(gl, GL_TEXTURE_COORD_ARRAY);
		}
		if (!useLight)
		{
			glManager.glDisable(gl, GL_LIGHTING);
			gl.glColor4f(R, G, B, A);
			glManager.glDisableClientState(gl, GL_NORMAL_ARRAY);
			glManager.glDisableClientState(gl, GL_COLOR_ARRAY);
		}
		else
		{
			glManager.glEnable(gl, GL_LIGHTING);
			glManager.glDisableClientState(gl, GL_COLOR_ARRAY);
			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);
		}
		gl11 = (GL11) gl;
		glManager.glEnableClientState(gl, GL_VERTEX_ARRAY);

		if ((normalTexId != 255) && (normalTexId != 0))
		{
			glManager.glDisable(gl, GL_LIGHTING);
			useLight = false;

			gl.glClientActiveTexture(GL10.GL_TEXTURE0);
			gl.glActiveTexture(GL10.GL_TEXTURE0);

			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);
			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);

			texManager.bindTexture(gl, normalTexId);

			glManager.glBindTextBuffer(gl, mTextureBufferIndex);

			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_NEAREST);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

			gl.glColor4f(R * 0.5f + 0.5f, G * 0.5f + 0.5f, B * 0.5f + 0.5f, 1.0f);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_COMBINE);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_COMBINE_RGB, GL_DOT3_RGB);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC1_RGB, GL_TEXTURE);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC0_RGB, GL_PRIMARY_COLOR);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND0_RGB, GL_SRC_COLOR);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND1_RGB, GL_SRC_COLOR);

			gl.glClientActiveTexture(GL10.GL_TEXTURE1);
			gl.glActiveTexture(GL10.GL_TEXTURE1);

			glManager.glEnable(gl, GL_TEXTURE_2D);
			glManager.glEnableClientState(gl, GL_TEXTURE_COORD_ARRAY);
			glManager.glEnableClientState(gl, GL_NORMAL_ARRAY);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_COMBINE);

			// Set RGB mode to MODULATE
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_COMBINE_RGB, GL_MODULATE);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC0_RGB, GL_PREVIOUS);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_SRC1_RGB, GL_TEXTURE);

			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND0_RGB, GL_SRC_COLOR);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_OPERAND1_RGB, GL_SRC_COLOR);
		}

		// When a bump pass is set up, unit 1 is still active here, so the material binds on unit
		// 1.
		materialManager.bindMaterial(gl, materialId);

		glManager.glBindTextBuffer(gl, mTextureBufferIndex);

		if (tangle != 0)
		{
			gl.glMatrixMode(GL_TEXTURE);
			gl.glPushMatrix();

			gl.glTranslatef(0.5f, 0.5f, 0.0f);
			gl.glRotatef(tangle, 0, 0, 1.0f);
			gl.glTranslatef(-0.5f, -0.5f, 0.0f);
			gl.glMatrixMode(GL_MODELVIEW);
		}

		if (useLight)
		{
			glManager.glBindNormBuffer(gl, mNormBufferIndex);
		}
		glManager.glBindVertBuffer(gl, mVertBufferIndex);

		switch (meshTypeData)
		{
			case meshTypeDataTS:
				break;
			case meshTypeDataT:
			{
				glManager.glBindIndexBuffer(gl, mIndexBufferIndex);
			}
			break;
		}

		switch (meshTypeData)
		{
			case meshTypeDataTS:
				gl11.glDrawArrays(GL_TRIANGLE_STRIP, 0, (mVertexBuffer.capacity()) / 3);
				break;
			case meshTypeDataT:
				// The last argument is a byte offset into the bound element buffer, not a client
				// pointer.
				gl11.glDrawElements(GL_TRIANGLES, IdxCnt, GL_UNSIGNED_SHORT, 0);
				break;
		}
		if ((normalTexId != 255) && (normalTexId != 0))
		{
			// Rebind to original texture unit
			gl.glClientActiveTexture(GL10.GL_TEXTURE0);
			gl.glActiveTexture(GL10.GL_TEXTURE0);

			// Disable texturing
			glManager.glDisable(gl, GL_TEXTURE_2D);

			glManager.glEnable(gl, GL_BLEND);
			glManager.glEnable(gl, GL_CULL_FACE);
			gl.glCullFace(GL_BACK);

			// Modulate bump map blend onto object
			glManager.glBlendFunc(gl, GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(0.3f, 0.3f, 0.3f, 0.3f);

			switch (meshTypeData)
			{
				case meshTypeDataTS:
					gl11.glDrawArrays(GL_TRIANGLE_STRIP, 0, (mVertexBuffer.capacity()) / 3);
					break;
				case meshTypeDataT:
					gl11.glDrawElements(GL_TRIANGLES, IdxCnt, GL_UNSIGNED_SHORT, 0);
					break;
			}
		}
		if (tangle != 0)
		{
			gl.glMatrixMode(GL_TEXTURE);
			gl.glPopMatrix();
			gl.glMatrixMode(GL_MODELVIEW);
		}

		if ((normalTexId != 255) && (normalTexId != 0))
		{
			gl.glClientActiveTexture(GL10.GL_TEXTURE1);
			gl.glActiveTexture(GL10.GL_TEXTURE1);

			texManager.bindTexture(gl, 0);
			glManager.glDisable(gl, GL_TEXTURE_2D);
			// Revert back to original texture unit
			gl.glClientActiveTexture(GL10.GL_TEXTURE0);
			gl.glActiveTexture(GL10.GL_TEXTURE0);
			glManager.glEnable(gl, GL_TEXTURE_2D);
			gl.glTexEnvf(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_MODULATE);
		}
	}


	/**
	 * Copies the Java buffers into GL buffer objects with GL_STATIC_DRAW, generating a name only
	 * where the field is still 0. Sizes are capacities in bytes, 4 per float and 2 per short. So a
	 * 196608-float vertex buffer from CreateBuffs uploads 786432 bytes however much AddGeom
	 * filled. The color buffer is not uploaded. Nothing happens when gl is null or initiable is
	 * false.
	 */
	@Override
	public void Init(GL10 gl)
	{
		if ((gl != null) && (initiable))
		{
			gl11 = (GL11) gl;

			int buffer[] = new int[1];

			// The loop runs frameCount times but reuses one name, so each pass uploads the whole
			// vertex buffer, all frames included, to the same object.
			for (int tmpCurFrame = 0; tmpCurFrame < frameCount; tmpCurFrame++)
			{
				if (mVertBufferIndex == 0)
				{
					gl11.glGenBuffers(1, buffer, 0);
					mVertBufferIndex = buffer[0];
				}

				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mVertBufferIndex);

				gl11.glBufferData(GL11.GL_ARRAY_BUFFER, mVertexBuffer.capacity() * 4, mVertexBuffer, GL11.GL_STATIC_DRAW);
			}

			if (mNormBufferIndex == 0)
			{
				gl11.glGenBuffers(1, buffer, 0);
				mNormBufferIndex = buffer[0];
			}
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mNormBufferIndex);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, mNormBuffer.capacity() * 4, mNormBuffer, GL11.GL_STATIC_DRAW);

			if (mTextureBufferIndex == 0)
			{
				gl11.glGenBuffers(1, buffer, 0);
				mTextureBufferIndex = buffer[0];
			}
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mTextureBufferIndex);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, mTextureBuffer.capacity() * 4, mTextureBuffer, GL11.GL_STATIC_DRAW);
			// Unbound so later pointer calls take client buffers rather than offsets into this
			// object.
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);

			switch (meshTypeData)
			{
				case meshTypeDataTS:
					break;
				case meshTypeDataT:
				{

					if (mIndexBufferIndex == 0)
					{
						gl11.glGenBuffers(1, buffer, 0);
						mIndexBufferIndex = buffer[0];
					}
					gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, mIndexBufferIndex);
					gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, mIndexBuffer.capacity() * 2, mIndexBuffer, GL11.GL_STATIC_DRAW);
					// drawVBO therefore draws every index in the buffer, not geomPos / 3.
					IdxCnt = mIndexBuffer.capacity();
				}
				break;
			}

			// Unbound so the client-side glDrawElements in draw and drawBatch reads mIndexBuffer
			// rather than treating it as an offset.
			gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

			initiated = true;
		}
	}


	/**
	 * Reads an MM3D asset. The file holds a 12-byte header whose last byte is the section count,
	 * then a table of 6-byte (type, file offset) entries, then sections each headed by 10 bytes: 2
	 * skipped, a record count and a record size. The rest of the file is read into one array, and
	 * each section is decoded from a view of it. The table must contain the eof type, since its
	 * offset sets the array size. The triangle normal and texture coordinate sections must also be
	 * present, because the unrolling below reads their arrays.
	 */
	private void loadMM3D(String fname) throws IOException
	{
		AssetManager am = mContext.getAssets();
		LittleEndianInputStream is = new LittleEndianInputStream(am.open(fname));
		is.readString(8);
		is.readUnsignedChar();
		is.readUnsignedChar();
		is.readUnsignedChar();
		int OFFSET_COUNT = is.readUnsignedChar();

		int offsets_type[] = new int[OFFSET_COUNT];
		int offsets_pos[] = new int[OFFSET_COUNT];

		for (int i = 0; i < OFFSET_COUNT; i++)
		{
			int OFFSET_TYPE = is.readInt16();
			int OFFSET_VALUE = is.readInt32();
			offsets_type[i] = OFFSET_TYPE;
			offsets_pos[i] = OFFSET_VALUE;
		}

		int file_len = 0;
		for (int i = 0; i < OFFSET_COUNT; i++)
		{
			if (offsets_type[i] == eof)
			{
				file_len = offsets_pos[i];
				break;
			}
		}

		frameCount = 1;
		ArrayList<Integer> trislist = new ArrayList<Integer>();
		ArrayList<Float> vlist = new ArrayList<Float>();

		float tmpnlist[] = null;
		float tmptlist[] = null;

		// Table offsets count from the file start, but bytes begins after the header and table, so
		// every use subtracts 12 + 6 * OFFSET_COUNT. With 5 entries the header is 42 bytes, and a
		// section at file offset 100 starts at bytes[58].
		byte bytes[] = new byte[file_len - 12 - OFFSET_COUNT * 6];
		is.read(bytes);
		is.is.close();

		for (int i = 0; i < OFFSET_COUNT; i++)
		{
			switch (offsets_type[i])
			{
				case frame_animations:
				{
					ByteArrayInputStream bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6, 10);
					LittleEndianInputStream is1 = new LittleEndianInputStream(bs);
					is1.readInt16();
					int DATA_COUNT_A = is1.readInt32();
					int DATA_SIZE_A = is1.readInt32();
					bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6 + 10, DATA_COUNT_A * DATA_SIZE_A);
					is1 = new LittleEndianInputStream(bs);
					is1.readInt16();

					// a counts the name's bytes including its zero terminator, so a four-letter
					// name gives a = 5.
					int a = 1;
					while (is1.readUnsignedChar() != 0)
					{
						a++;
					}
					float FRAME_FPS = is1.readFloat();
					fps = FRAME_FPS;
					int FRAME_COUNT = is1.readInt32();
					frameCount = FRAME_COUNT;
					vlist.clear();
					// Subtracting the name, the 2 skipped bytes, the fps float and the frame count
					// leaves room for whole 12-byte positions. For example, 130 bytes with a = 5
					// gives (130 - 5 - 10) / 12 = 9 positions.
					for (int j = 0; j < (DATA_COUNT_A * DATA_SIZE_A - a - 10) / 12; j++)
					{
						float x = is1.readFloat();
						float y = is1.readFloat();
						float z = is1.readFloat();
						vlist.add(x);
						vlist.add(y);
						vlist.add(z);
						if (x > maxX) maxX = x;
						if (x < minX) minX = x;
						if (y > maxY) maxY = y;
						if (y < minY) minY = y;
						if (z > maxZ) maxZ = z;
						if (z < minZ) minZ = z;

					}


				}
				// no break: this section is then also read as a vertices section
				case vertices:
				{
					ByteArrayInputStream bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6, 10);
					LittleEndianInputStream is1 = new LittleEndianInputStream(bs);
					is1.readInt16();
					int DATA_COUNT_B = is1.readInt32();
					int DATA_SIZE_B = is1.readInt32();
					bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6 + 10, DATA_COUNT_B * DATA_SIZE_B);
					is1 = new LittleEndianInputStream(bs);
					// Each record is 2 skipped bytes and three floats. Positions are read only
					// when the section holds more than one record.
					if (DATA_COUNT_B > 1)
					{
						for (int j = 0; j < DATA_COUNT_B; j++)
						{
							is1.readInt16();
							float x = is1.readFloat();
							float y = is1.readFloat();
							float z = is1.readFloat();
							vlist.add(x);
							vlist.add(y);
							vlist.add(z);
							if (x > maxX) maxX = x;
							if (x < minX) minX = x;
							if (y > maxY) maxY = y;
							if (y < minY) minY = y;
							if (z > maxZ) maxZ = z;
							if (z < minZ) minZ = z;
						}
					}
				}
				break;
				case triangles:
				{
					ByteArrayInputStream bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6, 10);
					LittleEndianInputStream is1 = new LittleEndianInputStream(bs);
					is1.readInt16();
					int DATA_COUNT_B = is1.readInt32();
					int DATA_SIZE_B = is1.readInt32();
					bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6 + 10, DATA_COUNT_B * DATA_SIZE_B);
					is1 = new LittleEndianInputStream(bs);
					// Each record is 2 skipped bytes and three 4-byte vertex numbers, appended in
					// file order.
					for (int j = 0; j < DATA_COUNT_B; j++)
					{
						is1.readInt16();
						int TRIANGLE_VERTEX_1 = is1.readInt32();
						int TRIANGLE_VERTEX_2 = is1.readInt32();
						int TRIANGLE_VERTEX_3 = is1.readInt32();
						trislist.add(TRIANGLE_VERTEX_1);
						trislist.add(TRIANGLE_VERTEX_2);
						trislist.add(TRIANGLE_VERTEX_3);
					}

				}
				break;
				case triangle_normals:
				{
					ByteArrayInputStream bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6, 10);
					LittleEndianInputStream is1 = new LittleEndianInputStream(bs);
					is1.readInt16();
					int DATA_COUNT_B = is1.readInt32();
					int DATA_SIZE_B = is1.readInt32();
					bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6 + 10, DATA_COUNT_B * DATA_SIZE_B);
					is1 = new LittleEndianInputStream(bs);
					// Nine floats per triangle: three normals of three floats each. Each record's
					// own index picks its slot, so records may come in any order, but the index
					// must be below the record count.
					tmpnlist = new float[DATA_COUNT_B * 3 * 3];
					for (int j = 0; j < DATA_COUNT_B; j++)
					{
						is1.readInt16();
						int TRI_NORM_INDEX = is1.readInt32();

						float TRI_NORM_V1_NORMX = is1.readFloat();
						float TRI_NORM_V1_NORMY = is1.readFloat();
						float TRI_NORM_V1_NORMZ = is1.readFloat();

						float TRI_NORM_V2_NORMX = is1.readFloat();
						float TRI_NORM_V2_NORMY = is1.readFloat();
						float TRI_NORM_V2_NORMZ = is1.readFloat();

						float TRI_NORM_V3_NORMX = is1.readFloat();
						float TRI_NORM_V3_NORMY = is1.readFloat();
						float TRI_NORM_V3_NORMZ = is1.readFloat();

						tmpnlist[TRI_NORM_INDEX * 9 + 0] = TRI_NORM_V1_NORMX;
						tmpnlist[TRI_NORM_INDEX * 9 + 1] = TRI_NORM_V1_NORMY;
						tmpnlist[TRI_NORM_INDEX * 9 + 2] = TRI_NORM_V1_NORMZ;

						tmpnlist[TRI_NORM_INDEX * 9 + 3] = TRI_NORM_V2_NORMX;
						tmpnlist[TRI_NORM_INDEX * 9 + 4] = TRI_NORM_V2_NORMY;
						tmpnlist[TRI_NORM_INDEX * 9 + 5] = TRI_NORM_V2_NORMZ;

						tmpnlist[TRI_NORM_INDEX * 9 + 6] = TRI_NORM_V3_NORMX;
						tmpnlist[TRI_NORM_INDEX * 9 + 7] = TRI_NORM_V3_NORMY;
						tmpnlist[TRI_NORM_INDEX * 9 + 8] = TRI_NORM_V3_NORMZ;
					}

				}
				break;
				case texture_coordinates:
				{
					ByteArrayInputStream bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6, 10);
					LittleEndianInputStream is1 = new LittleEndianInputStream(bs);
					is1.readInt16();
					int DATA_COUNT_B = is1.readInt32();
					int DATA_SIZE_B = is1.readInt32();
					bs = new ByteArrayInputStream(bytes, offsets_pos[i] - 12 - OFFSET_COUNT * 6 + 10, DATA_COUNT_B * DATA_SIZE_B);
					is1 = new LittleEndianInputStream(bs);
					// Six floats per triangle, filled in record order. The file gives the three S
					// values and then the three T values, which are regrouped into one (s, t) pair
					// per corner.
					tmptlist = new float[DATA_COUNT_B * 3 * 2];
					for (int j = 0; j < DATA_COUNT_B; j++)
					{
						is1.readInt16();
						is1.readInt32();

						float TEXCOORD_VERTEX_1_S = is1.readFloat();
						float TEXCOORD_VERTEX_2_S = is1.readFloat();
						float TEXCOORD_VERTEX_3_S = is1.readFloat();

						float TEXCOORD_VERTEX_1_T = is1.readFloat();
						float TEXCOORD_VERTEX_2_T = is1.readFloat();
						float TEXCOORD_VERTEX_3_T = is1.readFloat();

						tmptlist[j * 6 + 0] = TEXCOORD_VERTEX_1_S;
						tmptlist[j * 6 + 1] = TEXCOORD_VERTEX_1_T;

						tmptlist[j * 6 + 2] = TEXCOORD_VERTEX_2_S;
						tmptlist[j * 6 + 3] = TEXCOORD_VERTEX_2_T;

						tmptlist[j * 6 + 4] = TEXCOORD_VERTEX_3_S;
						tmptlist[j * 6 + 5] = TEXCOORD_VERTEX_3_T;

					}

				}
				break;

			}
		}


		// The vertex buffer holds every frame, one after another.
		mNormBuffer = BufferUtils.newFloatBuffer((trislist.size() / 3) * 3 * 3);
		mVertexBuffer = BufferUtils.newFloatBuffer((trislist.size() / 3) * 3 * 3 * frameCount);
		mIndexBuffer = BufferUtils.newShortBuffer((trislist.size() / 3) * 3);
		mTextureBuffer = BufferUtils.newFloatBuffer((trislist.size() / 3) * 4 * 2);

		// Floats per frame. With 300 floats over 4 frames, vc = 75, so in frame 1 vertex 2 is read
		// from vlist[81] to vlist[83].
		int vc = vlist.size() / frameCount;

			// Frame by frame, each triangle corner gets a copy of its referenced position, so
			// frame j fills the buffer from float j * corners * 3 onward.
			for (int j = 0; j < frameCount; j++)
			{
		for (int i = 0; i < trislist.size(); i++)
		{
			{


					float x = vlist.get(trislist.get(i) * 3 + 0 + vc * j);
					float y = vlist.get(trislist.get(i) * 3 + 1 + vc * j);
					float z = vlist.get(trislist.get(i) * 3 + 2 + vc * j);
					mVertexBuffer.put(x);
					mVertexBuffer.put(y);
					mVertexBuffer.put(z);

			}
		}
			}
		// Normals and texture coordinates are copied per corner in triangle order and are shared
		// by all frames.
		for (int i = 0; i < trislist.size(); i++)
		{
			mNormBuffer.put(tmpnlist[i * 3 + 0]);
			mNormBuffer.put(tmpnlist[i * 3 + 1]);
			mNormBuffer.put(tmpnlist[i * 3 + 2]);

			mTextureBuffer.put(tmptlist[i * 2 + 0]);
			mTextureBuffer.put(tmptlist[i * 2 + 1]);
		}

		// Corners are unrolled, so the indices run from 0 to corners - 1.
		for (int i = 0; i < (trislist.size() / 3 * 3); i++)
		{
			mIndexBuffer.put((short) i);
		}

		mTextureBuffer.position(0);
		mIndexBuffer.position(0);
		mNormBuffer.position(0);
		mVertexBuffer.position(0);
	}

	/**
	 * Reads an MD2 asset: a header of 17 little-endian ints, then frames, texture coordinates and
	 * triangles located through the header's offsets. Only one frame is unrolled into the buffers,
	 * one vertex, normal and texture pair per corner, though frameCount reports every frame. fps
	 * is set to 18 rather than read from the file.
	 */
	private void loadMD2(String fname) throws IOException
	{
		AssetManager am = mContext.getAssets();
		LittleEndianInputStream is = new LittleEndianInputStream(am.open(fname));
		is.readInt32();
		is.readInt32();
		int skinWidth = is.readInt32();
		int skinHeight = is.readInt32();
		is.readInt32();
		is.readInt32();
		int numVertices = is.readInt32();
		int numTexCoords = is.readInt32();
		int numTriangles = is.readInt32();
		is.readInt32();
		int numFrames = is.readInt32();
		int offSkins = is.readInt32();
		int offTexCoords = is.readInt32();
		int offTriangles = is.readInt32();
		int offFrames = is.readInt32();
		is.readInt32();
		int offEnd = is.readInt32();

		ArrayList<Float> tlist = new ArrayList<Float>();
		ArrayList<Float> vlist = new ArrayList<Float>();
		ArrayList<Float> nlist = new ArrayList<Float>();

		frameCount = numFrames;

		// One vertex, normal and texture pair per triangle corner.
		mNormBuffer = BufferUtils.newFloatBuffer(numTriangles * 3 * 3);
		mVertexBuffer = BufferUtils.newFloatBuffer(numTriangles * 3 * 3);
		mTextureBuffer = BufferUtils.newFloatBuffer(numTriangles * 3 * 2);
		mIndexBuffer = BufferUtils.newShortBuffer(numTriangles * 3);

		// The whole file after the 68-byte header is read at once. Header offsets count from the
		// file start, so each view subtracts 17 * 4; offFrames 1000 starts at bytes[932].
		byte bytes[] = new byte[offEnd - 17 * 4];
		is.read(bytes);
		is.is.close();

		ByteArrayInputStream bs = new ByteArrayInputStream(bytes, offFrames - 17 * 4, offEnd - offFrames);
		LittleEndianInputStream is1 = new LittleEndianInputStream(bs);

		// model main data
		for (int i = 0; i < numFrames; i++)
		{
			final float[] scle = new float[3];
			scle[0] = is1.readFloat();
			scle[1] = is1.readFloat();
			scle[2] = is1.readFloat();

			final float[] translate = new float[3];
			translate[0] = is1.readFloat();
			translate[1] = is1.readFloat();
			translate[2] = is1.readFloat();

			is1.readString(16);

			// Each vertex record is three unsigned bytes, each scaled and translated by the
			// frame's values, plus a normal number. For example, scale 0.5, translate -10 and byte
			// 40 give 10.
			for (int j = 0; j < numVertices; j++)
			{
				final float[] vert = new float[3];
				vert[0] = (scle[0] * is1.readUnsignedChar()) + translate[0];
				vert[1] = (scle[1] * is1.readUnsignedChar()) + translate[1];
				vert[2] = (scle[2] * is1.readUnsignedChar()) + translate[2];
				int nIx = is1.readUnsignedChar();

				// Positions are stored as (y, z, x), and the bounds follow that order, so maxX
				// holds the largest y read from the file.
				vlist.add(vert[1]);
				vlist.add(vert[2]);
				vlist.add(vert[0]);

				if (vert[1] > maxX) maxX = vert[1];
				if (vert[1] < minX) minX = vert[1];
				if (vert[2] > maxY) maxY = vert[2];
				if (vert[2] < minY) minY = vert[2];
				if (vert[0] > maxZ) maxZ = vert[0];
				if (vert[0] < minZ) minZ = vert[0];

				// Normals take the same (y, z, x) order as the vertices.
				nlist.add(anorms[nIx][1]);
				nlist.add(anorms[nIx][2]);
				nlist.add(anorms[nIx][0]);
			}

		}

		bs = new ByteArrayInputStream(bytes, offTexCoords - 17 * 4, offEnd - offTexCoords);
		is1 = new LittleEndianInputStream(bs);

		for (int i = 0; i < numTexCoords; i++)
		{
			int s = is1.readShort();
			int t = is1.readShort();
			// s and t are texel positions divided by the skin size, with t flipped. For example, s
			// 128 and t 64 on a 256 by 256 skin give (0.5, 0.75).
			final float[] coord = {(float) s / skinWidth, 1.0f - (float) t / skinHeight};

			tlist.add(coord[0]);
			tlist.add(coord[1]);
		}

		bs = new ByteArrayInputStream(bytes, offTriangles - 17 * 4, offEnd - offTriangles);
		is1 = new LittleEndianInputStream(bs);

		// Where the second frame's vertices and normals start, or the only frame's in a static
		// model.
		int frameStart = (numFrames > 1 ? numVertices * 3 : 0);

		// Each triangle is three position numbers followed by three texture coordinate numbers.
		// With 100 vertices per frame, frameStart is 300, so vertex 4 reads vlist[312] to
		// vlist[314].
		for (int i = 0; i < numTriangles; i++)
		{
			final int[] face = new int[3];
			final int[] face_t = new int[3];

			face[0] = is1.readUnsignedShort();
			face[1] = is1.readUnsignedShort();
			face[2] = is1.readUnsignedShort();

			face_t[0] = is1.readUnsignedShort();
			face_t[1] = is1.readUnsignedShort();
			face_t[2] = is1.readUnsignedShort();

			// Corners are written in the order 2, 1, 0, which reverses the winding.
			mVertexBuffer.put(vlist.get(face[2] * 3 + frameStart));
			mVertexBuffer.put(vlist.get(face[2] * 3 + 1 + frameStart));
			mVertexBuffer.put(vlist.get(face[2] * 3 + 2 + frameStart));

			mVertexBuffer.put(vlist.get(face[1] * 3 + frameStart));
			mVertexBuffer.put(vlist.get(face[1] * 3 + 1 + frameStart));
			mVertexBuffer.put(vlist.get(face[1] * 3 + 2 + frameStart));

			mVertexBuffer.put(vlist.get(face[0] * 3 + frameStart));
			mVertexBuffer.put(vlist.get(face[0] * 3 + 1 + frameStart));
			mVertexBuffer.put(vlist.get(face[0] * 3 + 2 + frameStart));

			// Normals follow the same 2, 1, 0 corner order as the positions, and texture
			// coordinates below do too.
			for (int c = 2; c >= 0; c--)
			{
				mNormBuffer.put(nlist.get(face[c] * 3 + frameStart));
				mNormBuffer.put(nlist.get(face[c] * 3 + 1 + frameStart));
				mNormBuffer.put(nlist.get(face[c] * 3 + 2 + frameStart));
			}

			mTextureBuffer.put(tlist.get(face_t[2] * 2));
			mTextureBuffer.put(tlist.get(face_t[2] * 2 + 1));

			mTextureBuffer.put(tlist.get(face_t[1] * 2));
			mTextureBuffer.put(tlist.get(face_t[1] * 2 + 1));

			mTextureBuffer.put(tlist.get(face_t[0] * 2));
			mTextureBuffer.put(tlist.get(face_t[0] * 2 + 1));
		}

		for (int i = 0; i < numTriangles * 3; i++)
		{
			mIndexBuffer.put((short) i);
		}

		mTextureBuffer.position(0);
		mIndexBuffer.position(0);
		mNormBuffer.position(0);
		mVertexBuffer.position(0);
		fps = 18;
	}

	/**
	 * One face corner's zero-based indices into the position, texture coordinate and normal lists,
	 * with -1 where the corner gives none.
	 */
	private class Fp
	{
		public int Vi;
		public int Ti;
		public int Ni;

		public Fp(int chi, int ti, int ni)
		{
			Vi = chi;
			Ti = ti;
			Ni = ni;
		}
	}

	/**
	 * Reads a text mesh line by line: v lines add three position floats, vn lines three normal
	 * floats, vt lines two texture floats, and f lines add corners. Fields must be separated by
	 * exactly one space, since splitting on one space turns extra spaces into empty tokens that
	 * parseFloat rejects with an uncaught NumberFormatException. Corners are then unrolled into
	 * the buffers. Open or read failures are printed and leave the buffers unset.
	 */
	private void loadObj(String fname)
	{
		AssetManager am;
		try
		{
			am = mContext.getAssets();
			ArrayList<Float> vlist = new ArrayList<Float>();
			ArrayList<Float> tlist = new ArrayList<Float>();
			ArrayList<Float> nlist = new ArrayList<Float>();
			ArrayList<Fp> fplist = new ArrayList<Fp>();
			BufferedReader inb = new BufferedReader(new InputStreamReader(am.open(fname)), 1024);
			String str;

			while ((str = inb.readLine()) != null)
			{
				String tmp[] = str.split(" ");
				if (tmp[0].equalsIgnoreCase("v"))
				{
					for (int i = 1; i < 4; i++)
					{
						float v = Float.parseFloat(tmp[i]);
						vlist.add(v);
					}
				}
				if (tmp[0].equalsIgnoreCase("vn"))
				{
					for (int i = 1; i < 4; i++)
					{
						float v = Float.parseFloat(tmp[i]);
						nlist.add(v);
					}
				}
				if (tmp[0].equalsIgnoreCase("vt"))
				{
					for (int i = 1; i < 3; i++)
					{
						float v = Float.parseFloat(tmp[i]);
						tlist.add(v);
					}
				}
				if (tmp[0].equalsIgnoreCase("f"))
				{
					// Only the first three corners of a face are read. A corner may give v, v/t,
					// v//n or v/t/n.
					for (int i = 1; i < 4; i++)
					{

						// Numbers are 1-based in the file. 5/2/7 gives Fp(4, 1, 6); 5//7 splits
						// into 5, empty and 7 and gives Fp(4, -1, 6); 5 alone gives Fp(4, -1, -1).
						// A face with fewer than three corners makes tmp[i] throw.
						String ftmp[] = tmp[i].split("/");
						int chi;
						int cht;
						int chn;
						if (!ftmp[0].equals(""))
							chi = Integer.parseInt(ftmp[0]) - 1;
						else chi = -1;
						if (ftmp.length > 1 && !ftmp[1].equals(""))
							cht = Integer.parseInt(ftmp[1]) - 1;
						else cht = -1;
						if (ftmp.length > 2 && !ftmp[2].equals(""))
							chn = Integer.parseInt(ftmp[2]) - 1;
						else chn = -1;
						fplist.add(new Fp(chi, cht, chn));
					}
					NBFACES++;
				}
			}
			inb.close();
			// One entry per corner: 3 floats of position, 2 of texture coordinates and 3 of
			// normal.
			mVertexBuffer = BufferUtils.newFloatBuffer(fplist.size() * 3);
			mTextureBuffer = BufferUtils.newFloatBuffer(fplist.size() * 2);
			mNormBuffer = BufferUtils.newFloatBuffer(fplist.size() * 3);

			for (int i = 0; i < fplist.size(); i++)
			{
				// Only corners with a position widen the bounds. Missing components are written as
				// zeros, so every buffer keeps one entry per corner.
				if (fplist.get(i).Vi != -1)
				{
					final float x, y, z;
					x = vlist.get(fplist.get(i).Vi * 3);
					y = vlist.get(fplist.get(i).Vi * 3 + 1);
					z = vlist.get(fplist.get(i).Vi * 3 + 2);

					if (x > maxX) maxX = x;
					if (x < minX) minX = x;

					if (y > maxY) maxY = y;
					if (y < minY) minY = y;

					if (z > maxZ) maxZ = z;
					if (z < minZ) minZ = z;

					mVertexBuffer.put(x);
					mVertexBuffer.put(y);
					mVertexBuffer.put(z);
				}
				else
				{
					mVertexBuffer.put(0);
					mVertexBuffer.put(0);
					mVertexBuffer.put(0);
				}
				if (fplist.get(i).Ti != -1)
				{
					mTextureBuffer.put(tlist.get(fplist.get(i).Ti * 2));
					mTextureBuffer.put(tlist.get(fplist.get(i).Ti * 2 + 1));
				}
				else
				{
					mTextureBuffer.put(0);
					mTextureBuffer.put(0);
				}
				if (fplist.get(i).Ni != -1)
				{
					mNormBuffer.put(nlist.get(fplist.get(i).Ni * 3));
					mNormBuffer.put(nlist.get(fplist.get(i).Ni * 3 + 1));
					mNormBuffer.put(nlist.get(fplist.get(i).Ni * 3 + 2));
				}
				else
				{
					mNormBuffer.put(0);
					mNormBuffer.put(0);
					mNormBuffer.put(0);
				}
			}
			// Every corner is its own vertex, so the index buffer is the sequence 0 to n-1. GL reads
			// the shorts as unsigned, so the indices reach at most 65535.
			mIndexBuffer = BufferUtils.newShortBuffer(fplist.size() * 1);
			for (int i = 0; i < fplist.size(); i++) mIndexBuffer.put((short) i);
			mVertexBuffer.position(0);
			mTextureBuffer.position(0);
			mNormBuffer.position(0);
			mIndexBuffer.position(0);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public float wx()
	{
		return wx;
	}

	@Override
	public float wy()
	{
		return wy;
	}

	@Override
	public float wz()
	{
		return wz;
	}

	@Override
	public float maxX()
	{
		return maxX;
	}

	@Override
	public float maxY()
	{
		return maxY;
	}

	@Override
	public float maxZ()
	{
		return maxZ;
	}

	@Override
	public float minX()
	{
		return minX;
	}

	@Override
	public float minY()
	{
		return minY;
	}

	@Override
	public float minZ()
	{
		return minZ;
	}

	@Override
	public float fps()
	{
		return fps;
	}

	@Override
	public int frameCount()
	{
		return frameCount;
	}

	@Override
	public float wr()
	{
		return wr;
	}

	@Override
	public ShortBuffer getIndexBuffer()
	{
		return mIndexBuffer;
	}

	/**
	 * frameNum is ignored. For an MM3D mesh the buffer holds all frames back to back, each corners
	 * * 3 floats long, so selecting a frame means offsetting into it.
	 */
	@Override
	public FloatBuffer getVertexBuffer(int frameNum)
	{
		return mVertexBuffer;
	}

	/**
	 * Little-endian readers over a raw stream, low byte first. read returns -1 only at end of
	 * stream, and the unsigned-short, short and char readers add 256 to such a value, so there end
	 * of stream reads as 255.
	 */
	public class LittleEndianInputStream
	{
		InputStream is;

		public LittleEndianInputStream(InputStream is)
		{
			this.is = is;
		}

		public int readInt32() throws IOException
		{
			int b1 = is.read();
			int b2 = is.read();
			int b3 = is.read();
			int b4 = is.read();
			// Bytes 01 02 03 04 give 0x04030201. Shifting a byte to the top and then right with
			// >>> clears any higher bits, placing b3 in bits 16 to 23, b2 in bits 8 to 15 and b1
			// in bits 0 to 7.
			return (b4 << 24) + ((b3 << 24) >>> 8) + ((b2 << 24) >>> 16) + ((b1 << 24) >>> 24);
		}

		public int readInt16() throws IOException
		{
			int b1 = is.read();
			int b2 = is.read();
			// Computes b2 * 256 + b1 with no sign extension, so bytes FF FF give 65535, not -1.
			return ((b2) << 8) + (((b1) << 8) >>> 8);
		}

		public short readUnsignedShort() throws IOException
		{
			int b1 = is.read();
			int b2 = is.read();
			if (b1 < 0) b1 += 256;
			if (b2 < 0) b2 += 256;
			// Low byte first, so bytes 34 12 give 0x1234, which is 4660.
			return (short) (b2 * 256 + b1);
		}

		public short readShort() throws IOException
		{
			int b1 = is.read();
			int b2 = is.read();
			if (b1 < 0) b1 += 256;
			// Same assembly as readUnsignedShort; loadMD2 uses it for texture coordinates.
			return (short) (b2 * 256 + b1);
		}

		public char readUnsignedChar() throws IOException
		{
			int b = is.read();
			if (b < 0) b += 256;
			// Returns the byte as a value from 0 to 255.
			return (char) b;
		}

		public final float readFloat() throws IOException
		{
			// Reinterprets the 32 bits as an IEEE 754 float, so bytes 00 00 80 3F give 0x3F800000,
			// which is 1.0f.
			return Float.intBitsToFloat(readInt32());
		}

		public int read(byte[] buff) throws IOException
		{
			// Returns the count the underlying read reports, which may be less than buff.length.
			return is.read(buff);
		}

		public String readString(int length) throws IOException
		{
			byte buff[] = new byte[length];
			is.read(buff);
			// Decodes with the platform default charset; the loaders call it only to step over
			// fixed-size fields.
			return new String(buff);
		}
	}

	/**
	 * Normal vectors that loadMD2 looks up by each vertex record's normal number and stores in (y,
	 * z, x) order.
	 */
	private static float anorms[][] = {
			{-0.525731f, 0.000000f, 0.850651f},
			{-0.442863f, 0.238856f, 0.864188f},
			{-0.295242f, 0.000000f, 0.955423f},
			{-0.309017f, 0.500000f, 0.809017f},
			{-0.162460f, 0.262866f, 0.951056f},
			{0.000000f, 0.000000f, 1.000000f},
			{0.000000f, 0.850651f, 0.525731f},
			{-0.147621f, 0.716567f, 0.681718f},
			{0.147621f, 0.716567f, 0.681718f},
			{0.000000f, 0.525731f, 0.850651f},
			{0.309017f, 0.500000f, 0.809017f},
			{0.525731f, 0.000000f, 0.850651f},
			{0.295242f, 0.000000f, 0.955423f},
			{0.442863f, 0.238856f, 0.864188f},
			{0.162460f, 0.262866f, 0.951056f},
			{-0.681718f, 0.147621f, 0.716567f},
			{-0.809017f, 0.309017f, 0.500000f},
			{-0.587785f, 0.425325f, 0.688191f},
			{-0.850651f, 0.525731f, 0.000000f},
			{-0.864188f, 0.442863f, 0.238856f},
			{-0.716567f, 0.681718f, 0.147621f},
			{-0.688191f, 0.587785f, 0.425325f},
			{-0.500000f, 0.809017f, 0.309017f},
			{-0.238856f, 0.864188f, 0.442863f},
			{-0.425325f, 0.688191f, 0.587785f},
			{-0.716567f, 0.681718f, -0.147621f},
			{-0.500000f, 0.809017f, -0.309017f},
			{-0.525731f, 0.850651f, 0.000000f},
			{0.000000f, 0.850651f, -0.525731f},
			{-0.238856f, 0.864188f, -0.442863f},
			{0.000000f, 0.955423f, -0.295242f},
			{-0.262866f, 0.951056f, -0.162460f},
			{0.000000f, 1.000000f, 0.000000f},
			{0.000000f, 0.955423f, 0.295242f},
			{-0.262866f, 0.951056f, 0.162460f},
			{0.238856f, 0.864188f, 0.442863f},
			{0.262866f, 0.951056f, 0.162460f},
			{0.500000f, 0.809017f, 0.309017f},
			{0.238856f, 0.864188f, -0.442863f},
			{0.262866f, 0.951056f, -0.162460f},
			{0.500000f, 0.809017f, -0.309017f},
			{0.850651f, 0.525731f, 0.000000f},
			{0.716567f, 0.681718f, 0.147621f},
			{0.716567f, 0.681718f, -0.147621f},
			{0.525731f, 0.850651f, 0.000000f},
			{0.425325f, 0.688191f, 0.587785f},
			{0.864188f, 0.442863f, 0.238856f},
			{0.688191f, 0.587785f, 0.425325f},
			{0.809017f, 0.309017f, 0.500000f},
			{0.681718f, 0.147621f, 0.716567f},
			{0.587785f, 0.425325f, 0.688191f},
			{0.955423f, 0.295242f, 0.000000f},
			{1.000000f, 0.000000f, 0.000000f},
			{0.951056f, 0.162460f, 0.262866f},
			{0.850651f, -0.525731f, 0.000000f},
			{0.955423f, -0.295242f, 0.000000f},
			{0.864188f, -0.442863f, 0.238856f},
			{0.951056f, -0.162460f, 0.262866f},
			{0.809017f, -0.309017f, 0.500000f},
			{0.681718f, -0.147621f, 0.716567f},
			{0.850651f, 0.000000f, 0.525731f},
			{0.864188f, 0.442863f, -0.238856f},
			{0.809017f, 0.309017f, -0.500000f},
			{0.951056f, 0.162460f, -0.262866f},
			{0.525731f, 0.000000f, -0.850651f},
			{0.681718f, 0.147621f, -0.716567f},
			{0.681718f, -0.147621f, -0.716567f},
			{0.850651f, 0.000000f, -0.525731f},
			{0.809017f, -0.309017f, -0.500000f},
			{0.864188f, -0.442863f, -0.238856f},
			{0.951056f, -0.162460f, -0.262866f},
			{0.147621f, 0.716567f, -0.681718f},
			{0.309017f, 0.500000f, -0.809017f},
			{0.425325f, 0.688191f, -0.587785f},
			{0.442863f, 0.238856f, -0.864188f},
			{0.587785f, 0.425325f, -0.688191f},
			{0.688191f, 0.587785f, -0.425325f},
			{-0.147621f, 0.716567f, -0.681718f},
			{-0.309017f, 0.500000f, -0.809017f},
			{0.000000f, 0.525731f, -0.850651f},
			{-0.525731f, 0.000000f, -0.850651f},
			{-0.442863f, 0.238856f, -0.864188f},
			{-0.295242f, 0.000000f, -0.955423f},
			{-0.162460f, 0.262866f, -0.951056f},
			{0.000000f, 0.000000f, -1.000000f},
			{0.295242f, 0.000000f, -0.955423f},
			{0.162460f, 0.262866f, -0.951056f},
			{-0.442863f, -0.238856f, -0.864188f},
			{-0.309017f, -0.500000f, -0.809017f},
			{-0.162460f, -0.262866f, -0.951056f},
			{0.000000f, -0.850651f, -0.525731f},
			{-0.147621f, -0.716567f, -0.681718f},
			{0.147621f, -0.716567f, -0.681718f},
			{0.000000f, -0.525731f, -0.850651f},
			{0.309017f, -0.500000f, -0.809017f},
			{0.442863f, -0.238856f, -0.864188f},
			{0.162460f, -0.262866f, -0.951056f},
			{0.238856f, -0.864188f, -0.442863f},
			{0.500000f, -0.809017f, -0.309017f},
			{0.425325f, -0.688191f, -0.587785f},
			{0.716567f, -0.681718f, -0.147621f},
			{0.688191f, -0.587785f, -0.425325f},
			{0.587785f, -0.425325f, -0.688191f},
			{0.000000f, -0.955423f, -0.295242f},
			{0.000000f, -1.000000f, 0.000000f},
			{0.262866f, -0.951056f, -0.162460f},
			{0.000000f, -0.850651f, 0.525731f},
			{0.000000f, -0.955423f, 0.295242f},
			{0.238856f, -0.864188f, 0.442863f},
			{0.262866f, -0.951056f, 0.162460f},
			{0.500000f, -0.809017f, 0.309017f},
			{0.716567f, -0.681718f, 0.147621f},
			{0.525731f, -0.850651f, 0.000000f},
			{-0.238856f, -0.864188f, -0.442863f},
			{-0.500000f, -0.809017f, -0.309017f},
			{-0.262866f, -0.951056f, -0.162460f},
			{-0.850651f, -0.525731f, 0.000000f},
			{-0.716567f, -0.681718f, -0.147621f},
			{-0.716567f, -0.681718f, 0.147621f},
			{-0.525731f, -0.850651f, 0.000000f},
			{-0.500000f, -0.809017f, 0.309017f},
			{-0.238856f, -0.864188f, 0.442863f},
			{-0.262866f, -0.951056f, 0.162460f},
			{-0.864188f, -0.442863f, 0.238856f},
			{-0.809017f, -0.309017f, 0.500000f},
			{-0.688191f, -0.587785f, 0.425325f},
			{-0.681718f, -0.147621f, 0.716567f},
			{-0.442863f, -0.238856f, 0.864188f},
			{-0.587785f, -0.425325f, 0.688191f},
			{-0.309017f, -0.500000f, 0.809017f},
			{-0.147621f, -0.716567f, 0.681718f},
			{-0.425325f, -0.688191f, 0.587785f},
			{-0.162460f, -0.262866f, 0.951056f},
			{0.442863f, -0.238856f, 0.864188f},
			{0.162460f, -0.262866f, 0.951056f},
			{0.309017f, -0.500000f, 0.809017f},
			{0.147621f, -0.716567f, 0.681718f},
			{0.000000f, -0.525731f, 0.850651f},
			{0.425325f, -0.688191f, 0.587785f},
			{0.587785f, -0.425325f, 0.688191f},
			{0.688191f, -0.587785f, 0.425325f},
			{-0.955423f, 0.295242f, 0.000000f},
			{-0.951056f, 0.162460f, 0.262866f},
			{-1.000000f, 0.000000f, 0.000000f},
			{-0.850651f, 0.000000f, 0.525731f},
			{-0.955423f, -0.295242f, 0.000000f},
			{-0.951056f, -0.162460f, 0.262866f},
			{-0.864188f, 0.442863f, -0.238856f},
			{-0.951056f, 0.162460f, -0.262866f},
			{-0.809017f, 0.309017f, -0.500000f},
			{-0.864188f, -0.442863f, -0.238856f},
			{-0.951056f, -0.162460f, -0.262866f},
			{-0.809017f, -0.309017f, -0.500000f},
			{-0.681718f, 0.147621f, -0.716567f},
			{-0.681718f, -0.147621f, -0.716567f},
			{-0.850651f, 0.000000f, -0.525731f},
			{-0.688191f, 0.587785f, -0.425325f},
			{-0.587785f, 0.425325f, -0.688191f},
			{-0.425325f, 0.688191f, -0.587785f},
			{-0.425325f, -0.688191f, -0.587785f},
			{-0.587785f, -0.425325f, -0.688191f},
			{-0.688191f, -0.587785f, -0.425325f},   //162 vectors
	};
}
