/*
 * Shows a splash image with AndEngine and then moves on to the main menu. onLoadEngine creates the
 * shared DisplayHelper and a camera of the splash size, onLoadResources loads the splash texture,
 * and onLoadScene puts the sprite on a black scene and starts a half-second fade-in. When the
 * fade-in ends, a one-second timer starts a half-second fade-out, and when that ends MenuActivity
 * is started and this activity finishes, about two seconds in all. The back key is swallowed so
 * that this sequence cannot be cut short.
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
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class SplashStartActivity extends BaseGameActivity{
	protected Camera mCamera;
	protected Scene mMainScene;

	private BitmapTextureAtlas mTexture;
	private TextureRegion mSplashTextureRegion;
	private Sprite mSplashSprite;
	
	protected void onDestroy(){		 
		mCamera = null;
		mMainScene = null;
		mTexture = null;
		mSplashTextureRegion = null;
		mSplashSprite = null;
		super.onDestroy();
	 }
	
	public Engine onLoadEngine() {
		DisplayHelper displayHelper = new DisplayHelper(getWindowManager()
				.getDefaultDisplay());
		// A static that other code reads through Constants; it is set here before the camera-size
		// getters are called.
		Constants.mDisplayHelper = displayHelper;
		mCamera = new Camera(0, 0, Constants.UILayer.SPLASH_CAMERA_WIDTH(),
				Constants.UILayer.SPLASH_CAMERA_HEIGHT());
		
		// The arguments are fullscreen, landscape, and a RatioResolutionPolicy that keeps the
		// camera's width-to-height ratio on any screen.
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						Constants.UILayer.SPLASH_CAMERA_WIDTH(),
						Constants.UILayer.SPLASH_CAMERA_HEIGHT()), mCamera);
		// Touch events are handled on the engine's update thread rather than the UI thread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	public void onLoadResources() {
		// The 2048 by 1024 atlas holds only the splash image, which is placed at its top-left
		// corner (0, 0).
		mTexture = new BitmapTextureAtlas(2048, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The game's texture factories leave their base path set; this path is a full one.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		this.mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mTexture, this,
						"gfx/32/splashscreen.png", 0, 0);
		// The region exists only as coordinates until the atlas is loaded into the texture
		// manager.
		mEngine.getTextureManager().loadTexture(this.mTexture);
	}

	public Scene onLoadScene() {
		mMainScene = new Scene();
		mMainScene.setBackground(new ColorBackground(0, 0, 0));		
		mSplashSprite = new Sprite( 0, 0, this.mSplashTextureRegion );
		
		mMainScene.attachChild(mSplashSprite);
		
		// Only the end of the fade-in matters; it starts the timer stage, and the start callback
		// is left empty.
		FadeInModifier prFadeInModifier = new FadeInModifier( 0.5f, 
				new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createSpriteSpawnTimeHandler();
			}
		}, EaseLinear.getInstance() );
		
		// Standard alpha blending makes the sprite's changing alpha visible as a fade against the
		// black background.
		mSplashSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mSplashSprite.registerEntityModifier(prFadeInModifier);
		
		return mMainScene;
	}

	public void onLoadComplete() {

	}

	@Override
	public void runOnUpdateThread(Runnable pRunnable) {
		super.runOnUpdateThread(pRunnable);
	}
	
	private void createSpriteSpawnTimeHandler() {
	    // The one-second pause begins only after the fade-in has completed, and the fade-out is
	    // built only when the timer fires.
	    this.getEngine().registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {                                                
	              @Override
	              public void onTimePassed(final TimerHandler pTimerHandler) {
	            	  FadeOutModifier prFadeOutModifier = new FadeOutModifier( 0.5f, 
	        				new IEntityModifier.IEntityModifierListener() {
	        			@Override
	        			public void onModifierStarted(IModifier<IEntity> pModifier,
	        					IEntity pItem) {
	        				
	        			}

	        			@Override
	        			public void onModifierFinished(IModifier<IEntity> pModifier,
	        					IEntity pItem) {
	        				// The menu is started first and finish then removes the splash screen,
	        				// so back from the menu does not return here.
	        				Intent intent = new  Intent(SplashStartActivity.this, MenuActivity.class);	        			
	        	        	startActivity(intent);
	        				finish();
	        			}
	        		}, EaseLinear.getInstance() );
	        		
	        		mSplashSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	        		mSplashSprite.registerEntityModifier(prFadeOutModifier);
	    		}}));
	  }
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		/* Don't allow the user to leave the splash screen by pressing the back button. */
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		// Every key other than back keeps its default handling.
		return super.onKeyDown(pKeyCode, pEvent);

	}	

	@Override
	protected void onPause() {		
		super.onPause();
	}
}
