/*
 * Shows the game-over screen as an AndEngine activity. On load it plays a sound, draws the text
 * "GAME OVER" on a dark grey background and places two touchable buttons. The engine calls
 * onLoadEngine, then onLoadResources, then onLoadScene. So the camera exists before the engine,
 * and the textures, font and sound exist before the scene uses them. Touching Restart finishes
 * this activity and starts loading; touching Voltar or pressing back opens StartMenu2 instead.
 */
package com.lanravik;

import android.content.Intent;
import android.graphics.Color;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameOver extends BaseGameActivity {

	/**
	 * Camera size in scene units; FillResolutionPolicy stretches this 680x450 area over the whole
	 * screen, so every sprite position below is in these units.
	 */
	static final int CAMERA_WIDTH = 680;
	static final int CAMERA_HEIGHT = 450;
	private Sound mGameOverSound;
	private static TiledTextureRegion mTextureVoltar;
	private AnimatedSprite Voltar;
	private static TiledTextureRegion mTextureBlood;
	private AnimatedSprite Blood;
	private static TiledTextureRegion mTextureRestart;
	private AnimatedSprite Restart;
	private Scene scene;
	private Font mFont;
	private ChangeableText mScoreText;

	private ZoomCamera mCamera;

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public Engine onLoadEngine() {
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsSound(true));
	}

	public void onLoadResources() {

		// Each atlas only has to hold its one image at offset (0,0); the 1x1 tile grids below make
		// each tiled region the whole image as a single frame.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(512,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mVoltar = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mRestart = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The base path is a static setting of the region factory, so it must be set before the
		// createTiledFromAsset calls that read voltar.png and restart.png from it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mFont = FontFactory.createFromAsset(mFontTexture, this, "font.ttf",
				64, true, Color.WHITE);
		mTextureVoltar = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mVoltar, this, "voltar.png", 0, 0, 1, 1);
		mTextureRestart = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mRestart, this, "restart.png", 0, 0, 1, 1);

		SoundFactory.setAssetBasePath("mfx/");

		try {
			this.mGameOverSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "game_over.ogg");

		} catch (final IOException e) {

		}
		// The atlases and font are only described in memory above; they must be uploaded through
		// the texture and font managers here before anything built in onLoadScene can draw them.
		this.mEngine.getTextureManager().loadTextures(mFontTexture, mVoltar,
				mRestart);
		this.mEngine.getFontManager().loadFont(this.mFont);
	}

	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		// The sound plays once, while the scene is being built, rather than on each frame.
		this.mGameOverSound.play();
		scene.setBackground(new ColorBackground(0.1f, 0.1f, 0.1f));

		// The text's capacity is the length of "Score: 123456789", 16 characters, so later setText
		// calls can hold up to 16 characters while "GAME OVER" uses 9.
		mScoreText = new ChangeableText(170, 100, this.mFont, "GAME OVER",
				"Score: 123456789".length());
		scene.attachChild(mScoreText);

		// The anonymous subclass overrides onAreaTouched, which is only called once the sprite is
		// registered as a touch area at the end of this method.
		Voltar = new AnimatedSprite(245, 330, mTextureVoltar) {
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// finish only marks this activity for closing, so startActivity on the next
					// line still runs and opens the menu.
					Intent openMenu = new Intent(GameOver.this,
							StartMenu2.class);
					GameOver.this.finish();
					startActivity(openMenu);
					break;
				default:
					break;
				}
				// Returning true for every action, including move and up, marks each touch on the
				// sprite as handled.
				return true;
			};

		};

		// PhysicsHandler moves its entity by its velocity on each update; no velocity is set here,
		// so the sprite stays where it was placed.
		final PhysicsHandler physicsHandler = new PhysicsHandler(Voltar);

		Voltar.registerUpdateHandler(physicsHandler);

		scene.attachChild(Voltar);

		// Placed 80 units above Voltar at the same x, so the two buttons stack vertically.
		Restart = new AnimatedSprite(245, 250, mTextureRestart) {

			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					Intent openLoading = new Intent(GameOver.this,
							loading.class);
					GameOver.this.finish();
					startActivity(openLoading);
					break;
				default:
					break;
				}
				return true;
			};
		};

		final PhysicsHandler physicsHandlerRestart = new PhysicsHandler(Restart);

		Restart.registerUpdateHandler(physicsHandlerRestart);

		scene.attachChild(Restart);

		// Without these registrations the scene would never pass touches to either sprite's
		// onAreaTouched.
		scene.registerTouchArea(Restart);
		scene.registerTouchArea(Voltar);

		return scene;
	}

	@Override
	public void onLoadComplete() {

	}
	 /**
	  * The back key goes to StartMenu2 rather than to whatever activity was open before this one.
	  */
	 @Override
		public void onBackPressed() {

			Intent openMenu = new Intent(this, StartMenu2.class);
			startActivity(openMenu);
			finish();

		}

}
