/* Stand-in for AndEngine GLES1's Sprite: an entity with the size of its texture region, a
 * rectangle for collisions and touches. Nothing is drawn. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {

	private final float mWidth;
	private final float mHeight;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX <= this.mX + this.mWidth
				&& pY >= this.mY && pY <= this.mY + this.mHeight;
	}

	/** True when the two rectangles overlap. */
	public boolean collidesWith(final Sprite pOther) {
		return this.mX < pOther.mX + pOther.mWidth && pOther.mX < this.mX + this.mWidth
				&& this.mY < pOther.mY + pOther.mHeight && pOther.mY < this.mY + this.mHeight;
	}

	/** Called for a touch inside a registered touch area; true ends the touch's dispatch. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
