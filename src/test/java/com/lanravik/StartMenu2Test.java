package com.lanravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.WindowManager;
import android.widget.TextView;

import java.security.Permission;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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

	@Test
	public void playFinishesTheMenuAndLoadingStartsTheGame() {
		final StartMenu2 menu = Robolectric.buildActivity(StartMenu2.class).setup().get();
		Play.touch(menu, 455, 255);
		assertTrue(menu.isFinishing());
		final Intent toLoading = shadowOf(menu).getNextStartedActivity();
		assertEquals(loading.class.getName(), toLoading.getComponent().getClassName());

		final loading screen = Robolectric.buildActivity(loading.class, toLoading).setup().get();
		assertTrue(screen.isFinishing());
		assertEquals(Main.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreShowsTheStoreLinkUntilClosed() {
		final StartMenu2 menu = Robolectric.buildActivity(StartMenu2.class).setup().get();
		Play.touch(menu, 155, 325);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		final TextView message = dialog.findViewById(android.R.id.message);
		assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
		final URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
				links[0].getURL());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void exitAndBackEndTheProcessWithStatusZero() {
		final StartMenu2 menu = Robolectric.buildActivity(StartMenu2.class).setup().get();
		Play.touch(menu, 300, 100);
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertEquals(0, exitStatus(() -> Play.touch(menu, 455, 345)));
		assertTrue(menu.isFinishing());

		final StartMenu2 again = Robolectric.buildActivity(StartMenu2.class).setup().get();
		assertEquals(0, exitStatus(() -> Play.back(again)));
		assertTrue(again.isFinishing());
	}

	/** Runs the action and returns the status it exits with, keeping the test's JVM alive. */
	private static int exitStatus(final Runnable action) {
		final class Exit extends SecurityException {
			final int status;

			Exit(final int status) {
				this.status = status;
			}
		}
		final SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final Permission permission) {
			}

			@Override
			public void checkExit(final int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
		} catch (final Exit exit) {
			return exit.status;
		} finally {
			System.setSecurityManager(previous);
		}
		throw new AssertionError("the process did not exit");
	}
}
