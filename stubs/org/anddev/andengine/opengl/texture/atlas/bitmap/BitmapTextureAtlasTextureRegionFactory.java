/* Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: reads the image's real
 * size from the asset under its base path and places it in the atlas at the given spot. A missing
 * asset, or one that does not fit the atlas there, is an IllegalArgumentException. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Regions here carry only the decoded image size, and no pixels ever reach the atlas, unlike
 * AndEngine, which loads the bitmap when textures are loaded.
 */
public final class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY) {
		final BitmapFactory.Options bounds = place(pBitmapTextureAtlas, pContext, pAssetPath,
				pTexturePositionX, pTexturePositionY);
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(
			final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY,
			final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = place(pBitmapTextureAtlas, pContext, pAssetPath,
				pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options place(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (final IOException e) {
			// AndEngine logs a failed asset read and keeps a zero-size source, whereas this stub
			// throws.
			throw new IllegalArgumentException("Failed loading asset: " + path, e);
		}
		if (bounds.outWidth <= 0 || pTexturePositionX + bounds.outWidth > pBitmapTextureAtlas.getWidth()
				|| pTexturePositionY + bounds.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(path + " (" + bounds.outWidth + "x" + bounds.outHeight
					+ ") does not fit its atlas at " + pTexturePositionX + "," + pTexturePositionY);
		}
		return bounds;
	}
}
