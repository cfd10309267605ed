/*
 * Shows the logo on a black AndEngine scene: it fades the logo in for half a second, holds it for
 * one second and fades it out for half a second, then opens SplashStartActivity and finishes
 * itself. AndEngine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, so the display helper and camera exist before the texture loads, and the texture is
 * loaded before the sprite uses it. The fade-in's finish listener registers the one-second timer,
 * the timer's callback starts the fade-out, and the fade-out's finish listener moves on. The back
 * key is swallowed so this chain always runs to the end.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.content.Intent;
import android.opengl.GLES10;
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
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class LogoStartActivity extends BaseGameActivity {

	protected Camera mCamera;
	protected Scene mMainScene;
	private BitmapTextureAtlas mTexture;
	private TextureRegion mSplashTextureRegion;
	private Sprite mSplashSprite;

	@Override
	protected void onDestroy() {
		mCamera = null;
		mMainScene = null;
		mTexture = null;
		mSplashTextureRegion = null;
		mSplashSprite = null;
		super.onDestroy();
	}

	@Override
	public Engine onLoadEngine() {
		DisplayHelper helper = new DisplayHelper(this.getWindowManager().getDefaultDisplay());
		// Stored in a shared static before the SPLASH_CAMERA_* calls below.
		Constants.mDisplayHelper = helper;
		
		this.mCamera = new Camera(0, 0, Constants.UILayer.SPLASH_CAMERA_WIDTH(),
				Constants.UILayer.SPLASH_CAMERA_HEIGHT());

		// true asks for full screen; RatioResolutionPolicy keeps the camera's aspect ratio, so the
		// view may be letterboxed on screens with a different ratio.
		EngineOptions options = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						Constants.UILayer.SPLASH_CAMERA_WIDTH(),
						Constants.UILayer.SPLASH_CAMERA_HEIGHT()), mCamera);
		// Touch events are handled on the update thread, the same thread that runs the modifiers
		// and the timer.
		options.getTouchOptions().setRunOnUpdateThread(true);

		return new Engine(options);
	}

	@Override
	public void onLoadResources() {
		// The logo is placed at the atlas origin, so it has to fit within 2048 by 1024 pixels.
		this.mTexture = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The game's texture factories leave their base path set; this path is a full one.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		this.mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mTexture, this, "gfx/32/logo.png", 0, 0);

		// The atlas cannot be drawn until the texture manager has loaded it.
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.mMainScene = new Scene();
		this.mMainScene.setBackground(new ColorBackground(0.0f, 0.0f, 0.0f));

		this.mSplashSprite = new Sprite(0, 0, this.mSplashTextureRegion);

		mMainScene.attachChild(mSplashSprite);

		FadeInModifier prFadeInModifier = new FadeInModifier(0.5f,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							final IModifier<IEntity> pModifier,
							final IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pModifier,
							final IEntity pItem) {
						createSpriteSpawnTimeHandler();
					}
				}, EaseLinear.getInstance());

		// Standard alpha blending, so the fade modifiers' alpha changes show on screen.
		mSplashSprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		mSplashSprite.registerEntityModifier(prFadeInModifier);

		return mMainScene;
	}

	@Override
	public void runOnUpdateThread(Runnable pRunnable) {
		super.runOnUpdateThread(pRunnable);
	}

	@Override
	public void onLoadComplete() {

	}

	private void createSpriteSpawnTimeHandler() {
		// A TimerHandler built this way fires once, one second after the fade-in ends.
		getEngine().registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				FadeOutModifier prFadeOutModifier = new FadeOutModifier(0.5f,
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									final IModifier<IEntity> pModifier,
									final IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									final IModifier<IEntity> pModifier,
									final IEntity pItem) {

								Intent intent = new Intent(LogoStartActivity.this,
										SplashStartActivity.class);
								LogoStartActivity.this.startActivity(intent);
								// finish removes the logo activity, so pressing back on the next
								// screen does not return here.
								LogoStartActivity.this.finish();
							}
						}, EaseLinear.getInstance());

				mSplashSprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
						GLES10.GL_ONE_MINUS_SRC_ALPHA);
				mSplashSprite.registerEntityModifier(prFadeOutModifier);

			}
		}));
	}
	
	 @Override
     public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
             // Returning true consumes the back key, so the logo sequence cannot be cut short;
             // other keys get the default handling.
             if(pKeyCode == KeyEvent.KEYCODE_BACK) {
                     return true;
             }
             return super.onKeyDown(pKeyCode, pEvent);
     }

	@Override
	protected void onPause() {
		super.onPause();
	}
}
