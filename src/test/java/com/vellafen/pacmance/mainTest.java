/*
 * Exercises main, its view and renderer under Robolectric, reading results from main's statics and
 * from counts of log lines: renderer native calls log under "fmk", controller steps under
 * "NwControllerManager" and audio under "FMODAudioDevice". Because main keeps its state in statics
 * that outlive each activity, resetStatics restores them before every test. Most tests go through
 * launch, then drive the controller through pause, stop and destroy.
 */
package com.vellafen.pacmance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
	/**
	 * All six system-UI bits main is expected to keep on the decor view: stable full-screen
	 * layout, hidden navigation and status bars, and sticky immersive mode.
	 */
	private static final int HIDER_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	/**
	 * Both are replaced by each test that builds an activity; passStartUpWindow needs game to be
	 * set first.
	 */
	private ActivityController<main> controller;
	private main game;

	@Before
	public void resetStatics() {
		// These statics belong to the class, not the activity, so without this reset a test ending
		// with APP_STATUS__EXIT would leak into the next; appDestroy there would then skip
		// nativeDone.
		main.s_nAppStatus = main.APP_STATUS__NONE;
		main.s_bPause = true;
		main.s_bHasFocus = true;
		main.s_bStopDrawing = false;
		main.s_bForceDeviceLightOn = false;
		main.s_bLaunchMNGActivity = false;
	}

	private main launch() {
		controller = Robolectric.buildActivity(main.class).setup();
		// The focus change is delivered explicitly so main's focus handling has run before a test
		// reads its flags.
		controller.windowFocusChanged(true);
		game = controller.get();
		return game;
	}

	/* Moves the start-up time back, past the 200 ms window in which a pause destroys the app. */
	private void passStartUpWindow() {
		// A 1000 ms shift stays well past the 200 ms window even if the test runs slowly.
		game.startTime -= 1000;
	}

	private static long count(String tag, String msg) {
		// Only exact message matches count, so "nativeResize 1280 720" must match the logged text
		// character for character.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
	}

	@Test
	public void launchBuildsTheFullScreenGameView() {
		launch();
		// Checks the nesting content, then m_relativeLayout, then a LinearLayout, then m_view,
		// each at child index 0.
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		assertSame(game.m_relativeLayout, content.getChildAt(0));
		LinearLayout linear = (LinearLayout) game.m_relativeLayout.getChildAt(0);
		assertSame(game.m_view, linear.getChildAt(0));
		assertTrue(game.m_view.m_renderer.m_display != null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(game.getFilesDir().getPath(), main.s_outpuDir);
		// Only the length and the first and last ids of each table are checked: 12 achievements
		// and 6 leaderboards.
		assertEquals(12, main.achIds.length);
		assertEquals("achievement_75000_points", main.achIds[0]);
		assertEquals("achievement_egg", main.achIds[11]);
		assertEquals(6, main.hsIds.length);
		assertEquals("leaderboard_championship_total", main.hsIds[0]);
		assertEquals("leaderboard_extra_mode_3", main.hsIds[5]);
		assertEquals(1, count("NwControllerManager", "onCreate"));
		// The default device qualifiers give no keyboard; the next two tests show that both qwerty
		// and dpad are needed.
		assertFalse(main.hasKeyboard);
	}

	@Test
	@Config(qualifiers = "qwerty-dpad")
	public void keyboardNeedsQwertyAndDpad() {
		launch();
		assertTrue(main.hasKeyboard);
	}

	@Test
	@Config(qualifiers = "qwerty-trackball")
	public void qwertyWithoutDpadIsNoKeyboard() {
		launch();
		assertFalse(main.hasKeyboard);
	}

	@Test
	public void framesReachTheEngineUnlessDrawingIsStopped() {
		launch();
		mainRenderer renderer = game.m_view.m_renderer;
		renderer.onSurfaceCreated(null, null);
		assertEquals(main.APP_STATUS__RUN, main.s_nAppStatus);
		renderer.onSurfaceChanged(null, 1280, 720);
		assertEquals(1, count("fmk", "nativeResize 1280 720"));
		renderer.onDrawFrame(null);
		main.stopDraw(true);
		renderer.onDrawFrame(null);
		main.stopDraw(false);
		renderer.onDrawFrame(null);
		// The pause must be a normal one here, so that resume can restart drawing.
		passStartUpWindow();
		controller.pause();
		renderer.onDrawFrame(null);
		controller.resume();
		renderer.onDrawFrame(null);
		assertEquals(1, count("fmk", "nativeInit"));
		// Of the five frames, the second (drawing stopped) and the fourth (activity paused) are
		// dropped, leaving 3 renders; nativeInit comes only from the single explicit
		// onSurfaceCreated.
		assertEquals(3, count("fmk", "nativeRender"));
	}

	@Test
	public void audioRunsBetweenStartAndStopAndFirstLaunchIsStoredOnce() {
		// Only create runs first, so the preference can be checked before start writes it.
		controller = Robolectric.buildActivity(main.class).create();
		game = controller.get();
		assertFalse(game.getPreferences(0).contains("1stL"));
		controller.start();
		assertEquals(1, count("FMODAudioDevice", "start"));
		// With a default of true, reading false proves that start stored 1stL as false.
		assertFalse(game.getPreferences(0).getBoolean("1stL", true));
		controller.stop();
		assertEquals(1, count("FMODAudioDevice", "stop"));
	}

	@Test
	public void pauseAndResumeOncePerTransitionAndOnlyWithFocus() {
		launch();
		passStartUpWindow();
		// Checked at the end: with this set, the view keeps the screen on after resuming.
		main.s_bForceDeviceLightOn = true;
		controller.pause();
		controller.windowFocusChanged(false);
		// Losing focus after the pause adds no second onPause.
		assertEquals(1, count("NwControllerManager", "onPause"));
		controller.resume();
		assertEquals(1, count("NwControllerManager", "onResume"));
		controller.windowFocusChanged(true);
		// The first onResume comes with resume while the window is unfocused, the second with
		// regained focus.
		assertEquals(2, count("NwControllerManager", "onResume"));
		assertTrue(game.m_view.getKeepScreenOn());
		// No surface was created, so the status stays at the NONE set by resetStatics.
		assertEquals(main.APP_STATUS__NONE, main.s_nAppStatus);
	}

	@Test
	public void pauseWithinStartUpWindowDestroysTheAppOnce() {
		launch();
		// Without passStartUpWindow this pause falls in the start-up window: the activity
		// finishes, the status turns EXIT and the controller never gets onPause.
		controller.pause();
		assertTrue(game.isFinishing());
		assertEquals(main.APP_STATUS__EXIT, main.s_nAppStatus);
		assertEquals(0, count("NwControllerManager", "onPause"));
		controller.stop().destroy();
		// Stopping and destroying afterwards still yields a single nativeDone.
		assertEquals(1, count("fmk", "nativeDone"));
	}

	@Test
	public void backIsSentToTheEngine() {
		launch();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back, key code 4, reaches the engine as one press and one release, and the activity
		// keeps running.
		assertEquals(1, count("fmk", "nativeKeyPressed 4"));
		assertEquals(1, count("fmk", "nativeKeyReleased 4"));
		assertFalse(game.isFinishing());
	}

	@Test
	public void immersiveFlagsAreSetOnFocusAndAgainWhenDropped() {
		launch();
		View decor = game.getWindow().getDecorView();
		assertEquals(HIDER_FLAGS, decor.getSystemUiVisibility());
		// A swipe clears the hiding bits; the layout and sticky bits stay set.
		decor.setSystemUiVisibility(HIDER_FLAGS & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
		// Idling the main looper runs pending main-thread work, after which all six flags are set
		// again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(HIDER_FLAGS, decor.getSystemUiVisibility());
	}

	@Test
	public void teardownShutsTheEngineDown() {
		launch();
		// Set here so the test can see teardown clear it.
		main.s_nusdk_init = true;
		passStartUpWindow();
		controller.pause().stop().destroy();
		assertEquals(main.APP_STATUS__EXIT, main.s_nAppStatus);
		assertEquals(1, count("fmk", "nativeDone"));
		// A normal teardown shuts the engine down without finishing the activity and releases
		// m_view to null.
		assertFalse(game.isFinishing());
		assertNull(game.m_view);
		assertFalse(main.s_nusdk_init);
		assertEquals(1, count("NwControllerManager", "onDestroy"));
	}

	@Test
	public void engineCallsIntoMain() {
		launch();
		game.askforFreeToPlay();
		// askforFreeToPlay reports status 0 straight back to the engine.
		assertEquals(1, count("fmk", "nativeRewardReceived 0"));
		main.launchAdManager("pause");
		assertEquals(1, main.getIsInterstitialOn());
		main.NuSDKShowMNGAlert();
		assertTrue(main.s_bLaunchMNGActivity);
		// Both launchers return false in this setup.
		assertFalse(main.LaunchInterstitial("pause"));
		assertFalse(main.LaunchMoreGames());
		main.crashlyticsLogApplicationPurchasedEvent("buy", "full", "1.99", "EUR", "iap");
		// Only the first PMCE line is read; it must contain all five arguments, in any order.
		String logged = ShadowLog.getLogsForTag("PMCE").get(0).msg;
		assertTrue(logged.contains("buy") && logged.contains("full") && logged.contains("1.99")
				&& logged.contains("EUR") && logged.contains("iap"));
		// Checks only that two calls agree, not which value comes back.
		assertEquals(main.IsFullVersionInstalled(), main.IsFullVersionInstalled());
	}

	@Test
	public void signatureAndPathChecksRunOnASignedInstall() {
		launch();
		// Gives the installed package one signature, so validateSignature finds something to read;
		// the test asserts nothing and passes if neither check throws.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo("com.vellafen.pacmance").signatures =
				new Signature[] { new Signature("30820122") };
		game.validateSignature();
		game.validatePath();
	}
}
