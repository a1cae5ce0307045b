/* Stand-in for AndEngine GLES1's entity modifiers: over its seconds it sets the entity's values
 * from where they start to where they end, linearly, then holds the end values. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public abstract class EntityModifier {

	protected final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValues(pEntity, this.mSecondsElapsed);
	}

	/** Sets the values the entity has pSecondsElapsed into this modifier. */
	protected abstract void onSetValues(Entity pEntity, float pSecondsElapsed);

	protected float percentageDone(final float pSecondsElapsed) {
		return this.mDuration == 0 ? 1 : pSecondsElapsed / this.mDuration;
	}

	protected static float interpolate(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
