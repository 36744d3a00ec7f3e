/*
 * Stand-in for FMOD's audio device, whose real jar drives FMOD's native mixer and is not part of
 * this project. It only logs start and stop; no sound is mixed here.
 */
package org.fmod;

import android.util.Log;

public class FMODAudioDevice {
	public void start() {
		Log.i("FMODAudioDevice", "start");
	}

	public void stop() {
		Log.i("FMODAudioDevice", "stop");
	}
}
