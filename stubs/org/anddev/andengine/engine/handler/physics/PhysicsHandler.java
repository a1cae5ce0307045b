/* Stand-in for AndEngine GLES1's PhysicsHandler. Its callers set no velocity, so it holds its
 * entity where it is. */
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {

	public PhysicsHandler(final Entity pEntity) {
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	public void reset() {
	}
}
