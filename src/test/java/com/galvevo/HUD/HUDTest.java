/*
 * Checks that HUD.onTouch hands a release only to a control that is pressable, visible and on the
 * current layer, using a responder that logs each id it is given and accepts any id but 0.
 */
package com.galvevo.HUD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HUDTest {

	private final List<Integer> pressed = new ArrayList<Integer>();
	private HUD hud;

	@Before
	public void setUp() {
		hud = new HUD(new HUDControlResponder() {
			public boolean HUDControlPressed(int controlID, MotionEvent event) {
				pressed.add(controlID);
				// Refusing id 0 makes touch return false for a miss, because a miss still reaches
				// the responder with id 0, as the expected list below shows.
				return controlID != 0;
			}

			public void HUDOnSetLayer(int Layer) {
			}

			public void OnUpdate(int Layer) {
			}
		}, new Paint(), 10, 10);
		// A 200 by 100 pixel surface: a control at x, y percent sits at pixel (2x, 100 - y) from
		// the top, so (100, 50) is the middle, where no control lies.
		hud.onSurfaceChanged(null, 200, 100);
	}

	private void control(int id, float x, float y, int layer, boolean visible, boolean pressable) {
		hud.addControl(id, x, y, 10f, 10f, 0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f, null, new int[] { layer }, visible, 1, true, true, pressable, 1f, 1f, 1f, 1f);
	}

	private boolean touch(float x, float y) {
		return hud.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void onTouchFindsThePressableVisibleControlOfTheLayer() {
		control(1, 20f, 80f, 1, true, true);
		control(2, 50f, 80f, 1, false, true);
		control(3, 80f, 80f, 2, true, true);
		control(4, 20f, 20f, 1, true, false);
		hud.setLayer(1);
		// Pixel (40, 20) is 20 % from the left and 80 % from the bottom.
		assertTrue(touch(40f, 20f));
		assertFalse(touch(40f, 80f)); // control 4, not pressable
		assertFalse(touch(100f, 20f)); // hidden
		assertFalse(touch(160f, 20f)); // layer 2
		assertFalse(touch(100f, 50f)); // empty
		assertEquals(List.of(1, 0, 0, 0, 0), pressed);
	}
}
