/* Stand-in for AndEngine GLES1's ScaleModifier: scales from one factor to another over its
 * seconds. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {

	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pSecondsElapsed) {
		pEntity.setScale(interpolate(this.mFromScale, this.mToScale,
				this.percentageDone(pSecondsElapsed)));
	}
}
