/* Stand-in for AndEngine GLES1's audio entity: it keeps the state of a sound or a music (playing,
 * paused, looping, volume) and outputs no sound. */
package org.anddev.andengine.audio;

public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void pause() {
		this.mPaused = this.mPlaying;
	}

	public void resume() {
		this.mPaused = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public boolean isPlaying() {
		return this.mPlaying && !this.mPaused;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
