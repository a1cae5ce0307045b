/* Stand-in for AndEngine GLES1's EngineOptions: full screen, orientation, and whether the sound
 * and music managers are wanted. With no renderer, the resolution policy and camera are unused. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private boolean mNeedsSound;
	private boolean mNeedsMusic;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final ZoomCamera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
	}

	public boolean isFullscreen() {
		return this.mFullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}

	public boolean needsSound() {
		return this.mNeedsSound;
	}

	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsMusic() {
		return this.mNeedsMusic;
	}

	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}
}
