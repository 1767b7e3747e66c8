/*
 * Checks that SoundManager plays a sound loaded under a key only while its static soundState is
 * true, at the rate it is given. The private static mSoundPool is read by reflection, so
 * Robolectric's ShadowSoundPool can report which resources played and how.
 */
package com.galvevo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.galvevo.coinplunger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	@Test
	public void playsALoadedSoundOnlyWhileSoundIsOn() throws Exception {
		SoundManager.initSounds(RuntimeEnvironment.getApplication());
		SoundManager.loadSound("GateUp", R.raw.gate_up);
		// mSoundPool is private and static, so it needs setAccessible and get(null) with no
		// instance.
		java.lang.reflect.Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		ShadowSoundPool shadow = shadowOf((SoundPool) pool.get(null));

		// With sound off, playSound must leave no playback recorded for the resource.
		SoundManager.soundState = false;
		SoundManager.playSound("GateUp", 1f, 1f);
		assertFalse(shadow.wasResourcePlayed(R.raw.gate_up));

		SoundManager.soundState = true;
		SoundManager.playSound("GateUp", 1.5f, 1f);
		assertTrue(shadow.wasResourcePlayed(R.raw.gate_up));
		// The first recorded playback must carry the 1.5 passed to playSound exactly, hence the
		// zero tolerance.
		assertEquals(1.5f, shadow.getResourcePlaybacks(R.raw.gate_up).get(0).rate, 0f);
	}
}
