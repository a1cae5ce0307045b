/* Stand-in for AndEngine GLES1's BitmapTextureAtlas: the size of a texture that regions are
 * placed in. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
