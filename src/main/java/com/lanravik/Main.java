/*
 * Runs a lane-dodging game on AndEngine inside an Android activity, with a banner ad laid over the
 * render surface. The base activity calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order, so textures, sounds and the score preferences exist before the
 * scene uses them. Repeating timers spawn sprites at the right edge and slide them left. The
 * per-frame handler detect walks four sprite lists: it scores victims, takes lives for enemies and
 * bombs, and restores lives for pickups. The player's lane, score, life count and sound flag are
 * fields shared by the touch handlers, timers and detect.
 */
package com.lanravik;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity registers itself as the scene's touch listener at the end of onLoadScene, so
 * touches that no registered touch area consumes reach onSceneTouchEvent.
 */
public class Main extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {

	/**
	 * Created in onSetContentView and destroyed in onDestroy, so onDestroy depends on
	 * onSetContentView having run first.
	 */
	AdView adView;
	
	/**
	 * Replaces the base activity's default content view with a FrameLayout that stacks the
	 * engine's render surface and a banner. A FrameLayout draws later children on top, so the
	 * surface is added first and the banner stays visible over the game.
	 */
	@Override
	protected void onSetContentView() {
		
		FrameLayout frameLayout = new FrameLayout (this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT );
		
		// Loading starts here, before the banner is attached to the layout; both layout params use
		// the full frame or wrap the ad's own size.
		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		// Wraps the banner to its own size and pins it to the bottom centre of the frame, over the
		// lower edge of the game.
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
		AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine is set as the surface's renderer, so every frame drawn here comes from
        // mEngine.
        mRenderSurfaceView.setRenderer(mEngine);
        // Copies the base activity's surface layout parameters into FrameLayout parameters, so the
        // surface is sized as it would be in the default layout.
        FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
        frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
        
        frameLayout.addView(adView, adViewLayoutParams);
    
        this.setContentView(frameLayout, frameLayoutLayoutParams);
		
	}

	@Override
	protected void onDestroy() {
		// The banner is released before the activity's own teardown runs.
		adView.destroy();
		super.onDestroy();
	}
	
	/**
	 * Camera space is 800 by 480, and every sprite coordinate in this class is in these units,
	 * with y growing downward. FillResolutionPolicy stretches this space to fill the screen.
	 */
	int CAMERA_WIDTH = 800, CAMERA_HEIGHT = 480;
	
	private ZoomCamera mCamera;

	/**
	 * The three effects are played only while flag is 1, and the sound toggle pauses or resumes
	 * them together with the music.
	 */
	private Sound mPontoSoundZombie;
	private Sound mPontoSoundExplosion;
	private Sound mPontoSoundHeart;
	/**
	 * Background music; it loops, starts in onLoadComplete and is paused by both the sound toggle
	 * and the back-key pause.
	 */
	private Music mBack;

	private Scene scene;

	/**
	 * These static regions are reassigned on every onLoadResources call, and spawned sprites take
	 * deep copies of them.
	 */
	private static TiledTextureRegion mTexturePlayer;
	private static TiledTextureRegion mTextureEspecial;
	private static TiledTextureRegion mTextureIcon;
	private static TiledTextureRegion mTextureVitima;
	private static TiledTextureRegion mTextureVitima2;
	private static TiledTextureRegion mTextureInimigo;
	private static TiledTextureRegion mTextureBomba;
	private static TiledTextureRegion mTextureLife;
	private static TiledTextureRegion mTextureLifeVazio;
	private static TiledTextureRegion mTextureSom;
	private static TiledTextureRegion mTextureNaoSom;
	private static TiledTextureRegion mTextureVoltarMenu;
	private static TiledTextureRegion mTextureExplosao;
	private static TiledTextureRegion mTexturePorrada;

	/**
	 * The player sits at x 100 in one of three lanes chosen by playerPosition; detect tests it
	 * against every spawned sprite.
	 */
	private AnimatedSprite player;
	private AnimatedSprite especial;
	private AnimatedSprite especial2;
	private AnimatedSprite especial3;
	/**
	 * Tapping an icon launches its matching especial helper once; the icon then leaves the scene
	 * and its touch area.
	 */
	private AnimatedSprite IconeEspecial;
	private AnimatedSprite IconeEspecial2;
	private AnimatedSprite IconeEspecial3;
	/**
	 * The three full hearts; as lives are lost, detect replaces each heart with the LifeVazio
	 * sprite at the same x.
	 */
	private AnimatedSprite Life;
	private AnimatedSprite Life2;
	private AnimatedSprite Life3;
	private AnimatedSprite LifeVazio;
	private AnimatedSprite LifeVazio2;
	private AnimatedSprite LifeVazio3;
	private AnimatedSprite Som;
	private AnimatedSprite NaoSom;
	private AnimatedSprite VoltarMenu;
	/**
	 * Each of these single effect sprites is detached and rebuilt at the point of every hit, then
	 * removed 0.5 s later.
	 */
	private AnimatedSprite Explosao;
	private AnimatedSprite Porrada;

	/**
	 * Goes up by 10 for each victim taken by the player or by a helper; it is compared against the
	 * stored high score.
	 */
	private int mScore = 0;
	/**
	 * Y of the bottom lane. The other lanes sit at position - 130 = 135 and position - 250 = 15.
	 */
	private int position = 265;
	/**
	 * Lane index: 0 is the bottom lane, 1 the middle, 2 the top. It starts at 1 to match the
	 * player's starting y of 135.
	 */
	private int playerPosition = 1;

	/**
	 * Victims that detect checks each frame. New spawns wait in TargetsToBeAdded until the end of
	 * a detect pass.
	 */
	private LinkedList<AnimatedSprite> targetLL;
	private LinkedList<AnimatedSprite> TargetsToBeAdded;

	/**
	 * Enemy sprites and their pending list, merged the same way as the victims.
	 */
	private LinkedList<AnimatedSprite> targetLLInimigo;
	private LinkedList<AnimatedSprite> TargetsToBeAddedInimigo;

	/**
	 * Bomb sprites and their pending list; bombs use a single-tile region and are not animated.
	 */
	private LinkedList<AnimatedSprite> targetLLBomba;
	private LinkedList<AnimatedSprite> TargetsToBeAddedBomba;

	/**
	 * Life pickups and their pending list; only the player can collect them.
	 */
	private LinkedList<AnimatedSprite> targetLLLife;
	private LinkedList<AnimatedSprite> TargetsToBeAddedLife;

	/**
	 * Arrow button regions and the parallax background image.
	 */
	private static TiledTextureRegion mSetaUp;
	private static TiledTextureRegion mSetaDown;
	private static TextureRegion mParallaxFundo;
	private AnimatedSprite up;
	private AnimatedSprite down;

	private Font mFont;
	private ChangeableText mScoreText;
	private ChangeableText mHighScoreText;

	/**
	 * Key under which the high score integer is stored in the Highscores preferences file.
	 */
	private static final String HIGHSCORE_LABEL = "score";
	private static final String HIGHSCORE_DB_NAME = "Highscores";
	/**
	 * Opened in onLoadResources; loadHighScore reads it on every call, so scoring checks always
	 * see the last committed value.
	 */
	private SharedPreferences mScoreDb;
	private SharedPreferences.Editor mScoreDbEditor;

	/**
	 * These are durations in seconds for crossing from x = 800 to fully off the left edge, not
	 * speeds: a lower value means faster sprites. Each value is read when a sprite spawns, so a
	 * change affects only later spawns.
	 */
	private float velocidadeVitima = 5f;
	private float velocidadeInimigo = 6f;
	private float velocidadeBomba = 4.5f;

	/**
	 * Background scroll rate. It grows by 5 on each speed-up step, for example to 50 after ten
	 * steps.
	 */
	private int movimentoFundo = 0;
	/**
	 * Steps 0 to 10 and is reset to 0 in the same block, so the speed-up runs on every victim the
	 * player catches.
	 */
	private int cont = 0;
	/**
	 * Lives left, starting at 3. A hit when it is already 0 ends the game, so the player survives
	 * three hits and the fourth ends the run.
	 */
	private int contLife = 3;

	//Parallax

	final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);

	//Pause
	
	private TextureRegion mPausedTextureRegion;
	/**
	 * Overlay scene shown while the back key has stopped the engine; it holds one centred pause
	 * image.
	 */
	private CameraScene mPauseScene;
	
	//Som
	
	private int flag = 1;

	//Especiais ja usados

	private int especialNulo = 0;
	/**
	 * Each especialNulo flag is set to 1 when its helper launches; the launch code checks it, so
	 * each helper can run only once per game.
	 */
	private int especialNulo2 = 0;
	private int especialNulo3 = 0;

	//Posicao ICONE 1

	private int icone1X = 5;
	/**
	 * Icon slots stack down the left edge at x 5, with y values 290, 200 and 110.
	 */
	private int icone1Y = 290;

	//Posicao ICONE 2

	private int icone2X = 5;
	private int icone2Y = 200;

	//Posicao ICONE 3

	private int icone3X = 5;
	private int icone3Y = 110;

	@Override
	public Engine onLoadEngine() {
		// The camera covers exactly the 800 by 480 design space; zoom is not changed anywhere in
		// this class.
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true argument requests fullscreen, and the orientation is fixed to landscape.
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				mCamera);
		// Enables the music and sound managers; onLoadResources loads its audio through them.
		engineOptions.setNeedsMusic(true).setNeedsSound(true);

		Engine engine = new Engine(engineOptions);
		return engine;
	}

	@Override
	public void onLoadResources() {
		//BITMAP ATLAS

		BitmapTextureAtlas mPlayer = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each atlas holds one image at offset 0,0 and must be at least as large as that image.
		// BILINEAR_PREMULTIPLYALPHA smooths scaled sprites such as the pulsing arrows, while the
		// background and arrow atlases use DEFAULT.
		BitmapTextureAtlas mEspecial = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mIEspecial = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas mVitima = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mVitima2 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mInimigo = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mBomba = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas mLife = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mLifeVazio = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mFundo = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);
		BitmapTextureAtlas mUp = new BitmapTextureAtlas(64, 64,
				TextureOptions.DEFAULT);
		BitmapTextureAtlas mDown = new BitmapTextureAtlas(64, 64,
				TextureOptions.DEFAULT);
		BitmapTextureAtlas mVoltarMenu = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mSom = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mNaoSom = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mExplosao = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mPorrada = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Separate atlases are created for the glyphs of the font and for the pause image.
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//BITMAPFACTORY

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The font is 32 px, antialiased and white; the score text turns yellow later through
		// setColor.
		mFont = FontFactory.createFromAsset(mFontTexture, this, "font.ttf", 32, true, Color.WHITE);

		// A grid of 2 columns by 2 rows gives four animation frames. The player and the helpers
		// load the same image into separate atlases, so each has its own texture.
		mTexturePlayer = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPlayer, this, "heroiAnimation.png", 0, 0, 2, 2);
		mTextureEspecial = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mEspecial, this, "heroiAnimation.png", 0, 0, 2, 2);
		mTextureIcon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mIEspecial, this, "especial.png", 0, 0, 1, 1);

		mTextureVitima = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mVitima, this, "vitimaAnimacao.png", 0, 0, 2,2);
		mTextureVitima2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mVitima2, this, "vitimaAnimacao2.png", 0, 0, 2,2);
		// The heart image has two frames side by side, which the animate calls on the heart
		// sprites cycle through.
		mTextureLife = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mLife, this, "life.png", 0, 0, 2, 1);
		mTextureLifeVazio = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mLifeVazio, this, "lifevazio.png", 0, 0, 1, 1);
		mTextureVoltarMenu = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mVoltarMenu, this, "voltar2.png", 0, 0, 1, 1);
		mTextureSom = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSom, this, "som2.png", 0, 0, 1, 1);
		mTextureNaoSom = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mNaoSom, this, "naosom2.png", 0, 0, 1, 1);
		mTextureExplosao = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mExplosao, this, "explosionAnime.png", 0, 0, 2, 1);
		mTexturePorrada = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPorrada, this, "porradaAnime.png", 0, 0, 2, 1);

		// Enemies use a four-frame sheet. The bomb is a single tile, so its spawners never call
		// animate.
		mTextureInimigo = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mInimigo, this, "bomba1Anime.png", 0, 0, 2, 2);
		mTextureBomba = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBomba, this, "bomba2.png", 0, 0, 1, 1);

		// The background is a plain region rather than a tiled one, because the parallax layer
		// only scrolls it.
		mParallaxFundo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFundo, this,"fundo.png", 0, 0);

		mSetaUp = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mUp, this, "up.png", 0, 0, 1, 1);
		mSetaDown = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mDown, this, "down.png", 0, 0, 1, 1);
		
		//PAUSE SCENE

		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "pause.png", 0, 0);

		//GRAVAR HIGHSCORES

		mScoreDb = this.getSharedPreferences(HIGHSCORE_DB_NAME,
				MODE_PRIVATE);
		// This field editor is created here, but saveHighScore opens its own editor for each
		// write.
		mScoreDbEditor = mScoreDb.edit();

		//MUSICA E SFX

		MusicFactory.setAssetBasePath("mfx/");
		// Sound and music paths resolve under assets/mfx/, in the same way that images resolve
		// under gfx/.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.mPontoSoundZombie = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "zombieEat.wav");
			this.mPontoSoundExplosion = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "bomb.ogg");
			this.mPontoSoundHeart = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "heart.wav");
			mBack = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "bg_music.mp3");
			// Looping keeps the music running until it is stopped by the menu button or paused.
			mBack.setLooping(true);
		} catch (final IOException e) {
		}
	
		//LOAD
		
		mEngine.getTextureManager().loadTextures(mPlayer, mEspecial, mIEspecial,
				mVitima, mVitima2, mInimigo, mBomba, mExplosao, mPorrada, mLife,
				mSom, mNaoSom, mLifeVazio, mVoltarMenu, mFundo, mUp, mDown, mFontTexture, mBitmapTextureAtlas);
		// The atlases are uploaded by the loadTextures call above; the font needs its own
		// registration with the font manager before any text can draw.
		mEngine.getFontManager().loadFont(this.mFont);
	}
	
	@Override
	public Scene onLoadScene() {
		// Logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		//Pause
		
		mPauseScene = new CameraScene(mCamera);
		// Centres the pause image. For example, a 200 by 100 image lands at x = 400 - 100 = 300
		// and y = 240 - 50 = 190.
		final int x = CAMERA_WIDTH / 2 - mPausedTextureRegion.getWidth() / 2;
		final int y = CAMERA_HEIGHT / 2 - mPausedTextureRegion.getHeight() / 2;
		final Sprite pausedSprite = new Sprite(x, y, mPausedTextureRegion);
		this.mPauseScene.attachChild(pausedSprite);
		// With the pause scene's background disabled, the frozen game scene stays visible behind
		// the pause image.
		mPauseScene.setBackgroundEnabled(false);

		scene = new Scene();

		// The player starts off the left edge at x -50 in the middle lane, at y 265 - 130 = 135.
		player = new AnimatedSprite(-50, position - 130, mTexturePlayer);
		player.animate(150);
		PhysicsHandler physicsHandler = new PhysicsHandler(player);
		player.registerUpdateHandler(physicsHandler);
		// Slides the player from x -50 to x 100 over 2 s at a fixed y. Every later lane change
		// sets x back to 100.
		player.registerEntityModifier(new MoveModifier(2, -50, 100,position - 130, position - 130));

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(player);
			}
		});

		// The layer's parallax factor is movimentoFundo - 5, which is -5 at load. The sprite is
		// bottom-aligned at y = 480 minus the image height.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				movimentoFundo - 5, new Sprite(0, CAMERA_HEIGHT- mParallaxFundo.getHeight(), mParallaxFundo)));
		scene.setBackground(autoParallaxBackground);

		// Only ACTION_DOWN acts, and returning true claims every touch on the arrow. The index
		// rises to at most 2: 0 moves to 1 at y 135, 1 moves to 2 at y 15, and at 2 the index
		// stays and the player does not move.
		up = new AnimatedSprite(35, 380, mSetaUp) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Pulses the arrow from scale 1 to 1.5 and back over 0.5 s as feedback for the
					// tap.
					up.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.25f, 1, 1.5f),
							new ScaleModifier(0.25f, 1.5f, 1)));
					if (playerPosition <= 1) {
						playerPosition += 1;
					}
					if (playerPosition == 1) {
						player.setPosition(100, position - 130);

					} else if (playerPosition == 2) {
						player.setPosition(100, position - 250);
					}
					break;
				}
				return true;
			}
		};

		PhysicsHandler physicsHandlerUP = new PhysicsHandler(up);
		up.registerUpdateHandler(physicsHandlerUP);

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(up);
			}
		});
		scene.registerTouchArea(up);

		// Mirror of the up arrow. The index falls to at least 0: 2 moves to 1 at y 135, 1 moves to
		// 0 at y 265, and at 0 nothing moves.
		down = new AnimatedSprite(700, 380, mSetaDown) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					down.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.25f, 1, 1.5f),
							new ScaleModifier(0.25f, 1.5f, 1)));
					// The decrement is guarded, so repeated taps at the bottom lane leave the
					// index at 0.
					if (playerPosition > 0) {
						playerPosition -= 1;
					}
					if (playerPosition == 1) {
						player
								.setPosition(
										100, position - 130);
					} else if (playerPosition == 0) {
						player.setPosition(100,
								position);
					}

					break;
				}
				return true;
			}
		};
		PhysicsHandler physicsHandlerDown = new PhysicsHandler(down);
		down.registerUpdateHandler(physicsHandlerDown);

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(down);
			}
		});
		scene.registerTouchArea(down);

		//Vitimas

		targetLL = new LinkedList<AnimatedSprite>();
		// The lists are created here, before the spawn timers and detect are registered further
		// down.
		TargetsToBeAdded = new LinkedList<AnimatedSprite>();

		//Inimigos

		targetLLInimigo = new LinkedList<AnimatedSprite>();
		TargetsToBeAddedInimigo = new LinkedList<AnimatedSprite>();

		//Bombas

		targetLLBomba = new LinkedList<AnimatedSprite>();
		TargetsToBeAddedBomba = new LinkedList<AnimatedSprite>();

		// Especiais
		especial = new AnimatedSprite(-50, -260, mTextureEspecial);
		// Each helper waits at (-50, -260), above the visible area, until its icon is tapped. The
		// same position serves to park it again after it is used.
		especial.animate(150);
		// On tap, the icon is detached and its touch area removed on the update thread. The helper
		// then slides from x -50 to x 300 at y 270 over 2 s, in the bottom lane, where it can
		// collide in detect.
		IconeEspecial = new AnimatedSprite(icone1X, icone1Y, mTextureIcon) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					mEngine.runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(IconeEspecial);
							scene.unregisterTouchArea(IconeEspecial);
							// Guards against a second launch of the same helper.
							if (especialNulo == 0) {
								especial.registerEntityModifier(new MoveModifier(
										2, -50, 300, 270, 270));
								scene.attachChild(especial);
								especialNulo = 1;

							}
						}

					});
					break;
				}
				return true;
			}
		};
		PhysicsHandler physicsHandlerIC1 = new PhysicsHandler(IconeEspecial);
		IconeEspecial.registerUpdateHandler(physicsHandlerIC1);
		scene.attachChild(IconeEspecial);
		scene.registerTouchArea(IconeEspecial);

		especial2 = new AnimatedSprite(-50, -260, mTextureEspecial);
		especial2.animate(150);
		// The second helper runs the same sequence but slides to x 350 in the middle lane at y
		// 135.
		IconeEspecial2 = new AnimatedSprite(icone2X, icone2Y, mTextureIcon) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					mEngine.runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(IconeEspecial2);
							scene.unregisterTouchArea(IconeEspecial2);
							if (especialNulo2 == 0) {
								// Same once-only guard, using the second helper's flag.
								especial2.registerEntityModifier(new MoveModifier(
										2, -50, 350, 135, 135));
								scene.attachChild(especial2);
								especialNulo2 = 1;

							}
						}

					});
					break;
				}
				return true;
			}
		};

		PhysicsHandler physicsHandlerIC2 = new PhysicsHandler(IconeEspecial2);
		IconeEspecial2.registerUpdateHandler(physicsHandlerIC2);
		scene.attachChild(IconeEspecial2);
		scene.registerTouchArea(IconeEspecial2);

		especial3 = new AnimatedSprite(-50, -260, mTextureEspecial);
		especial3.animate(150);
		// The third helper slides to x 300 in the top lane at y 10.
		IconeEspecial3 = new AnimatedSprite(icone3X, icone3Y, mTextureIcon) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					mEngine.runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(IconeEspecial3);
							scene.unregisterTouchArea(IconeEspecial3);
							if (especialNulo3 == 0) {
								// The MoveModifier overrides the parked y of -260 with 10 for the
								// whole slide.
								especial3.registerEntityModifier(new MoveModifier(
										2, -50, 300, 10, 10));
								scene.attachChild(especial3);
								especialNulo3 = 1;

							}
						}

					});
					break;
				}
				return true;
			}
		};
		PhysicsHandler physicsHandlerIC3 = new PhysicsHandler(IconeEspecial3);
		IconeEspecial3.registerUpdateHandler(physicsHandlerIC3);
		scene.attachChild(IconeEspecial3);
		scene.registerTouchArea(IconeEspecial3);

		//Life

		targetLLLife = new LinkedList<AnimatedSprite>();
		TargetsToBeAddedLife = new LinkedList<AnimatedSprite>();

		// Hearts sit at x 245, 315 and 385 on y 10. Their animation frame times of 150, 350 and
		// 750 ms keep them from pulsing in step.
		Life = new AnimatedSprite(245, 10, mTextureLife);
		Life.animate(150);
		scene.attachChild(Life);
		Life2 = new AnimatedSprite(315, 10, mTextureLife);
		// This frame time of 350 ms keeps the second heart out of step with the first.
		Life2.animate(350);
		scene.attachChild(Life2);
		Life3 = new AnimatedSprite(385, 10, mTextureLife);
		Life3.animate(750);
		scene.attachChild(Life3);

		//Life vazio

		LifeVazio = new AnimatedSprite(245, 15, mTextureLifeVazio);
		// The empty hearts start detached at y 15, five pixels below the full hearts, and are
		// attached only when a life is lost.
		LifeVazio2 = new AnimatedSprite(315, 15, mTextureLifeVazio);
		LifeVazio3 = new AnimatedSprite(385, 15, mTextureLifeVazio);

		//Fonts

		mScoreText = new ChangeableText(5, 5, mFont, "Score: 0",
				"Score: 123456789".length());
		// Capacity is the length of "Score: 123456789", which is 16 characters: the "Score: "
		// prefix plus up to nine digits.
		scene.attachChild(mScoreText);

		mHighScoreText = new ChangeableText(5, 35, mFont, "High Score: 0",
				"Score: 123456789".length());
		// The high score text is shown once at load with the "H.S: " prefix and is not updated
		// during play.
		mHighScoreText.setText("H.S: " + loadHighScore());
		scene.attachChild(mHighScoreText);

		//Vitimas e Bombas

		createSpriteSpawnTimeHandler();
		// The spawn timers are registered on the engine and detect on the scene, so detect runs
		// once per scene update.
		scene.registerUpdateHandler(detect);

		// The muted icon sits at the same spot as the sound icon and is attached only while sound
		// is off.
		NaoSom = new AnimatedSprite(570, 10, mTextureNaoSom);

		// Toggles sound. When flag is 1, it swaps in the muted icon, pauses the music and the
		// three effects, and sets flag to 0. Otherwise it swaps back, resumes them and sets flag
		// to 1.
		Som = new AnimatedSprite(570, 10, mTextureSom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Every play call in detect also checks flag, so new effects stay silent while
					// muted.
					if (flag == 1) {
						scene.detachChild(Som);
						scene.attachChild(NaoSom);
						mBack.pause();
						mPontoSoundZombie.pause();
						mPontoSoundExplosion.pause();
						mPontoSoundHeart.pause();
						flag = 0;
					} else {
						scene.detachChild(NaoSom);
						scene.attachChild(Som);
						mBack.resume();
						mPontoSoundZombie.resume();
						mPontoSoundExplosion.resume();
						mPontoSoundHeart.resume();
						flag = 1;

					}
				}
				return true;
			}
		};
		PhysicsHandler physicsHandlerSom = new PhysicsHandler(Som);
		Som.registerUpdateHandler(physicsHandlerSom);
		scene.attachChild(Som);
		scene.registerTouchArea(Som);

		// Leaves the game: it stops the music, finishes this activity and opens StartMenu2.
		VoltarMenu = new AnimatedSprite(680, 10, mTextureVoltarMenu) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pAreaTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Stopping the music here means it no longer loops once the menu opens.
					mBack.stop();
					Intent openMenu = new Intent(Main.this,
							StartMenu2.class);
					Main.this.finish();
					Main.this.startActivity(openMenu);
				}
				return true;
			}
		};
		PhysicsHandler physicsHandlerVoltarMenu = new PhysicsHandler(
				VoltarMenu);
		VoltarMenu.registerUpdateHandler(physicsHandlerVoltarMenu);
		scene.attachChild(VoltarMenu);
		scene.registerTouchArea(VoltarMenu);

		// Attached off screen at (-250, -250), so the first hit already has an attached effect
		// sprite to detach before building a new one.
		Explosao = new AnimatedSprite(-250, -250, mTextureExplosao);
		scene.attachChild(Explosao);

		Porrada = new AnimatedSprite(-250, -250, mTexturePorrada);
		scene.attachChild(Porrada);
		// Registered last, after every touch area, so the scene checks the buttons before it calls
		// the listener.
		scene.setOnSceneTouchListener(this);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		// Music starts at full volume once the scene is loaded; flag starts at 1, so sound is on
		// at first.
		mBack.setVolume(1);
		mBack.play();
	}

	// Vitimas e Bombas
	public void addTarget() {
		// Spawns a victim at the right edge, x 800, in the bottom lane at y 265. A deep copy of
		// the region gives each sprite its own frame state, so animating one sprite leaves the
		// others unchanged.
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 265,mTextureVitima.deepCopy());

		// Attaching is deferred to the update thread, but the sprite is queued for detect right
		// away below.
		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);
			}
		});

		// Moves the sprite from x 800 to -width over velocidadeVitima seconds. For example, a 100
		// px sprite at 5 s travels 900 px at 180 px per second. Ending at -width is what detect
		// tests for removal.
		MoveXModifier mod = new MoveXModifier(velocidadeVitima, target.getX(),
				-target.getWidth());
		// Registers a copy of the modifier on the sprite.
		target.registerEntityModifier(mod.deepCopy());

		target.animate(150);
		// The sprite joins the pending list, and detect moves it into targetLL after its pass.
		TargetsToBeAdded.add(target);

	}

	public void addTarget2() {
		// Same as addTarget, but with the second victim image and y 137 near the middle lane.
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 137,mTextureVitima2.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);

			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeVitima, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());
		

		target.animate(150);
		TargetsToBeAdded.add(target);

	}

	public void addTarget3() {
		// Same as addTarget, but at y 0 near the top lane.
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 0,mTextureVitima.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);

			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeVitima, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		target.animate(150);
		TargetsToBeAdded.add(target);

	}

	public void addTargetInimigo() {
		// Enemies spawn at y 275, 150 or 10 depending on the variant. They cross in
		// velocidadeInimigo seconds and animate faster, at 100 ms per frame.
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 275,mTextureInimigo.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);

			}
		});

		MoveXModifier mod = new MoveXModifier(velocidadeInimigo, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		// The three enemy variants differ only in their spawn y.
		target.animate(100);
		TargetsToBeAddedInimigo.add(target);

	}

	public void addTargetInimigo2() {
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 150,mTextureInimigo.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);

			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeInimigo, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		target.animate(100);
		TargetsToBeAddedInimigo.add(target);

	}

	public void addTargetInimigo3() {
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 10,mTextureInimigo.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);
			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeInimigo, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		target.animate(100);
		TargetsToBeAddedInimigo.add(target);

	}

	public void addTargetBomba() {
		// Bombs spawn at the same three y values as enemies, cross in velocidadeBomba seconds and
		// are not animated.
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 275,mTextureBomba.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);

			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeBomba, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		TargetsToBeAddedBomba.add(target);

	}

	public void addTargetBomba2() {
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 150,mTextureBomba.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);

			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeBomba, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		TargetsToBeAddedBomba.add(target);

	}

	public void addTargetBomba3() {
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 10,mTextureBomba.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);
			}
		});
		MoveXModifier mod = new MoveXModifier(velocidadeBomba, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());

		TargetsToBeAddedBomba.add(target);

	}

	// Life
	public void addTargetLife() {
		// Life pickups appear only in the middle lane at y 150.
		final AnimatedSprite target = new AnimatedSprite(CAMERA_WIDTH, 150,mTextureLife.deepCopy());

		this.mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.attachChild(target);
			}
		});
		target.animate(150);

		// Pickups use the enemy duration, so they speed up together with enemies.
		MoveXModifier mod = new MoveXModifier(velocidadeInimigo, target.getX(),-target.getWidth());
		target.registerEntityModifier(mod.deepCopy());
		target.animate(175);

		TargetsToBeAddedLife.add(target);

	}

	// Spawn de Vitma e Bombas
	private void createSpriteSpawnTimeHandler() {

		// Each delay is drawn once, when this method runs. For example, 5 + random * 7 lies in [5,
		// 12), so a draw of 8.3 spawns a victim at 8.3 s, 16.6 s and so on, because each repeating
		// timer keeps its first interval.
		float mEffectSpawnDelay = 5.0f + (float) (Math.random() * 7);
		float mEffectSpawnDelay2 = 5.0f + (float) (Math.random() * 8);
		float mEffectSpawnDelay3 = 7.0f + (float) (Math.random() * 10);

		float mEffectSpawnDelayInimigo = 7.0f + (float) (Math.random() * 10);
		float mEffectSpawnDelayInimigo2 = 6.0f + (float) (Math.random() * 9);
		float mEffectSpawnDelayInimigo3 = 5.0f + (float) (Math.random() * 11);

		// Bomb intervals lie in [15, 35), [30, 70) and [25, 60), so bombs come far less often than
		// victims or enemies.
		float mEffectSpawnDelayBomba = 15.0f + (float) (Math.random() * 20);
		float mEffectSpawnDelayBomba2 = 30.0f + (float) (Math.random() * 40);
		float mEffectSpawnDelayBomba3 = 25.0f + (float) (Math.random() * 35);

		// Life pickups repeat at a single interval somewhere in [20, 90) seconds.
		float mEffectSpawnDelayLife = 20.0f + (float) (Math.random() * 70);

		// The true argument makes the timer reset after each firing, so each spawner runs for the
		// whole game.
		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay,
				true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTarget();
					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandler);

		TimerHandler spriteTimerHandler2 = new TimerHandler(
				mEffectSpawnDelay2, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTarget2();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandler2);

		TimerHandler spriteTimerHandler3 = new TimerHandler(
				mEffectSpawnDelay3, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTarget3();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandler3);

		TimerHandler spriteTimerHandlerInimigo = new TimerHandler(
				mEffectSpawnDelayInimigo, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetInimigo();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerInimigo);

		TimerHandler spriteTimerHandlerInimigo2 = new TimerHandler(
				mEffectSpawnDelayInimigo2, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetInimigo2();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerInimigo2);

		TimerHandler spriteTimerHandlerInimigo3 = new TimerHandler(
				mEffectSpawnDelayInimigo3, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetInimigo3();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerInimigo3);

		TimerHandler spriteTimerHandlerBomba = new TimerHandler(
				mEffectSpawnDelayBomba, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetBomba();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerBomba);

		TimerHandler spriteTimerHandlerBomba2 = new TimerHandler(
				mEffectSpawnDelayBomba2, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetBomba2();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerBomba2);

		TimerHandler spriteTimerHandlerBomba3 = new TimerHandler(
				mEffectSpawnDelayBomba3, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetBomba3();

					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerBomba3);

		TimerHandler spriteTimerHandlerLife = new TimerHandler(
				mEffectSpawnDelayLife, true, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						addTargetLife();
					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandlerLife);
	}

	// Colide
	IUpdateHandler detect = new IUpdateHandler() {
		// Nothing to reset; detect keeps no state of its own beyond the activity fields.
		public void reset() {

		}

		// Checks victims, enemies, bombs and pickups in that order, then merges the pending lists.
		// A sprite is removed through its iterator at most once per step. The helpers are tested
		// before the player, so when both overlap a sprite, the helper takes it.
		public void onUpdate(float pSecondsElapsed) {
			// Fresh iterators are made on each frame, and removeSprite removes through them while
			// the loops run.
			Iterator<AnimatedSprite> targets = targetLL.iterator();
			Iterator<AnimatedSprite> targetsInimigo = targetLLInimigo.iterator();
			Iterator<AnimatedSprite> targetsBomba = targetLLBomba.iterator();
			Iterator<AnimatedSprite> targetsLifes = targetLLLife.iterator();

			while (targets.hasNext()) {
				AnimatedSprite _target = targets.next();

				// x <= -width means the sprite is wholly past the left edge, which is where its
				// MoveXModifier ends, so finished sprites are dropped without scoring.
				if (_target.getX() <= -_target.getWidth()) {
					removeSprite(_target, targets);
				} else if (especial.collidesWith(_target)) {
					removeSprite(_target, targets);

					// The scene changes run on the update thread. The 0.5 s timer detaches
					// whatever sprite Porrada holds when it fires.
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Porrada);

							Porrada = new AnimatedSprite(especial.getX() + 50,
									especial.getY(), mTexturePorrada);
							Porrada.animate(120);
							scene.attachChild(Porrada);
							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Porrada);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);

							// The helper field is replaced by a new sprite parked off screen,
							// which is attached and then detached. The field never becomes null,
							// so the collidesWith calls on later frames still work, and
							// especialNulo stays 1, so the icon cannot relaunch it.
							scene.detachChild(especial);
							especial = new AnimatedSprite(-300, -300,
									mTextureEspecial);
							scene.attachChild(especial);
							scene.detachChild(especial);
						}
					});

					// Example: with a stored best of 140, reaching 150 turns the score text yellow
					// (red 1, green 1, blue 0).
					mScore += 10;

					mScoreText.setText("Score: " + mScore);
					// loadHighScore reads the preferences on every check, so the comparison uses
					// the committed best, not the running score.
					if (mScore > loadHighScore()) {
						mScoreText.setColor(1, 1, 0);
					}
					if (flag == 1) {
						mPontoSoundZombie.play();
					}
				} else if (especial2.collidesWith(_target)) {
					removeSprite(_target, targets);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Porrada);

							Porrada = new AnimatedSprite(
									especial2.getX() + 50,
									especial2.getY(), mTexturePorrada);
							Porrada.animate(120);
							scene.attachChild(Porrada);
							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Porrada);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);

							scene.detachChild(especial2);
							especial2 = new AnimatedSprite(-400, -400,
									mTextureEspecial);
							scene.attachChild(especial2);
							scene.detachChild(especial2);
						}
					});

					mScore += 10;

					mScoreText.setText("Score: " + mScore);
					if (mScore > loadHighScore()) {
						mScoreText.setColor(1, 1, 0);
					}
					if (flag == 1) {
						mPontoSoundZombie.play();
					}
				} else if (especial3.collidesWith(_target)) {
					removeSprite(_target, targets);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Porrada);

							Porrada = new AnimatedSprite(
									especial3.getX() + 50,
									especial3.getY(), mTexturePorrada);
							Porrada.animate(120);
							scene.attachChild(Porrada);
							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Porrada);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);

							scene.detachChild(especial3);
							especial3 = new AnimatedSprite(-350, -350,
									mTextureEspecial);
							scene.attachChild(especial3);
							scene.detachChild(especial3);
						}
					});

					mScore += 10;

					mScoreText.setText("Score: " + mScore);
					if (mScore > loadHighScore()) {
						mScoreText.setColor(1, 1, 0);
					}
					if (flag == 1) {
						mPontoSoundZombie.play();
					}
				} else if (player.collidesWith(_target)) {
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Porrada);

							Porrada = new AnimatedSprite(player.getX() + 50,
									player.getY(), mTexturePorrada);
							Porrada.animate(120);
							scene.attachChild(Porrada);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Porrada);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
						}
					});
					// The victim leaves the list here, while the effect is built later on the
					// update thread.
					removeSprite(_target, targets);
					mScore += 10;
					mScoreText.setText("Score: " + mScore);
					if (mScore > loadHighScore()) {
						mScoreText.setColor(1, 1, 0);

					}
					if (flag == 1) {
						mPontoSoundZombie.play();
					}

					// cont goes from 0 to 10, matches 10 and is reset in the same block, so every
					// catch by the player runs one step; catches by helpers do not.
					cont += 10;
					if (cont == 10) {
						// Victim duration falls 0.1 per step from 5 while it is above 1.5, which
						// takes about 35 steps; float rounding can shift that by one. The
						// background rate also grows only while this holds.
						if (velocidadeVitima > 1.5) {
							movimentoFundo += 5;
							velocidadeVitima -= 0.1;
						}
						// Enemy duration falls from 6 while it is above 2, about 40 steps, and the
						// bomb duration drops in the same step from 4.5 toward 0.5.
						if (velocidadeInimigo > 2) {
							velocidadeInimigo -= 0.1;
							velocidadeBomba -= 0.1;
						}
						cont = 0;
						autoParallaxBackground.detachParallaxEntity(new ParallaxBackground.ParallaxEntity(movimentoFundo, new Sprite(0, CAMERA_HEIGHT - mParallaxFundo.getHeight(), mParallaxFundo)));
						// The parallax rate follows movimentoFundo, for example 5 after the first
						// step.
						autoParallaxBackground.setParallaxChangePerSecond(movimentoFundo);

					}
				}
			}
			// A helper destroys an enemy with an explosion and plays the explosion sound but gives
			// no points. An enemy that reaches the player costs a life.
			while (targetsInimigo.hasNext()) {
				AnimatedSprite _targetInimigo = targetsInimigo.next();

				if (_targetInimigo.getX() <= -_targetInimigo.getWidth()) {
					removeSprite(_targetInimigo, targetsInimigo);
				} else if (especial.collidesWith(_targetInimigo)) {
					removeSprite(_targetInimigo, targetsInimigo);
					runOnUpdateThread(new Runnable() {
						public void run() {
							// The explosion appears at the helper's x + 50, plays at 280 ms per
							// frame, and a 0.5 s timer removes it.
							scene.detachChild(Explosao);

							Explosao = new AnimatedSprite(
									especial.getX() + 50, especial.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
							// The helper is parked off screen at (-400, -400) in the same way as
							// after a victim hit, so it cannot collide again.
							scene.detachChild(especial);
							especial = new AnimatedSprite(-400, -400,
									mTextureEspecial);
							scene.attachChild(especial);

							scene.detachChild(especial);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

				} else if (especial2.collidesWith(_targetInimigo)) {
					removeSprite(_targetInimigo, targetsInimigo);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Explosao);

							Explosao = new AnimatedSprite(
									especial2.getX() + 50,
									especial2.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
							scene.detachChild(especial2);
							especial2 = new AnimatedSprite(-400, -400,
									mTextureEspecial);
							scene.attachChild(especial2);

							scene.detachChild(especial2);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

				} else if (especial3.collidesWith(_targetInimigo)) {
					removeSprite(_targetInimigo, targetsInimigo);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Explosao);

							Explosao = new AnimatedSprite(
									especial3.getX() + 50,
									especial3.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
							scene.detachChild(especial3);
							especial3 = new AnimatedSprite(-350, -350,
									mTextureEspecial);
							scene.attachChild(especial3);

							scene.detachChild(especial3);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

				} else if (player.collidesWith(_targetInimigo)) {
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Explosao);
							Explosao = new AnimatedSprite(player.getX() + 50,
									player.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

					// At 0 lives the game ends. The high score is saved only if the current score
					// beats it, then GameOver replaces this activity.
					if (contLife == 0) {
						removeSprite(_targetInimigo, targetsInimigo);

						if (mScore > loadHighScore()) {
							saveHighScore();
						}

						Intent openGameOver = new Intent(getBaseContext(),
								GameOver.class);
						Main.this.finish();
						Main.this.startActivity(openGameOver);

					} else {
						removeSprite(_targetInimigo, targetsInimigo);
						// The count after the decrement picks the heart: 2 empties Life3 at x 385,
						// 1 empties Life2, and 0 empties Life.
						contLife -= 1;
						if (contLife == 2) {
							runOnUpdateThread(new Runnable() {
								public void run() {
									scene.detachChild(Life3);
									scene.attachChild(LifeVazio3);
								}
							});
						}
						if (contLife == 1) {
							runOnUpdateThread(new Runnable() {
								public void run() {
									scene.detachChild(Life2);
									scene.attachChild(LifeVazio2);

								}
							});
						}
						if (contLife == 0) {
							runOnUpdateThread(new Runnable() {
								public void run() {
									scene.detachChild(Life);
									scene.attachChild(LifeVazio);
								}
							});
						}
					}
				}

			}
			// Bombs follow the enemy rules. The only difference is that when a bomb hits the
			// player, the explosion is placed from the player's lane index and is not animated.
			while (targetsBomba.hasNext()) {
				AnimatedSprite _targetBomba = targetsBomba.next();

				if (_targetBomba.getX() <= -_targetBomba.getWidth()) {
					removeSprite(_targetBomba, targetsBomba);
				} else if (especial.collidesWith(_targetBomba)) {
					removeSprite(_targetBomba, targetsBomba);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Explosao);
							Explosao = new AnimatedSprite(
									especial.getX() + 50, especial.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
							scene.detachChild(especial);
							especial = new AnimatedSprite(-300, -300,
									mTextureEspecial);
							scene.attachChild(especial);

							scene.detachChild(especial);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

				} else if (especial2.collidesWith(_targetBomba)) {
					removeSprite(_targetBomba, targetsBomba);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Explosao);
							Explosao = new AnimatedSprite(
									especial2.getX() + 50,
									especial2.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
							scene.detachChild(especial2);
							especial2 = new AnimatedSprite(-400, -400,
									mTextureEspecial);
							scene.attachChild(especial2);

							scene.detachChild(especial2);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

				} else if (especial3.collidesWith(_targetBomba)) {
					removeSprite(_targetBomba, targetsBomba);
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(Explosao);
							Explosao = new AnimatedSprite(
									especial3.getX() + 50,
									especial3.getY(), mTextureExplosao);
							scene.attachChild(Explosao);
							Explosao.animate(280);

							Engine engine = getEngine();

							TimerHandler spriteTimerHandler = new TimerHandler(
									0.5f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(Explosao);
										}
									});
							engine.registerUpdateHandler(spriteTimerHandler);
							scene.detachChild(especial3);
							especial3 = new AnimatedSprite(-350, -350,
									mTextureEspecial);
							scene.attachChild(especial3);

							scene.detachChild(especial3);
						}
					});

					if (flag == 1) {
						mPontoSoundExplosion.play();
					}

				} else if (player.collidesWith(_targetBomba)) {
					// The sound plays first, before any of the lane branches below.
					if (flag == 1) {
						mPontoSoundExplosion.play();
					}
					// Lane coordinates match the player's after a lane move: lane 0 is (100, 265),
					// lane 1 is (100, 135) and lane 2 is (100, 15).
					if (playerPosition == 0) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(Explosao);
								Explosao = new AnimatedSprite(100, position, mTextureExplosao);
								scene.attachChild(Explosao);
								Engine engine = getEngine();

								TimerHandler spriteTimerHandler = new TimerHandler(
										0.5f, new ITimerCallback() {
											public void onTimePassed(
													final TimerHandler pTimerHandler) {
												scene.detachChild(Explosao);
											}
										});
								engine
										.registerUpdateHandler(spriteTimerHandler);
							}
						});
					}
					if (playerPosition == 1) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(Explosao);
								Explosao = new AnimatedSprite(100,position - 130, mTextureExplosao);
								scene.attachChild(Explosao);

								Engine engine = getEngine();

								TimerHandler spriteTimerHandler = new TimerHandler(
										0.5f, new ITimerCallback() {
											public void onTimePassed(
													final TimerHandler pTimerHandler) {
												scene.detachChild(Explosao);
											}
										});
								engine
										.registerUpdateHandler(spriteTimerHandler);
							}
						});
					}
					if (playerPosition == 2) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(Explosao);

								Explosao = new AnimatedSprite(100,position - 250, mTextureExplosao);
								scene.attachChild(Explosao);

								Engine engine = getEngine();

								TimerHandler spriteTimerHandler = new TimerHandler(
										0.5f, new ITimerCallback() {
											public void onTimePassed(
													final TimerHandler pTimerHandler) {
												scene.detachChild(Explosao);
											}
										});
								engine
										.registerUpdateHandler(spriteTimerHandler);
							}
						});
					}
					// Same life rules as for enemies: a hit at 0 ends the game, otherwise one
					// heart empties.
					if (contLife == 0) {
						removeSprite(_targetBomba, targetsBomba);

						if (mScore > loadHighScore()) {
							saveHighScore();
						}

						Intent openGameOver = new Intent(getBaseContext(),
								GameOver.class);
						Main.this.finish();
						Main.this.startActivity(openGameOver);

					} else {
						removeSprite(_targetBomba, targetsBomba);
						contLife -= 1;
						if (contLife == 2) {
							runOnUpdateThread(new Runnable() {
								public void run() {
									scene.detachChild(Life3);
									scene.attachChild(LifeVazio3);
								}
							});
						}
						if (contLife == 1) {
							runOnUpdateThread(new Runnable() {
								public void run() {
									scene.detachChild(Life2);
									scene.attachChild(LifeVazio2);

								}
							});
						}
						if (contLife == 0) {
							runOnUpdateThread(new Runnable() {
								public void run() {
									scene.detachChild(Life);
									scene.attachChild(LifeVazio);
								}
							});
						}
					}
				}
			}
			// Only the player collects pickups; the helpers are not tested against them.
			while (targetsLifes.hasNext()) {
				AnimatedSprite _targetLifes = targetsLifes.next();

				// Pickups that cross the left edge are dropped without effect.
				if (_targetLifes.getX() <= -_targetLifes.getWidth()) {
					removeSprite(_targetLifes, targetsLifes);
				}

				// The count before the increment picks the heart to refill: 2 refills Life3, 1
				// refills Life2, and 0 refills Life. At 3 no heart changes.
				if (player.collidesWith(_targetLifes)) {
					removeSprite(_targetLifes, targetsLifes);
					if (flag == 1) {
						mPontoSoundHeart.play();
					}
					if (contLife == 2) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(LifeVazio3);
								scene.attachChild(Life3);
							}
						});
					}
					if (contLife == 1) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(LifeVazio2);
								scene.attachChild(Life2);

							}
						});
					}
					if (contLife == 0) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(LifeVazio);
								scene.attachChild(Life);
							}
						});
					}

					// Caps lives at 3, so a pickup with full lives only removes the pickup.
					if (contLife < 3) {
						contLife += 1;
						
					}
				}
			}
			// Sprites spawned since the last pass join the checked lists only now, after every
			// iterator is finished, so they are first tested on the next frame.
			targetLLLife.addAll(TargetsToBeAddedLife);
			TargetsToBeAddedLife.clear();
			targetLLBomba.addAll(TargetsToBeAddedBomba);
			TargetsToBeAddedBomba.clear();
			targetLLInimigo.addAll(TargetsToBeAddedInimigo);
			TargetsToBeAddedInimigo.clear();
			targetLL.addAll(TargetsToBeAdded);
			TargetsToBeAdded.clear();
		}
	};

	/**
	 * Returns false, so the touch counts as unhandled. The posted runnable does no work.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		runOnUpdateThread(new Runnable() {
			public void run() {
			}
		});
		return false;
	}

	/**
	 * `it` must be the iterator that just returned `_sprite` from next(), and it must be used once
	 * per next(), or the iterator throws IllegalStateException.
	 */
	public void removeSprite(final AnimatedSprite _sprite,Iterator<AnimatedSprite> it) {
		runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(_sprite);
			}
		});
		// The list entry goes away at once, while the detach from the scene happens later on the
		// update thread.
		it.remove();
	}
	
	/**
	 * Left empty so the back key never finishes the activity by default; back toggles pause in
	 * onKeyDown instead.
	 */
	@Override
	public void onBackPressed() {
		
	}

	/**
	 * Back key down toggles pause. While running, it shows the pause scene, pauses the music and
	 * stops the engine; otherwise it clears the overlay, resumes the music if sound is on and
	 * restarts the engine.
	 */
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// This local flag shadows the sound field, hence the use of this.flag below. It returns
		// true for back, so the key is consumed.
		boolean flag = true;
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (mEngine.isRunning()) {
				// The arguments are draw modal false, update modal true and touch modal true. The
				// game stays drawn under the pause image, while updates and touches go only to the
				// pause scene.
				scene.setChildScene(mPauseScene, false, true, true);
				mBack.pause();
				mEngine.stop();
			} else {
				scene.clearChildScene();
				// Music resumes only when sound is on, so a muted game stays silent after
				// unpausing.
				if (this.flag == 1) {
					mBack.resume();
				}
				mEngine.start();
			}
		} else {
			// Every other key, and back key-up events, go to the base activity's handling.
			flag = super.onKeyDown(pKeyCode, pEvent);
		}
		return flag;
	}

	/**
	 * Writes mScore unconditionally. Both callers first check that it beats loadHighScore, so a
	 * lower score never overwrites the best.
	 */
	public void saveHighScore() {
		SharedPreferences.Editor mScoreDbEditor = mScoreDb.edit();
		// commit writes the value synchronously before the activity finishes and GameOver starts.
		mScoreDbEditor.putInt(HIGHSCORE_LABEL, mScore);
		mScoreDbEditor.commit();
	}

	/**
	 * Returns 0 when nothing has been saved yet, so any positive score beats an empty record.
	 */
	public int loadHighScore() {
		return mScoreDb.getInt(HIGHSCORE_LABEL, 0);
	}

}
