/* Stand-in for AndEngine GLES1's Scene: an entity with a background, touch areas and a child
 * scene. A touch goes to a child scene that is modal for touch; else to the last registered touch
 * area that holds the point, until one answers true; else to the scene touch listener. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene() {
		super(0, 0);
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	/**
	 * pModalDraw is dropped because nothing is drawn.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw,
			final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mBackgroundEnabled) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// In AndEngine, any child scene gets each touch first, and only a child that is modal for
		// touch keeps the touch from this scene. Here a child that is not modal for touch never
		// sees touches.
		if (this.mChildScene != null && this.mChildSceneModalTouch) {
			return this.mChildScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite touchArea = this.mTouchAreas.get(i);
			if (touchArea.contains(x, y)
					&& touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null
				&& this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
