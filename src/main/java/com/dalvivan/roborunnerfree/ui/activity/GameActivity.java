/*
 * Runs one level of the game on AndEngine, which calls onLoadEngine, onLoadResources, onLoadScene
 * and onLoadComplete in turn. These build the camera and engine, then the textures, fonts and
 * sound, then the scene, and finally start the music. A GamePresenter holds the game logic and
 * adds or removes entities and updates scores through the IGameActivityView methods here. A
 * GameMenuPresenter builds the pause, win and lost menus, which the IGameMenuActivityView
 * callbacks show as modal child scenes. The on-screen controls hang from the scene as a chain of
 * child scenes, rebuilt whenever a menu closes, and hardware keys and the activity lifecycle are
 * mapped onto pausing and the controls.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.content.Context;
import android.opengl.GLU;
import android.view.KeyEvent;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.GameMenuPresenter;
import com.dalvivan.roborunnerfree.presenter.GamePresenter;
import com.dalvivan.roborunnerfree.presenter.GroupLevelPresenter;
import com.dalvivan.roborunnerfree.presenter.component.MusicController;
import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameMenuActivityView;
import com.dalvivan.roborunnerfree.ui.control.BonusPointsControl;
import com.dalvivan.roborunnerfree.ui.control.MenuDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.MovementDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.PointsControl;
import com.dalvivan.roborunnerfree.ui.control.ShootDigitalControl;
import com.dalvivan.roborunnerfree.ui.helper.BackgroundTextureFactory;
import com.dalvivan.roborunnerfree.ui.helper.CameraSizeHelper;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.utility.LogGame;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IGameActivityView, IGameMenuActivityView, Scene.IOnSceneTouchListener{
	
	/**
	 * Menu identifiers numbered in sequence: continue 0, quit 1, ok 2, cancel 3, restart 4.
	 */
	protected static final int MENU_CONTINUE = 0;
	protected static final int MENU_QUIT = MENU_CONTINUE +1;
	protected static final int MENU_OK = MENU_CONTINUE + 2;
	protected static final int MENU_CANCEL = MENU_CONTINUE + 3;
	protected static final int MENU_RESTART = MENU_CONTINUE + 4;

	private ZoomCamera mCamera;
	
	private Scene mScene;
	private Font mFont1;
	private Font mFont2;
	
	private BonusPointsControl mBonusPointsControl;
	private PointsControl mPointsControl;
	private MovementDigitalControl mMovementDigitalControl;
	private ShootDigitalControl mShootDigitalControl;
	private MenuDigitalControl mMenuDigitalControl;
	
	private GameMenuPresenter mMenuPresenter;
	private GamePresenter mGamePresenter;
	private GameplayTextureFactory mGameplayTextureFactory;
	private BackgroundTextureFactory mBackgroundFactory;
	
	private MusicController mMusicController;
	private SoundController mSoundController;
	private DisplayHelper mDisplayHelper;


	private int mLevel;
	private int mGroup;
	/**
	 * Set when the level-won menu shows and cleared on restart. While it is true, Back, Menu and
	 * Home no longer toggle the pause menu.
	 */
	private boolean mLevelWin = false; 
	/**
	 * Rank of the current group, read from GroupLevelPresenter in initLevel and passed to both win
	 * menus.
	 */
	private int mCurrentRank = 0;
	
	/**
	 * True only after finishGameActivity closes the screen, so that onPause saves the game instead
	 * of pausing it.
	 */
	private boolean mReqularExit = false;
	
	@Override
	public void onResumeGame() {
		// Each storage singleton is obtained again with the application context whenever the game
		// resumes.
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());
	}
	
	@Override
	public Engine onLoadEngine() {
		System.gc();
		
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());
		
        this.mDisplayHelper = new DisplayHelper(getWindowManager().getDefaultDisplay());
        // The camera rectangle is derived from the display, and its width and height also fix the
        // engine's resolution ratio below.
        CameraSizeHelper.CameraSize cameraSize = CameraSizeHelper.getGameraSize(mDisplayHelper);
        
		this.mCamera = new ZoomCamera(cameraSize.getX(), cameraSize.getY(), cameraSize.getWidth(), cameraSize.getHeight()) {
			@Override
			public void onApplySceneMatrix(GL10 pGL) {
				// Replaces the default projection. Bottom is maxY and top is minY, so y grows
				// downward, and each bound is truncated to an int; for example, 479.6 becomes 479.
				GLHelper.setProjectionIdentityMatrix(pGL);
				GLU.gluOrtho2D(pGL, (int)this.getMinX(), (int)this.getMaxX(), (int)this.getMaxY(), (int)this.getMinY());
			}
		};
		// The bounds equal the camera's own rectangle, so with bounds enabled the camera cannot
		// pan or zoom out past it.
		this.mCamera.setBounds(cameraSize.getX(), cameraSize.getX()+cameraSize.getWidth(), cameraSize.getY(), cameraSize.getY() + cameraSize.getHeight());
		this.mCamera.setBoundsEnabled(true);
		
		final EngineOptions engineOptions = new EngineOptions(
				true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(cameraSize.getWidth(), cameraSize.getHeight()),
				this.mCamera)
				.setNeedsMusic(true)
				.setNeedsMusic(true)
				.setNeedsSound(true);

		final Engine engine = new Engine(engineOptions);
		
		try {
			// When multitouch is unsupported or the check throws, the engine keeps its default
			// single-touch controller.
			if(MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {
		}
		return engine;
	}

	@Override
	public void onLoadResources() {
		// Must run first, because the background textures and the font color below depend on
		// mGroup and mLevel.
		initLevel();
		
		mGameplayTextureFactory = GameplayTextureFactory.getInstance();
		// Any control type above 0 counts as set and is passed on to the texture loader.
		boolean isControlTypeSet = SettingsStorage.getInstance().getSettingsModel().getControlType() > 0;
		mGameplayTextureFactory.loadTextures(this.mEngine, this, mDisplayHelper, isControlTypeSet);
		
		mBackgroundFactory = new BackgroundTextureFactory();
		mBackgroundFactory.loadTextures(this.mEngine, this, mGroup, mLevel, mDisplayHelper);
		
		FontFactory.setAssetBasePath("font/");
		// Two fonts sit on separate textures: mFont1, colored by group, serves the in-game score
		// controls, and mFont2 serves the menus.
		this.mFont1 = FontFactory.createFromAsset(mGameplayTextureFactory.getFontTexture1(), this, "LiquidCrystal-Normal.otf", Constants.UILayer.GAME_CONTROL_FONT_SIZE(), true, getFontColor());
		this.mFont2 = FontFactory.createFromAsset(mGameplayTextureFactory.getFontTexture2(), this, "LiquidCrystal-Normal.otf", Constants.UILayer.GameMenu.GAME_MENU_FONT_SIZE(), true, this.getResources().getColor(R.drawable.color_final_score));
		this.mEngine.getFontManager().loadFont(mFont1);
		this.mEngine.getFontManager().loadFont(mFont2);
		
		this.mSoundController = new SoundController(mEngine.getSoundManager(), this, SettingsStorage.getInstance().getSettingsModel().getSound());
		this.mMusicController = new MusicController(mEngine.getMusicManager(), this, SettingsStorage.getInstance().getSettingsModel().getMusic());
	}
	
	/**
	 * Maps groups 1 to 3 to their score color resources. Any other group leaves the color at 0.
	 */
	private int getFontColor() {
		int fontColor = 0;
		switch (mGroup) {
		case 1:
			fontColor = this.getResources().getColor(R.drawable.color_score_group1);
			break;
		case 2:
			fontColor = this.getResources().getColor(R.drawable.color_score_group2);
			break;
		case 3:
			fontColor = this.getResources().getColor(R.drawable.color_score_group3);
			break;
		}
		return fontColor;
	}

	@Override
	public Scene onLoadScene() {
		this.mScene = new Scene();
		
		//Inicjalizacja logiki gry
		try {
			// Built after onLoadResources, so the sound and music controllers and the level
			// numbers it receives are already set.
			this.mGamePresenter = new GamePresenter(this, mSoundController, mMusicController, mEngine.getTextureManager(), this, mLevel, mGroup, mDisplayHelper);
		} catch (GameException e) {
			LogGame.error("new GamePresenter", e);
			e.printStackTrace();
			// A level that cannot be played closes this screen; the calls below need a presenter.
			finish();
			return this.mScene;
		}
		this.mMenuPresenter = new GameMenuPresenter(this.mCamera, this, mLevel, mGroup, mSoundController);
		this.mCamera.setZoomFactor(1.0f);
		
		// Tile layers get z indices from 0 upward, below the +1000 added to entities in
		// attachChild. sortChildren then orders the scene by these indices.
		bindToLayersToScene();
		this.mScene.setOnAreaTouchTraversalFrontToBack();
		this.mScene.sortChildren();
		
		setControls();
		
		this.mGamePresenter.initControls();
		
		//Dodanie handlerow czasowych do tworzenia klockow i bonusow
		this.mScene.registerUpdateHandler(new TimerHandler(Constants.UILayer.GLOBAL_BRICK_UPDATE_SPEED, true, this.mGamePresenter.getBrickTimerCallback()));
		// Both timers auto-reset, so the brick and bonus callbacks fire again at each fixed
		// interval rather than once.
		this.mScene.registerUpdateHandler(new TimerHandler(Constants.UILayer.GLOBAL_BONUS_UPDATE_SPEED, true, this.mGamePresenter.getBonusTimerCallback()));
		
		// A touch area registered through registerTouch receives the rest of a gesture that starts
		// on it. The scene listener sees the other touches.
		this.mScene.setTouchAreaBindingEnabled(true);
		this.mScene.setOnSceneTouchListener(this);
		
		return this.mScene;
	}
	
	/**
	 * Defaults to group 1, level 1 when the intent carries no extras. Extras that lack either key
	 * give 0 for that value.
	 */
	private void initLevel() {
		mLevel = 1;
		mGroup = 1;
		if(getIntent().getExtras() != null) {
			mLevel = getIntent().getExtras().getInt("level");
			mGroup = getIntent().getExtras().getInt("group");
		}
		mCurrentRank = GroupLevelPresenter.getRank(mGroup);
		LogGame.info("Level=" + mLevel);
		LogGame.info("Group=" + mGroup);
	}

	@Override
	public void onLoadComplete() {
		this.mMusicController.playBackgroundMusic();
	}
	

	/* IGameActivityView ********************************************************************************************/
	
	@Override
	public void attachChild(final IEntity pEntity) {
		// Adds 1000 to the entity's z index so that it sorts above the tile layers, which use 0,
		// 1, 2 and so on; an entity at z 5 ends up at 1005.
		pEntity.setZIndex(pEntity.getZIndex() + 1000);
		this.mScene.attachChild(pEntity);
	}
	
	@Override
	public void detachChild(final IEntity pEntity) {
		// Removal is deferred to the engine's update thread so that the scene's child list is not
		// changed while the engine iterates it.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mScene.detachChild(pEntity);
			}
		});
	}
	
	@Override
	public void updateBonusPoints(String pValue) {
		mBonusPointsControl.setText(pValue);
	}
	
	@Override
	public void updatePoints(String pValue) {
		mPointsControl.setText(pValue);
	}
	
	@Override
	public void finishGameActivity() {
		// Marks the exit as regular before finish, so onPause saves instead of opening the pause
		// menu.
		mReqularExit = true;
		finish();
	}
	
	@Override
	public Context getCurrentCohtext() {
		return this;
	}
	
	@Override
	public void registerTouch(Scene.ITouchArea pTouchArea) {
		mScene.registerTouchArea(pTouchArea);
	}


	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Once the level is passed or failed, or failed to load, keys get default handling; for
		// example, Back closes the activity.
		if(this.mGamePresenter == null || this.mGamePresenter.isLevelPassedOrFailed()) {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		
		// Back or Menu toggles the pause menu and is consumed, so Back does not close the game
		// mid-level.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(!mLevelWin) {
				onPauseInvoke();
			}
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_HOME && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(!mLevelWin) {
				onPauseInvoke();
			}
			return super.onKeyDown(pKeyCode, pEvent);
		} 
		else if(pKeyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			// The controls stay null until setControls runs in onLoadScene.
			if(mMovementDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mMovementDigitalControl.stop();
				} else {
					mMovementDigitalControl.stop();
				}
			}
			return true;
		} 
		else if(pKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			if(mMovementDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mMovementDigitalControl.left();
				} else {
					mMovementDigitalControl.stop();
				}
			}
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if(mMovementDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mMovementDigitalControl.right();
				} else {
					mMovementDigitalControl.stop();
				}
			}
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if(mMovementDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mMovementDigitalControl.down();
				} else {
					mMovementDigitalControl.stop();
				}
			}
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if(mMovementDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mMovementDigitalControl.up();
				} else {
					mMovementDigitalControl.stop();
				}
			}
			return true;
		} 
		else if(pKeyCode == KeyEvent.KEYCODE_A) {
			if(mShootDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mShootDigitalControl.left();
				} else {
					mShootDigitalControl.stop();
				}
			}
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_S) {
			if(mShootDigitalControl != null) {
				if(pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					mShootDigitalControl.right();
				} else {
					mShootDigitalControl.stop();
				}
			}
			return true;
		} 
		else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	

	@Override
	protected void onPause() {
		if(mGamePresenter == null) {
			// the level failed to load and the screen is closing
		} else if(mReqularExit) {
			mGamePresenter.save();
		} else if(!this.mGamePresenter.isLevelPassedOrFailed() && !this.mGamePresenter.isPaused()) {
			onPauseInvoke();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The update handlers are cleared before the textures and the presenter are unloaded.
		mEngine.clearUpdateHandlers();
		GameplayTextureFactory.unload();
		if(mGamePresenter != null) {
			mGamePresenter.unload();
		}
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public void onPauseInvoke() {
		// Toggles the pause. Pausing shows the paused menu with the current points, and unpausing
		// goes through onContinueInvoke.
		this.mGamePresenter.setPaused(!this.mGamePresenter.isPaused());
		if(this.mGamePresenter.isPaused()) {
			this.mMusicController.pause();
			this.mSoundController.pause();
			this.mMenuPresenter.createPausedScene(this.mFont2, this.getResources(), this.mGamePresenter.getPoints(), true);
			// With these flags the game scene keeps drawing behind the menu but stops updating and
			// receiving touches while the menu is shown.
			this.mScene.setChildScene(this.mMenuPresenter.getScene(), false, true, true);
		} else {
			onContinueInvoke();
		}
	}
	
	@Override
	public void onContinueInvoke() {
		this.mGamePresenter.setPaused(false);
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Menu cleanup is queued to the update thread, like detachChild.
				mMenuPresenter.cleanScene();
			}
		});
		// Clearing the child scene also drops the control chain, which hung from the same slot, so
		// bindControls must attach it again.
		this.mScene.clearChildScene();
		bindControls();
		this.mMusicController.playBackgroundMusic();
	}
	
	@Override
	public void onRestartInvoke() {
		mLevelWin = false;
		// Resets the level in the presenter, then reloads the music track and restarts it.
		this.mGamePresenter.restartLevel();
		mMusicController.loadMusicTrack();
		this.mMusicController.playBackgroundMusic();
	}
	
	@Override
	public void showWinLevelMenu() {
		// Set so that the key handlers stop toggling the pause menu over the win menu.
		mLevelWin = true;
		this.mMusicController.pause();
		this.mSoundController.pause();
		this.mGamePresenter.setPaused(true);
		this.mMenuPresenter.createWinLevelScene(this.mFont2, this.getResources(), this.mGamePresenter.getPoints(), mCurrentRank);
		this.mScene.setChildScene(this.mMenuPresenter.getScene(), false, true, true);
	}
	
	@Override
	public void showLostMenu() {
		this.mMusicController.pause();
		this.mSoundController.pause();
		this.mGamePresenter.setPaused(true);
		this.mMenuPresenter.createLostLevelScene(this.mFont2, this.getResources(), this.mGamePresenter.getPoints());
		this.mScene.setChildScene(this.mMenuPresenter.getScene(), false, true, true);
	}
	
	@Override
	public void showWinGameMenu() {
		this.mMusicController.pause();
		this.mSoundController.pause();
		this.mGamePresenter.setPaused(true);
		this.mMenuPresenter.createWinGameScene(this.mFont2, this.getResources(), this.mGamePresenter.getPoints(), mCurrentRank);
		this.mScene.setChildScene(this.mMenuPresenter.getScene(), false, true, true);
		
	}

	/**
	 * Controls
	 */
	
	private void setControls() {
		
		mMovementDigitalControl = new MovementDigitalControl(mCamera, mGameplayTextureFactory, this.mGamePresenter.getControlMoveHandler(), mDisplayHelper, this.mGamePresenter.getSettingsManager());
		mShootDigitalControl = new ShootDigitalControl(mCamera, mGameplayTextureFactory, this.mGamePresenter.getControlShootHandler(), this.mDisplayHelper, this.mGamePresenter.getSettingsManager());
		mMenuDigitalControl = new MenuDigitalControl(this, mCamera, mGameplayTextureFactory, mDisplayHelper);
		// The points control is offset by the scaled width of the menu control's base, while the
		// bonus control uses offset 0.
		float offset = mMenuDigitalControl.getDigitalOnScreenControl().getControlBase().getWidthScaled();
		mBonusPointsControl = new BonusPointsControl(mCamera, mDisplayHelper, mFont1, mGameplayTextureFactory.getFontTexture1(), 0);
		mPointsControl = new PointsControl(mCamera, mDisplayHelper, mFont1, mGameplayTextureFactory.getFontTexture2(), offset);
		
		bindControls();
	}
	
	private void bindControls() {
		// Each control is the child scene of the one before it: movement, then shoot, then the
		// menu and score as the settings allow. A scene holds a single child scene, so showing a
		// menu replaces the whole chain.
		mScene.setChildScene(mMovementDigitalControl.getDigitalOnScreenControl());
		mMovementDigitalControl.getDigitalOnScreenControl().setChildScene(mShootDigitalControl.getDigitalOnScreenControl());
		
		boolean displayMenu = SettingsStorage.getInstance().getSettingsModel().isDisplayMenu();
		boolean displayScore = SettingsStorage.getInstance().getSettingsModel().isDisplayScore();
		boolean displayPoints = false;
		
		// With both menu and score enabled, the chain runs shoot, menu, then bonus points. With
		// only one enabled, that control follows shoot directly. With neither, the chain ends at
		// shoot.
		if(displayMenu && displayScore) {
			mShootDigitalControl.getDigitalOnScreenControl().setChildScene(mMenuDigitalControl.getDigitalOnScreenControl());
			mMenuDigitalControl.getDigitalOnScreenControl().setChildScene(mBonusPointsControl.getControl());
			if(displayPoints) {
				mBonusPointsControl.getControl().setChildScene(mPointsControl.getControl());
			}
		}  else if(displayMenu) {
			mShootDigitalControl.getDigitalOnScreenControl().setChildScene(mMenuDigitalControl.getDigitalOnScreenControl());
		} else if(displayScore){
			mShootDigitalControl.getDigitalOnScreenControl().setChildScene(mBonusPointsControl.getControl());
			if(displayPoints) {
				mBonusPointsControl.getControl().setChildScene(mPointsControl.getControl());
			}
		}
	}
	
	/**
	 * Background 
	 */

	private void bindToLayersToScene() {
		// The background sprite uses the texture loaded for this group and level in
		// onLoadResources.
		final Sprite spriteBackground = new Sprite(0, 0, mBackgroundFactory.getBackgroundTextureRegion());
		final SpriteBackground background = new SpriteBackground(spriteBackground);
		mScene.setBackground(background);
		
		ArrayList<TMXLayer> tmxLayers = mGamePresenter.getWorldLayers();
		int index = 0;
		for(TMXLayer tmxLayer : tmxLayers) {
			// Layers take the presenter's list order as their z order, so the first gets 0 and
			// draws lowest.
			tmxLayer.setZIndex(index);
			mScene.attachChild(tmxLayer);
			index++;
		}
	}

	
	/**
	 * OnSceneTouchListener
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			
		} else if(pSceneTouchEvent.isActionUp()) {
		}
		// Returning false leaves scene touches unconsumed, and neither action branch does
		// anything.
		return false;
	}



}
