/*
 * Bridges GLSurfaceView's callbacks to native engine calls and keeps main's static status in step:
 * surface creation initialises the engine and marks it running, each frame renders unless
 * main.s_bStopDrawing is set, and appDestroy marks it exited.
 */
package com.vellafen.pacmance;

import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Display;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class mainRenderer implements GLSurfaceView.Renderer {
	public Display m_display = null;
	/**
	 * Stays null until setMainObj is called, in which case appDestroy still shuts the engine down
	 * but cannot finish the activity.
	 */
	private main m_main = null;

	// The game engine (libfmk). It reads main's public statics itself.
	public native void nativeInit();
	public native void nativeResize(int width, int height);
	public native void nativeRender();
	public native void nativeDone();
	public native void nativeKeyPressed(int keyCode);
	public native void nativeKeyReleased(int keyCode);
	public native void nativeRewardReceived(int status);

	public void setMainObj(main mainObj) {
		m_main = mainObj;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.i("mainRenderer", "onSurfaceCreated()");
		nativeInit();
		main.s_nAppStatus = main.APP_STATUS__RUN;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.i("mainRenderer", "onSurfaceChanged() - " + width + "x" + height);
		nativeResize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (!main.s_bStopDrawing) {
			nativeRender();
		}
	}

	/* Shuts the engine down once; with finishActivity the activity is finished too. */
	public void appDestroy(boolean finishActivity) {
		Log.i("mainRenderer", "appDestroy() - " + finishActivity);
		// Status is set to EXIT before nativeDone, so a second call, such as a destroy after an
		// early pause, skips the engine shutdown and only acts on finishActivity.
		if (main.s_nAppStatus != main.APP_STATUS__EXIT) {
			main.s_nAppStatus = main.APP_STATUS__EXIT;
			nativeDone();
		}
		if (finishActivity && m_main != null) {
			m_main.finish();
		}
	}
}
