/* Stand-in for AndEngine GLES1's ParallaxBackground: the parallax value and the attached layers.
 * With no renderer, a layer keeps neither its factor nor its shape. */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBackground extends ColorBackground {

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public boolean detachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		return this.mParallaxEntities.remove(pParallaxEntity);
	}

	public static class ParallaxEntity {

		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape) {
		}
	}
}
