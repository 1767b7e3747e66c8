package com.galvevo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.SparseArray;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Textures by key. Loads queue an asset (name.pkm, ETC1, when compressed, else name.png) from any
 * thread; the GL thread uploads one queued texture per initOneTexture call. An occupied key is left
 * unchanged, as meshManager does. A png asks GL to generate mipmaps when the min filter uses them;
 * a pkm holds one level only, so a mipmap min filter becomes GL_LINEAR for it (else the texture
 * would be incomplete). A texture that fails to load is printed and left with name 0.
 */
public class texManager
{
	private static final int GL_ETC1_RGB8_OES = 0x8D64;

	private static texManager _instance;
	private static Context mContext;

	private static class Tex
	{
		String name;
		int minFilter, magFilter, wrapS, wrapT;
		boolean compressed;
		boolean dirty = true;
		int glName;
	}

	private static SparseArray<Tex> Textures = new SparseArray<Tex>();
	private static int boundName = -1;

	private texManager()
	{
	}

	public static synchronized texManager getInstance(Context context)
	{
		if (_instance == null)
			_instance = new texManager();
		mContext = context;
		return _instance;
	}

	public static synchronized void addToTextureLoadList(String name, int key, int minFilter, int magFilter, int wrapS, int wrapT, boolean compressed)
	{
		if (Textures.get(key) != null)
			return;
		Tex t = new Tex();
		t.name = name;
		t.minFilter = minFilter;
		t.magFilter = magFilter;
		t.wrapS = wrapS;
		t.wrapT = wrapT;
		t.compressed = compressed;
		Textures.put(key, t);
	}

	public static synchronized int dirtyCount()
	{
		int n = 0;
		for (int i = 0; i < Textures.size(); i++)
			if (Textures.valueAt(i).dirty)
				n++;
		return n;
	}

	/**
	 * Uploads the first waiting texture under a new GL name; returns whether it uploaded one.
	 */
	public static synchronized boolean initOneTexture(GL10 gl)
	{
		for (int i = 0; i < Textures.size(); i++)
		{
			Tex t = Textures.valueAt(i);
			if (!t.dirty)
				continue;
			t.dirty = false;
			try
			{
				InputStream in = mContext.getAssets().open(t.name + (t.compressed ? ".pkm" : ".png"));
				int names[] = new int[1];
				gl.glGenTextures(1, names, 0);
				t.glName = names[0];
				bindTexture(gl, t.glName);
				boolean mipmap = t.minFilter != GL10.GL_NEAREST && t.minFilter != GL10.GL_LINEAR;
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, t.compressed && mipmap ? GL10.GL_LINEAR : t.minFilter);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, t.magFilter);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, t.wrapS);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, t.wrapT);
				if (t.compressed)
				{
					// PKM header: "PKM 10", format, then extended width and height and real width
					// and height, 16-bit big-endian; then 8 bytes per 4x4 block of the extended size.
					DataInputStream din = new DataInputStream(in);
					din.skipBytes(8);
					int extW = din.readUnsignedShort(), extH = din.readUnsignedShort();
					int w = din.readUnsignedShort(), h = din.readUnsignedShort();
					byte data[] = new byte[extW / 4 * extH / 4 * 8];
					din.readFully(data);
					ByteBuffer buf = ByteBuffer.allocateDirect(data.length).order(ByteOrder.nativeOrder());
					buf.put(data).position(0);
					gl.glCompressedTexImage2D(GL10.GL_TEXTURE_2D, 0, GL_ETC1_RGB8_OES, w, h, 0, data.length, buf);
				}
				else
				{
					if (mipmap)
						gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, GL10.GL_TRUE);
					Bitmap bmp = BitmapFactory.decodeStream(in);
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
					bmp.recycle();
				}
				in.close();
				return true;
			} catch (IOException e)
			{
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	/**
	 * The GL name uploaded for key, 0 when there is none.
	 */
	public static synchronized int GetStoredTexId(int key)
	{
		Tex t = Textures.get(key);
		return t == null ? 0 : t.glName;
	}

	public static void bindTexture(GL10 gl, int texName)
	{
		if (texName != boundName)
		{
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texName);
			boundName = texName;
		}
	}

	/**
	 * A new GL context holds none of the textures: all are queued for upload again.
	 */
	public static synchronized void contextDirty()
	{
		for (int i = 0; i < Textures.size(); i++)
			Textures.valueAt(i).dirty = true;
		boundName = -1;
	}
}
