/*
 * Stand-in for the game-controller library, which is not part of this project. It only logs
 * each step of the activity's life that it is told; no controller is handled.
 */
package com.vellafen.controllers;

import android.util.Log;

public class NwControllerManager {
	private static final String TAG = "NwControllerManager";

	public static void onCreate() {
		Log.i(TAG, "onCreate");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
