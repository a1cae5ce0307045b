/* Stand-in for AndEngine GLES1's SoundFactory: it opens the asset under its base path, so that a
 * missing file fails as it would on a device, and gives a Sound that keeps its state. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {

	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager,
			final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
