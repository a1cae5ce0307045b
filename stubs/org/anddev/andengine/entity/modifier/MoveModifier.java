/* Stand-in for AndEngine GLES1's MoveModifier: moves from one point to another over its seconds. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Moves linearly only, unlike AndEngine, which also takes an ease function and modifier listeners.
 */
public class MoveModifier extends EntityModifier {

	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX,
			final float pFromY, final float pToY) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pSecondsElapsed) {
		final float percentage = this.percentageDone(pSecondsElapsed);
		pEntity.setPosition(interpolate(this.mFromX, this.mToX, percentage),
				interpolate(this.mFromY, this.mToY, percentage));
	}
}
