/* Stand-in for AndEngine GLES1's FontFactory: reads the typeface from the asset path as given,
 * since its callers set no font base path, so that a missing font fails as on a device. */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class FontFactory {

	private FontFactory() {
	}

	public static Font createFromAsset(final BitmapTextureAtlas pTexture, final Context pContext,
			final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		Typeface.createFromAsset(pContext.getAssets(), pAssetPath);
		return new Font();
	}
}
