package com.galvevo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import gldevice.DeviceGL;

/**
 * Meshes and textures from the assets uploaded through the GL stand-in, and materials bound
 * through glManager's state cache. Keys are kept apart from the game's, whose state may be left by
 * other tests in the same run.
 */
@RunWith(RobolectricTestRunner.class)
public class GLContentTest
{
	/**
	 * Each entry has the form name[arg, arg], as built by Arrays.toString.
	 */
	private final List<String> calls = new ArrayList<String>();

	/** The GL stand-in, recording each call as name[args]. */
	private GL10 recordingGL()
	{
		final GL10 gl = DeviceGL.create();
		return (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[]{GL10.class, GL11.class}, (p, m, a) ->
		{
			calls.add(m.getName() + Arrays.toString(a));
			return m.invoke(gl, a);
		});
	}

	private static String call(String name, Object... args)
	{
		// Builds the same string form as the log, e.g. call("glDepthMask", false) gives
		// "glDepthMask[false]".
		return name + Arrays.toString(args);
	}

	@Test
	public void meshesLoadFromAssetsAndUploadOneByOne()
	{
		Context context = RuntimeEnvironment.getApplication();
		// This baseline lets the test work even when other tests left meshes queued.
		int dirty = meshManager.dirtyCount();
		meshManager.LoadMesh("cube.obj", 101, context, 1);
		meshManager.LoadMesh("coin.obj", 102, context, 2);
		assertEquals(dirty + 2, meshManager.dirtyCount());

		// Type 1 comes back as a MeshVBO, type 2 as a MeshGeometry.
		MeshVBO cube = (MeshVBO) meshManager.get(101);
		assertEquals(1, cube.getType());
		assertEquals(-0.5f, cube.minX(), 1e-6f);
		assertEquals(0.5f, cube.maxZ(), 1e-6f);
		// 36 indices are 12 triangles of 3; the coin's 96 below are 32 triangles.
		assertEquals(36, cube.getIndexBuffer().capacity());
		MeshGeometry coin = (MeshGeometry) meshManager.get(102);
		assertEquals(2, coin.getType());
		assertEquals(102, coin.nativeIndex[0]);
		assertEquals(0.3f, coin.wz(), 1e-6f);
		assertEquals(96, coin.getIndexBuffer().capacity());

		GL10 gl = DeviceGL.create();
		// Each successful call uploads one queued mesh and lowers dirtyCount by one. The loop
		// drains the queue until a call returns false.
		assertTrue(meshManager.initOneMesh(gl));
		assertEquals(dirty + 1, meshManager.dirtyCount());
		while (meshManager.initOneMesh(gl))
			;
		assertEquals(0, meshManager.dirtyCount());
		assertNotEquals(0, cube.mIndexBufferIndex);
		assertNotEquals(0, coin.mVertBufferIndex);

		// a new surface uploads every mesh again, into the buffers it already holds
		int vertices = cube.mVertBufferIndex;
		// contextDirty queues every mesh again, but the upload reuses each mesh's existing buffer
		// ids.
		meshManager.contextDirty();
		while (meshManager.initOneMesh(gl))
			;
		assertEquals(vertices, cube.mVertBufferIndex);
	}

	@Test
	public void texturesQueueAndUploadOnePerCall()
	{
		texManager.getInstance(RuntimeEnvironment.getApplication());
		int dirty = texManager.dirtyCount();
		// Ids 100 and 101 are fed to GetStoredTexId below; the pkm check reads id 100 and the png
		// check reads id 101.
		texManager.addToTextureLoadList("coincomp", 100, GL10.GL_LINEAR_MIPMAP_LINEAR, GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, true);
		texManager.addToTextureLoadList("particle", 101, GL10.GL_LINEAR_MIPMAP_NEAREST, GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, false);
		assertEquals(dirty + 2, texManager.dirtyCount());
		// Queuing alone uploads nothing, so the stored GL name is still 0.
		assertEquals(0, texManager.GetStoredTexId(100));

		GL10 gl = recordingGL();
		assertTrue(texManager.initOneTexture(gl));
		assertEquals(dirty + 1, texManager.dirtyCount());
		while (texManager.initOneTexture(gl))
			;
		assertEquals(0, texManager.dirtyCount());
		int pkm = texManager.GetStoredTexId(100), png = texManager.GetStoredTexId(101);
		assertNotEquals(0, pkm);
		assertNotEquals(0, png);
		assertNotEquals(pkm, png);
		// the 4x4 pkm is one 8-byte ETC1 block; the png asks GL for mipmaps
		assertTrue(calls.stream().anyMatch(c -> c.startsWith(call("glCompressedTexImage2D", GL10.GL_TEXTURE_2D, 0, 0x8D64, 4, 4, 0, 8).replace("]", ","))));
		assertTrue(calls.contains(call("glTexParameterf", GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, 1f)));

		// a new context loses every texture: all are uploaded again under new names
		texManager.contextDirty();
		// At least two, since textures queued by other tests are queued again too.
		assertTrue(texManager.dirtyCount() >= 2);
		while (texManager.initOneTexture(gl))
			;
		assertEquals(0, texManager.dirtyCount());
		assertNotEquals(pkm, texManager.GetStoredTexId(100));
	}

	@Test
	public void bindMaterialSetsOnlyTheStateThatChanges()
	{
		// Both caches are reset, so the first bind knows no prior state and sets everything.
		// Texture 300 was never loaded, so it binds GL name 0.
		glManager.contextDirty();
		texManager.contextDirty();
		// As the expected calls show, the third argument turns blending on and the fourth turns
		// depth writes on.
		materialManager.registerMaterial(200, 300, true, false, GL10.GL_ONE, GL10.GL_ONE, GL10.GL_MODULATE);
		materialManager.registerMaterial(201, 300, false, true, GL10.GL_ONE, GL10.GL_ONE, GL10.GL_MODULATE);
		GL10 gl = recordingGL();

		materialManager.bindMaterial(gl, 200);
		assertEquals(Arrays.asList(call("glEnable", GL10.GL_BLEND), call("glBlendFunc", GL10.GL_ONE, GL10.GL_ONE),
				call("glDepthMask", false), call("glEnable", GL10.GL_DEPTH_TEST), call("glBindTexture", GL10.GL_TEXTURE_2D, 0),
				call("glTexEnvf", GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, (float) GL10.GL_MODULATE),
				call("glTexEnvf", GL10.GL_TEXTURE_ENV, GL11.GL_COMBINE_RGB, (float) GL11.GL_ADD_SIGNED)), calls);

		calls.clear();
		materialManager.bindMaterial(gl, 201);
		// Only blend and depth mask differ from material 200. The blend func, depth test, texture
		// and env calls are skipped.
		assertEquals(Arrays.asList(call("glDisable", GL10.GL_BLEND), call("glDepthMask", true)), calls);

		calls.clear();
		materialManager.bindMaterial(gl, 200);
		// glBlendFunc is not sent again, because the cache still holds GL_ONE, GL_ONE from the
		// first bind.
		assertEquals(Arrays.asList(call("glEnable", GL10.GL_BLEND), call("glDepthMask", false)), calls);
	}
}
