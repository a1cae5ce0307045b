/* Stand-in for AndEngine GLES1's AutoParallaxBackground: its parallax value grows by its change
 * per second. */
package org.anddev.andengine.entity.scene.background;

/**
 * Only advances the parallax value; unlike AndEngine, no layers are drawn from it.
 */
public class AutoParallaxBackground extends ParallaxBackground {

	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue,
			final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
