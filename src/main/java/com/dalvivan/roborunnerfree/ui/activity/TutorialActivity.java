/*
 * Shows one tutorial image centered on a black landscape scene, then hands over to GameActivity.
 * BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in that order: the camera
 * is sized, the image is loaded into an atlas, and a touchable sprite is built and faded in over
 * half a second. The first touch-down waits one second, fades the image out over half a second,
 * starts GameActivity with the received level and group, and finishes. The back key is swallowed,
 * so only a touch leaves this screen.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.content.Intent;
import android.opengl.GLES20;
import android.view.KeyEvent;

import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.utility.Constants;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class TutorialActivity extends BaseGameActivity {
	// ===========================================================
	// Fields
	// ===========================================================
	private int mLevel;
	/**
	 * Level and group are read from the launching intent in onLoadScene and passed unchanged to
	 * GameActivity as the same extras.
	 */
	private int mGroup;
	/**
	 * Set on the first touch-down and never cleared, so the fade out and the start of GameActivity
	 * happen at most once.
	 */
	private boolean mFadeOutStarted = false;

	protected Camera mCamera;
	protected Scene mMainScene;
	private BitmapTextureAtlas mTexture;
	private TextureRegion mTutorialTextureRegion;
	protected MenuScene mMenuScene;
	private Sprite mTutorial;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	protected void onDestroy() {
		this.mCamera = null;
		this.mMainScene = null;
		this.mTexture = null;
		this.mTutorialTextureRegion = null;
		this.mMenuScene = null;
		this.mTutorial = null;

		super.onDestroy();
	}

	@Override
	public Engine onLoadEngine() {
		DisplayHelper displayHelper = new DisplayHelper(getWindowManager().getDefaultDisplay());
		// Stores the helper in a static field of Constants, before the tutorial camera width and
		// height are read from Constants.UILayer.
		Constants.mDisplayHelper = displayHelper;
		this.mCamera = new Camera(0, 0, Constants.UILayer.TUTORIAL_CAMERA_WIDTH(),
				Constants.UILayer.TUTORIAL_CAMERA_HEIGHT());

		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
				Constants.UILayer.TUTORIAL_CAMERA_WIDTH(), Constants.UILayer.TUTORIAL_CAMERA_HEIGHT()), this.mCamera);

		// Touch events are delivered on the engine's update thread, which also runs entity
		// modifiers and timer handlers, so mFadeOutStarted is read and written from one thread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		this.mTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The game's texture factories leave their base path set; this path is a full one.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		this.mTutorialTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this,
				"gfx/32/tutorial.png", 0, 0);

		// The atlas must be loaded by the texture manager before the sprite built in onLoadScene
		// can draw its region.
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
	}

	@SuppressWarnings("static-access")
	@Override
	public Scene onLoadScene() {
		this.mMainScene = new Scene(1);
		this.mMainScene.setBackground(new ColorBackground(0, 0, 0));

		// Centers the image in the camera; for example, a camera 800 wide and a region 512 wide
		// give x = (800 - 512) / 2 = 144, and a region wider than the camera gives a negative
		// offset.
		final float xBackground = (this.mCamera.getWidth() - this.mTutorialTextureRegion.getWidth()) / 2;
		final float yBackground = (this.mCamera.getHeight() - this.mTutorialTextureRegion.getHeight()) / 2;

		this.mTutorial = new Sprite(xBackground, yBackground, this.mTutorialTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && !mFadeOutStarted) {
					mFadeOutStarted = true;
					createFadeOutModifier();
				}
				// Every touch on the image is consumed, but only the first down action starts the
				// fade out, so the game screen is started once.
				return true;
			}
		};

		this.mMainScene.attachChild(mTutorial);
		// Registering the sprite as a touch area routes touches to onAreaTouched; attaching it
		// only draws it.
		this.mMainScene.registerTouchArea(mTutorial);

		// These defaults apply when the intent carries no extras; if extras exist but lack a key,
		// Bundle.getInt returns 0 for it.
		mLevel = 1;
		mGroup = 1;
		if (getIntent().getExtras() != null) {
			mLevel = getIntent().getExtras().getInt("level");
			mGroup = getIntent().getExtras().getInt("group");
		}

		// Fades the sprite in over 0.5 seconds with linear easing, and calls
		// createSpriteSpawnTimeHandler when the fade ends.
		final IEntityModifier prFadeInModifier = new FadeInModifier(0.5F,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					}

					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
						createSpriteSpawnTimeHandler();
					}
				}, EaseLinear.getInstance());

		mTutorial.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTutorial.registerEntityModifier(prFadeInModifier);

		return this.mMainScene;
	}

	@Override
	public void runOnUpdateThread(Runnable pRunnable) {
		super.runOnUpdateThread(pRunnable);
	}

	@Override
	public void onLoadComplete() {
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void createSpriteSpawnTimeHandler() {

	}

	/**
	 * Registers a one-second engine timer; when it fires, a 0.5 second linear fade out starts, so
	 * the game starts about 1.5 seconds after the touch.
	 */
	private void createFadeOutModifier() {

		getEngine().registerUpdateHandler(new TimerHandler(1.0F, new ITimerCallback() {
			@SuppressWarnings("static-access")
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				final IEntityModifier prFadeOutModifier = new FadeOutModifier(0.5F,
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
								// The level and group go out under the same keys they were read
								// from, so GameActivity receives what the tutorial was given.
								Intent intent = new Intent(TutorialActivity.this, GameActivity.class);
								intent.putExtra("level", mLevel);
								intent.putExtra("group", mGroup);
								startActivity(intent);

								finish();
							}
						}, EaseLinear.getInstance());

				mTutorial.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				mTutorial.registerEntityModifier(prFadeOutModifier);
			}
		}));
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Consuming the back key keeps the player on the tutorial until it is touched; every other
		// key goes to the base class.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
