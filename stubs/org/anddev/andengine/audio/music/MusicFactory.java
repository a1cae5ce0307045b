/* Stand-in for AndEngine GLES1's MusicFactory: it opens the asset under its base path, so that a
 * missing file fails as it would on a device, and gives a Music that keeps its state. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {

	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager,
			final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
