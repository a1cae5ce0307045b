/* Stand-in for AndEngine GLES1's MoveXModifier: moves along x over its seconds, keeping y. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends EntityModifier {

	private final float mFromX;
	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	/** An unstarted copy. */
	public MoveXModifier deepCopy() {
		return new MoveXModifier(this.mDuration, this.mFromX, this.mToX);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pSecondsElapsed) {
		pEntity.setPosition(interpolate(this.mFromX, this.mToX, this.percentageDone(pSecondsElapsed)),
				pEntity.getY());
	}
}
