/*
 * The start: plays the game's host, as a device would, under Robolectric. It is not a test and
 * asserts nothing. It launches main, plays the GL thread's part that Robolectric lacks (surface
 * created, sized 1280x720, a few frames), presses Back, lets the 200 ms start-up window pass, then
 * pauses, stops and destroys the activity, with the log on standard output.
 */
package com.vellafen.pacmance;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() throws InterruptedException {
		ShadowLog.stream = System.out;
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		controller.windowFocusChanged(true);
		main game = controller.get();

		mainRenderer renderer = game.m_view.m_renderer;
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 1280, 720);
		for (int frame = 0; frame < 3; frame++) {
			renderer.onDrawFrame(null);
		}

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		Thread.sleep(250);
		controller.pause().stop().destroy();
	}
}
