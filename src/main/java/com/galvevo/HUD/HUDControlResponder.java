package com.galvevo.HUD;

import android.view.MotionEvent;

/**
 * What the HUD tells its owner (MainAct): a touch with the control under it (0 for none), whose
 * answer the HUD's onTouch returns; a layer switch; and each drawn frame with the current layer.
 */
public interface HUDControlResponder {

	boolean HUDControlPressed(int controlID, MotionEvent event);

	void HUDOnSetLayer(int Layer);

	void OnUpdate(int Layer);
}
