/*
 * Stand-in for the game engine, the native library libfmk, which is not part of this project.
 * This Robolectric shadow logs each native call of mainRenderer with its arguments under the
 * tag "fmk", so that the start's output and the tests show what reached the engine.
 */
package com.vellafen.pacmance;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(mainRenderer.class)
public class ShadowMainRenderer {
	public static final String TAG = "fmk";

	@Implementation
	protected void nativeInit() {
		Log.i(TAG, "nativeInit");
	}

	@Implementation
	protected void nativeResize(int width, int height) {
		Log.i(TAG, "nativeResize " + width + " " + height);
	}

	@Implementation
	protected void nativeRender() {
		Log.i(TAG, "nativeRender");
	}

	@Implementation
	protected void nativeDone() {
		Log.i(TAG, "nativeDone");
	}

	@Implementation
	protected void nativeKeyPressed(int keyCode) {
		Log.i(TAG, "nativeKeyPressed " + keyCode);
	}

	@Implementation
	protected void nativeKeyReleased(int keyCode) {
		Log.i(TAG, "nativeKeyReleased " + keyCode);
	}

	@Implementation
	protected void nativeRewardReceived(int status) {
		Log.i(TAG, "nativeRewardReceived " + status);
	}
}
