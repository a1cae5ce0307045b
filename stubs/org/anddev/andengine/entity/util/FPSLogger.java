/* Stand-in for AndEngine GLES1's FPSLogger: logs the frames per second of the update loop. */
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

	private float mSeconds;
	private int mFrames;

	public void onUpdate(final float pSecondsElapsed) {
		this.mSeconds += pSecondsElapsed;
		this.mFrames++;
		if (this.mSeconds >= 1) {
			Log.d("AndEngine", String.format("FPS: %.2f", this.mFrames / this.mSeconds));
			this.reset();
		}
	}

	public void reset() {
		this.mSeconds = 0;
		this.mFrames = 0;
	}
}
