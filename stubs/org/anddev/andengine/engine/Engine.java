/* Stand-in for AndEngine GLES1's Engine: an update loop on the main Looper with no renderer. A
 * frame runs about every 1/60 s of SystemClock time: the runnables queued for the update thread,
 * the engine's update handlers, then the scene. Touches on the surface reach the scene at the
 * same coordinates, the camera's. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {

	private static final long FRAME_MILLIS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();

	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		if (!this.mEngineOptions.needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (!this.mEngineOptions.needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
					pMotionEvent.getX(), pMotionEvent.getY()));
		}
		return true;
	}
}
