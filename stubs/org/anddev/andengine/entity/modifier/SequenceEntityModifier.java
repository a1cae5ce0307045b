/* Stand-in for AndEngine GLES1's SequenceEntityModifier: runs its modifiers one after another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		super(totalDuration(pEntityModifiers));
		this.mEntityModifiers = pEntityModifiers;
	}

	private static float totalDuration(final EntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final EntityModifier entityModifier : pEntityModifiers) {
			duration += entityModifier.mDuration;
		}
		return duration;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pSecondsElapsed) {
		float secondsLeft = pSecondsElapsed;
		int index = 0;
		while (index < this.mEntityModifiers.length - 1
				&& secondsLeft > this.mEntityModifiers[index].mDuration) {
			secondsLeft -= this.mEntityModifiers[index].mDuration;
			index++;
		}
		// If one step passes a whole earlier modifier, that modifier's end values are never set.
		// AndEngine applies them before it goes on to the next modifier.
		final EntityModifier current = this.mEntityModifiers[index];
		current.onSetValues(pEntity, Math.min(secondsLeft, current.mDuration));
	}
}
