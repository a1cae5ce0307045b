package com.lanravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartMenu2Test {

	@Test
	public void launcherOpensTheMenuWithMusicAndAScrollingBackground() {
		final Intent launcher = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.lanravik");
		final ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		assertEquals(StartMenu2.class.getName(), resolved.activityInfo.name);

		final StartMenu2 menu = Robolectric.buildActivity(StartMenu2.class, launcher).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
		assertTrue((menu.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		Play.idle(1);

		final Music music = Play.field(menu, "mBack");
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertEquals(1, music.getVolume(), 0);
		assertTrue(menu.autoParallaxBackground.getParallaxValue() > 4);
	}
}
