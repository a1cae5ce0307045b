/*
 * Builds the main menu as an AndEngine activity. It shows a scrolling background, a fixed title
 * image and three touchable buttons: one starts the loading activity, one ends the process and one
 * shows a dialog with a link. Textures and music are loaded in onLoadResources and the scene is
 * assembled in onLoadScene. The looping music only starts in onLoadComplete, after the scene is
 * ready. The back key, like the Exit button, finishes the activity and calls System.exit(0).
 */
package com.lanravik;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class StartMenu2 extends BaseGameActivity {

	static final int CAMERA_WIDTH = 680;
	static final int CAMERA_HEIGHT = 450;
	private int flag = 1;
	private Music mBack;

	private AnimatedSprite Play;
	private static TiledTextureRegion mTexturePlay;

	private AnimatedSprite Exit;
	private static TiledTextureRegion mTextureExit;

	private AnimatedSprite Fundo;
	private static TiledTextureRegion mTextureFundo;

	private AnimatedSprite MoreApp;
	private static TiledTextureRegion mTextureMore;

	private static TiledTextureRegion mTextureSom;

	private AnimatedSprite Som;
	private static TiledTextureRegion mTextureNaoSom;

	private AnimatedSprite NaoSom;

	private static TextureRegion mParallaxFundo;

	/**
	 * Background colour is RGB (0.4, 0.2, 0.41). The parallax value grows by 5 per second of
	 * elapsed time, and each attached entity is shifted by that value times its own factor. With
	 * the -5.0 factor used in onLoadScene, the offset changes by -25 units per second. Being a
	 * field initializer, it is built when the activity is constructed, before any engine callback,
	 * which works because it needs no textures until an entity is attached.
	 */
	final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
			0.4f, 0.2f, 0.41f, 5);

	private Scene scene;

	private ZoomCamera mCamera;

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public Engine onLoadEngine() {
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsMusic(true));
	}

	public void onLoadResources() {

		// Button atlases are 256x256 with premultiplied-alpha filtering; the two background
		// atlases below use larger sizes and TextureOptions.DEFAULT.
		final BitmapTextureAtlas mPlay = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mExit = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mMore = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mSom = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mNaoSom = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas mFundo = new BitmapTextureAtlas(512, 256,
				TextureOptions.DEFAULT);
		final BitmapTextureAtlas mFundoAnimado = new BitmapTextureAtlas(1024,
				512, TextureOptions.DEFAULT);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mTexturePlay = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mPlay, this, "play.png", 0, 0, 1, 1);
		mTextureExit = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mExit, this, "exit.png", 0, 0, 1, 1);
		mTextureMore = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mMore, this, "home.png", 0, 0, 1, 1);
		mTextureSom = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mSom, this, "som.png", 0, 0, 1, 1);
		mTextureNaoSom = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mNaoSom, this, "naosom.png", 0, 0, 1, 1);
		mTextureFundo = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mFundo, this, "menu.png", 0, 0, 1, 1);
		// createFromAsset gives a plain TextureRegion, needed because the parallax entity wraps an
		// ordinary Sprite, unlike the tiled regions used by the AnimatedSprite buttons.
		mParallaxFundo = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mFundoAnimado, this, "menu2.png", 0, 0);

		MusicFactory.setAssetBasePath("mfx/");

		try {
			this.mBack = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "bg_music.mp3");
			// Looping makes the track restart at its end instead of stopping after one play.
			this.mBack.setLooping(true);

			
		} catch (final IOException e) {

		}
		// Uploads the atlases that the scene's sprites draw from; a region whose atlas is not
		// uploaded has no texture on the GPU to draw.
		this.mEngine.getTextureManager().loadTextures(mPlay, mExit, mMore,
				mFundo, mFundoAnimado);
	}

	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		// The background image sits at y = 65 and scrolls horizontally at the rate set by the
		// field initializer.
		this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				-5.0f, new Sprite(0, 65, this.mParallaxFundo)));
		scene.setBackground(this.autoParallaxBackground);

		// Fundo is attached but never registered as a touch area, so it only displays the title
		// image.
		Fundo = new AnimatedSprite(30, 10, mTextureFundo);
		scene.attachChild(Fundo);

		// Touching Play finishes the menu and opens the loading activity; finish does not stop
		// this method, so startActivity still runs.
		Play = new AnimatedSprite(450, 250, mTexturePlay) {
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					Intent openLoading = new Intent(StartMenu2.this,
							loading.class);
					StartMenu2.this.finish();
					startActivity(openLoading);

					break;
				default:
					break;
				}
				return true;
			};
		};

		final PhysicsHandler physicsHandler = new PhysicsHandler(Play);

		Play.registerUpdateHandler(physicsHandler);

		scene.attachChild(Play);

		// Exit sits 90 units below Play at the same x.
		Exit = new AnimatedSprite(450, 340, mTextureExit) {
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					StartMenu2.this.finish();
					// System.exit ends the whole process and does not return, so the break after
					// it is never reached.
					System.exit(0);

					break;
				default:
					break;
				}
				return true;
			};
		};

		final PhysicsHandler physicsHandlerExit = new PhysicsHandler(Exit);

		Exit.registerUpdateHandler(physicsHandlerExit);

		scene.attachChild(Exit);

		// MoreApp at (150, 320) opens the about dialog instead of changing activity.
		MoreApp = new AnimatedSprite(150, 320, mTextureMore) {
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					StartMenu2.this.makeAboutDialog();

					break;
				default:
					break;
				}
				return true;
			};
		};

		final PhysicsHandler physicsHandlerMore = new PhysicsHandler(MoreApp);

		MoreApp.registerUpdateHandler(physicsHandlerMore);

		scene.attachChild(MoreApp);
		
		// Only these three sprites receive touches; Fundo and the parallax background are display
		// only.
		scene.registerTouchArea(Play);
		scene.registerTouchArea(Exit);
		scene.registerTouchArea(MoreApp);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		// Volume 1 is full volume; the music starts only here, after the engine reports that
		// loading is complete.
		this.mBack.setVolume(1);
		this.mBack.play();
	}
	 /**
	  * The back key ends the process the same way the Exit button does, instead of returning to a
	  * previous activity.
	  */
	 @Override
		public void onBackPressed() {

		 	super.onDestroy();
			finish();
		    System.exit(0);
		}

	/**
	 * Shows an alert whose message is a link that the user can tap.
	 */
	private void makeAboutDialog() {
		final SpannableString strAbout = new SpannableString(
				"https://play.google.com/store/apps/developer?id=ExampleDeveloper");
		// Linkify.ALL wraps each web address, email address, phone number and map address it finds
		// in a clickable span.
		Linkify.addLinks(strAbout, Linkify.ALL);
		final AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(
				this);
		aboutDialogBuilder.setMessage(strAbout);
		// The Close listener does nothing; AlertDialog closes itself when one of its buttons is
		// pressed.
		aboutDialogBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					
					}
				});
		AlertDialog aboutDialog = aboutDialogBuilder.create();
		// The dialog's message view only exists once show() has built the dialog's content, so the
		// findViewById lookup must come after this call.
		aboutDialog.show();
		// Make the link in the message clickable
		final TextView dialogMessage = (TextView) aboutDialog
				.findViewById(android.R.id.message);
		dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());

	}

}
