/* Stand-in for AndEngine GLES1's TimerHandler: calls back once its seconds have passed, and again
 * every time they pass once more when it auto-resets. */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset,
			final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mTimerCallbackTriggered) {
			return;
		}
		this.mSecondsPassed += pSecondsElapsed;
		while (this.mSecondsPassed >= this.mTimerSeconds && !this.mTimerCallbackTriggered) {
			this.mSecondsPassed -= this.mTimerSeconds;
			this.mTimerCallbackTriggered = !this.mAutoReset;
			this.mTimerCallback.onTimePassed(this);
		}
	}

	public void reset() {
		this.mTimerCallbackTriggered = false;
		this.mSecondsPassed = 0;
	}
}
