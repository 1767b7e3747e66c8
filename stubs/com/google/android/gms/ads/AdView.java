package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner AdView (the SDK can't be had): an empty View that
 * res/layout/main.xml inflates. Every load answers onAdLoaded, posted to the main looper as the
 * SDK's answers come later than the call, on the UI thread. Nothing is shown, so pause and resume
 * have nothing to do; destroy drops the listener, and no answer reaches it after that.
 */
public class AdView extends View {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		listener = null;
	}
}
