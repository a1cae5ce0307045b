/* Stand-in for AndEngine GLES1's TextureManager: with no OpenGL there is nothing to upload, so
 * loading textures does nothing; the regions already know their sizes. */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
