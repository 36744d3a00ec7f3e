/*
 * Hosts the game's GL surface: the constructor builds a mainRenderer and hands it to setRenderer,
 * and onDestroy passes the finish flag on to that renderer's appDestroy.
 */
package com.vellafen.pacmance;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class mainGLSurfaceView extends GLSurfaceView {
	public mainRenderer m_renderer = null;

	public mainGLSurfaceView(Context context) {
		super(context);
		m_renderer = new mainRenderer();
		setRenderer(m_renderer);
	}

	public void onDestroy(boolean finishActivity) {
		Log.i("mainGLSurfaceView", "onDestroy() - " + finishActivity);
		m_renderer.appDestroy(finishActivity);
	}

	public void ViewSetKeepScreenOn(boolean keepOn) {
		setKeepScreenOn(keepOn);
	}
}
