/* Stand-in for AndEngine GLES1's CameraScene: a scene laid out in camera coordinates, which here
 * are the only coordinates there are. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class CameraScene extends Scene {

	public CameraScene(final ZoomCamera pCamera) {
	}
}
