/* Stand-in for AndEngine GLES1's AnimatedSprite: a sprite the size of one tile of its region,
 * whose animate(ms) steps the region through its tiles, one tile every ms milliseconds. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	private final TiledTextureRegion mTiledTextureRegion;
	private long mFrameDurationMillis;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(final long pFrameDurationEach) {
		this.mFrameDurationMillis = pFrameDurationEach;
		this.mAnimationSeconds = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameDurationMillis > 0) {
			this.mAnimationSeconds += pSecondsElapsed;
			final long frame = (long) (this.mAnimationSeconds * 1000) / this.mFrameDurationMillis;
			this.mTiledTextureRegion.setCurrentTileIndex(
					(int) (frame % this.mTiledTextureRegion.getTileCount()));
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
