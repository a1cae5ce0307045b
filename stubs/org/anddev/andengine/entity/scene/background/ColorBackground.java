/* Stand-in for AndEngine GLES1's ColorBackground: the clear colour behind a scene. Nothing is
 * drawn here, so the colour is not kept and nothing changes from frame to frame. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}
