/* Stand-in for AndEngine GLES1's ZoomCamera. With no renderer, nothing is projected: camera
 * coordinates are the surface's own, so it holds no state. */
package org.anddev.andengine.engine.camera;

public class ZoomCamera {

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
