package com.lanravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.LinkedList;

import org.anddev.andengine.audio.BaseAudioEntity;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's jobs. The spawn timers are random but none fires in the first 5 s, and nothing they
 * spawn reaches the player before 8 s: each test places what it needs through Main's spawn methods
 * and stays within 8 s of game time.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main main;
	private Scene scene;

	private void start(final int storedHighScore) {
		highScores().edit().putInt("score", storedHighScore).commit();
		main = Robolectric.buildActivity(Main.class).setup().get();
		scene = main.getEngine().getScene();
	}

	private static SharedPreferences highScores() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Highscores", 0);
	}

	private AnimatedSprite sprite(final String name) {
		return Play.field(main, name);
	}

	private String text(final String name) {
		return Play.<ChangeableText>field(main, name).getText();
	}

	private boolean playing(final String name) {
		return Play.<BaseAudioEntity>field(main, name).isPlaying();
	}

	private void assertShown(final String... names) {
		for (final String name : names) {
			assertSame(name, scene, sprite(name).getParent());
		}
	}

	private void assertHidden(final String... names) {
		for (final String name : names) {
			assertNull(name, sprite(name).getParent());
		}
	}

	@Test
	public void startShowsTheHudAndSlidesThePlayerIntoTheMiddleLane() {
		start(70);
		final FrameLayout frame = (FrameLayout) main.adView.getParent();
		assertSame(Play.field(main, "mRenderSurfaceView"), frame.getChildAt(0));
		assertSame(main.adView, frame.getChildAt(1));
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) main.adView.getLayoutParams()).gravity);

		Play.idle(1);
		final AnimatedSprite player = sprite("player");
		assertTrue(player.getX() > -50 && player.getX() < 100);
		Play.idle(1.1);
		assertEquals(100, player.getX(), 0);
		assertEquals(135, player.getY(), 0);
		assertEquals("Score: 0", text("mScoreText"));
		assertEquals("H.S: 70", text("mHighScoreText"));
		assertShown("Life", "Life2", "Life3", "Som", "VoltarMenu", "up", "down",
				"IconeEspecial", "IconeEspecial2", "IconeEspecial3");
		assertTrue(playing("mBack"));
	}

	@Test
	public void arrowsMoveThePlayerOneLaneAtATimeAndStopAtTheEdges() {
		start(0);
		Play.idle(2.1);
		final AnimatedSprite player = sprite("player");
		Play.touch(main, 40, 390);
		assertEquals(15, player.getY(), 0);
		Play.idle(0.2);
		assertTrue(sprite("up").getScale() > 1.2f);
		Play.touch(main, 40, 390);
		assertEquals(15, player.getY(), 0);

		Play.touch(main, 705, 390);
		assertEquals(135, player.getY(), 0);
		Play.touch(main, 705, 390);
		assertEquals(265, player.getY(), 0);
		Play.touch(main, 705, 390);
		assertEquals(265, player.getY(), 0);
		assertEquals(100, player.getX(), 0);
	}

	@Test
	public void timersSpawnAtTheRightEdgeAndDropWhatLeavesTheScreen() {
		start(0);
		final LinkedList<AnimatedSprite> victims = Play.field(main, "targetLL");
		AnimatedSprite victim = null;
		for (int i = 0; i < 130 && victim == null; i++) {
			Play.idle(0.1);
			for (final AnimatedSprite each : victims) {
				if (each.getY() == 265) {
					victim = each;
				}
			}
		}
		assertNotNull(victim);
		Play.idle(0.05);
		assertSame(scene, victim.getParent());
		final float spawnX = victim.getX();
		assertTrue(spawnX > 750);
		Play.idle(1);
		assertTrue(victim.getX() < spawnX);
		Play.idle(4.5);
		assertNull(victim.getParent());
		assertFalse(victims.contains(victim));
	}

	@Test
	public void catchingVictimsScoresAndSpeedsUpTheGame() {
		start(10);
		main.addTarget2();
		Play.idle(0.5);
		main.addTarget2();
		Play.idle(3);
		assertEquals("Score: 10", text("mScoreText"));
		assertEquals(1, Play.<Entity>field(main, "mScoreText").getBlue(), 0);
		assertTrue(playing("mPontoSoundZombie"));
		assertShown("Porrada");

		Play.idle(0.5);
		assertEquals("Score: 20", text("mScoreText"));
		final Entity score = Play.field(main, "mScoreText");
		assertEquals(1, score.getRed(), 0);
		assertEquals(1, score.getGreen(), 0);
		assertEquals(0, score.getBlue(), 0);
		assertEquals(4.8f, Play.<Float>field(main, "velocidadeVitima"), 0.01f);
		final float parallax = main.autoParallaxBackground.getParallaxValue();
		Play.idle(1);
		assertTrue(main.autoParallaxBackground.getParallaxValue() - parallax > 9);
		assertHidden("Porrada");
	}

	@Test
	public void hitsEmptyTheHeartsAndTheFourthEndsTheGame() {
		start(0);
		main.addTargetBomba2();
		main.addTarget2();
		for (int i = 0; i < 3; i++) {
			Play.idle(0.5);
			main.addTargetInimigo2();
		}
		Play.idle(1.7);
		assertHidden("Life3");
		assertShown("LifeVazio3", "Life2", "Life", "Explosao");
		assertEquals(135, sprite("Explosao").getY(), 0);
		assertTrue(playing("mPontoSoundExplosion"));

		Play.idle(1.4);
		assertHidden("Life2");
		assertShown("LifeVazio2", "Life");
		Play.idle(0.5);
		assertHidden("Life");
		assertShown("LifeVazio");
		assertFalse(main.isFinishing());

		Play.idle(0.5);
		assertTrue(main.isFinishing());
		assertEquals(GameOver.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(10, highScores().getInt("score", 0));
	}

	@Test
	public void aLifePickupRefillsTheLastEmptiedHeartOnly() {
		start(0);
		main.addTargetInimigo2();
		Play.idle(0.5);
		main.addTargetLife();
		Play.idle(0.5);
		main.addTargetLife();
		Play.idle(3.4);
		assertHidden("Life3");
		assertShown("LifeVazio3");

		Play.idle(0.5);
		assertShown("Life3");
		assertHidden("LifeVazio3");
		assertTrue(playing("mPontoSoundHeart"));

		Play.idle(0.5);
		assertEquals(0, Play.<LinkedList<?>>field(main, "targetLLLife").size());
		assertEquals(3, (int) Play.<Integer>field(main, "contLife"));
		assertShown("Life", "Life2", "Life3");
		assertHidden("LifeVazio", "LifeVazio2", "LifeVazio3");
	}

	@Test
	public void specialsAreSentOnceAndTakeWhatTheyMeetInTheirLane() {
		start(0);
		Play.touch(main, 10, 300);
		main.addTarget();
		Play.idle(0.1);
		assertHidden("IconeEspecial");
		final AnimatedSprite special = sprite("especial");
		assertSame(scene, special.getParent());
		Play.idle(2.4);
		assertEquals(300, special.getX(), 0);
		assertEquals(270, special.getY(), 0);
		assertEquals("Score: 10", text("mScoreText"));
		assertNotSame(special, sprite("especial"));
		assertHidden("especial");

		Play.touch(main, 10, 300);
		Play.touch(main, 10, 210);
		main.addTargetInimigo2();
		Play.idle(0.1);
		assertHidden("especial");
		assertShown("especial2");
		Play.idle(2.4);
		assertEquals("Score: 10", text("mScoreText"));
		assertEquals(0, Play.<LinkedList<?>>field(main, "targetLLInimigo").size());
		assertShown("Explosao", "Life3");
		assertHidden("especial2");
	}

	@Test
	public void whatMeetsASpecialAndThePlayerInOneFrameIsTakenOnce() {
		// Each special is sent to reach the player's right edge in the frame that the victim, the
		// bomb or the enemy in its lane reaches the player.
		start(0);
		main.addTarget2();
		main.addTargetInimigo();
		Play.idle(0.6);
		main.addTargetBomba3();
		Play.idle(1.986);
		Play.touch(main, 10, 210);
		Play.idle(0.216);
		Play.touch(main, 10, 120);
		Play.idle(0.328);
		Play.touch(main, 10, 300);
		Play.idle(0.27);
		assertEquals("Score: 10", text("mScoreText"));
		Play.touch(main, 40, 390);
		Play.idle(0.4);
		Play.touch(main, 705, 390);
		Play.touch(main, 705, 390);
		Play.idle(0.5);
		assertEquals(0, Play.<LinkedList<?>>field(main, "targetLLBomba").size());
		assertEquals(0, Play.<LinkedList<?>>field(main, "targetLLInimigo").size());
		assertEquals(3, (int) Play.<Integer>field(main, "contLife"));
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		start(0);
		Play.idle(0.1);
		Play.touch(main, 575, 15);
		assertFalse(playing("mBack"));
		assertShown("NaoSom");
		assertHidden("Som");
		main.addTarget2();
		Play.idle(3.5);
		assertEquals("Score: 10", text("mScoreText"));
		assertFalse(playing("mPontoSoundZombie"));

		Play.touch(main, 575, 15);
		assertTrue(playing("mBack"));
		assertShown("Som");
		assertHidden("NaoSom");
	}

	@Test
	public void menuButtonStopsTheMusicAndOpensTheMenu() {
		start(0);
		Play.touch(main, 685, 15);
		assertFalse(playing("mBack"));
		assertTrue(main.isFinishing());
		assertEquals(StartMenu2.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backPausesAndResumesTheGame() {
		start(0);
		main.addTarget();
		Play.idle(1);
		final AnimatedSprite victim = Play.<LinkedList<AnimatedSprite>>field(main, "targetLL").getFirst();
		final float x = victim.getX();

		Play.back(main);
		assertFalse(main.getEngine().isRunning());
		assertFalse(playing("mBack"));
		final Entity pauseImage = scene.getChildScene().getChild(0);
		assertEquals(300, pauseImage.getX(), 0);
		assertEquals(190, pauseImage.getY(), 0);
		Play.idle(3);
		assertEquals(x, victim.getX(), 0);
		assertFalse(main.isFinishing());

		Play.back(main);
		assertTrue(main.getEngine().isRunning());
		assertNull(scene.getChildScene());
		assertTrue(playing("mBack"));
		Play.idle(0.5);
		assertTrue(victim.getX() < x);

		Play.touch(main, 575, 15);
		Play.back(main);
		Play.back(main);
		assertTrue(main.getEngine().isRunning());
		assertFalse(playing("mBack"));
	}

	@Test
	public void aLowerScoreLeavesTheStoredHighScore() {
		start(50);
		main.addTargetInimigo2();
		for (int i = 0; i < 3; i++) {
			Play.idle(0.5);
			main.addTargetInimigo2();
		}
		Play.idle(4.3);
		assertTrue(main.isFinishing());
		assertEquals(50, highScores().getInt("score", 0));
	}
}
