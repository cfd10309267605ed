/*
 * Sets up and runs one playable level and bridges the game world to the game screen. The
 * constructor loads the TMX map for the group and level, copies the stored settings into a
 * per-game SettingsManager, and builds the world, entities, brick and bonus processors, control
 * handlers and level handler in dependency order. It then restores any saved game into the world.
 * The screen drives brick recovery and bonus countdown through the two timer callbacks, which do
 * nothing while mPaused is set. save() later writes the world back to SavedGameStorage.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.content.Context;

import com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces.ITMXTilesAndLayers;
import com.dalvivan.roborunnerfree.dependencyinjection.BusinessClassBuilder;
import com.dalvivan.roborunnerfree.dependencyinjection.DataAccessClassBuilder;
import com.dalvivan.roborunnerfree.presenter.component.MusicController;
import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.presenter.entity.DoorEntity;
import com.dalvivan.roborunnerfree.presenter.entity.EasyDoorEntity;
import com.dalvivan.roborunnerfree.presenter.entity.GuardEntity;
import com.dalvivan.roborunnerfree.presenter.entity.HeroEntity;
import com.dalvivan.roborunnerfree.presenter.entity.ScoreEntity;
import com.dalvivan.roborunnerfree.presenter.entity.TreasureEntity;
import com.dalvivan.roborunnerfree.presenter.interfaces.IControlMoveHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IControlShootHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.world.BrickProcessor;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.interfaces.IBonusPointsHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IBonusPointsProcessor;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickRecoveryHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardAI;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardEventHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IHeroEventHandler;
import com.dalvivan.roborunnerfree.world.interfaces.ILevelHandler;
import com.dalvivan.roborunnerfree.world.interfaces.ISerialization;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.interfaces.IWorldEventHandler;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.SavedGameModel;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.opengl.texture.TextureManager;

public class GamePresenter implements IBonusPointsHandler {
	/**
	 * Both callbacks are built in the constructor and handed to the screen through their getters;
	 * each tick does nothing while the game is paused.
	 */
	private ITimerCallback mBonusTimerCallback;
	private ITimerCallback mBrickTimerCallback;
	private IBonusPointsProcessor mBonusPointsProcessor;
	private BrickProcessor mBrickProcessor;

	/**
	 * Only setPaused changes this flag, and both timer callbacks read it.
	 */
	private boolean mPaused = false;

	private IControlMoveHandler mControlMoveHandler;
	private IControlShootHandler mControlShootHandler;
	private ITMXTilesAndLayers mTMXDataAccess;
	private IGameLocator mGameLocator;
	private IWorldEventHandler mWorldEvents;
	private ISerialization mWorldSerialization;
	private IGameWorld mGameWorld;
	private IGuardEventHandler mGuardEventHandler;
	private IHeroEventHandler mHeroEventHandler;
	private ITileHelper mTileHelper;
	private ILevelHandler mLevelHandler;
	private ScoreEntity mScoreEntity;
	private ArrayList<TreasureEntity> mTreasureEntityList;
	private ArrayList<DoorEntity> mDoorEntityList;
	private ArrayList<EasyDoorEntity> mEasyDoorEntityList;
	private HeroEntity mHeroEntity;
	private HeroModel mHeroModel;
	private ArrayList<GuardEntity> mGuardEntityList;
	private SettingsManager mSettingsManager;
	private SoundController mSoundController;
	private MusicController mMusicController;
	private IGameActivityView mGameActivityView;

	/**
	 * Order matters here: the settings manager must exist before the world, the entities
	 * (initPresenter) before the brick processor and the bonus processor, and everything the level
	 * handler uses before the saved game is restored.
	 */
	public GamePresenter(Context pContext, SoundController pSoundController, MusicController pMusicController, TextureManager pTextureManager, IGameActivityView pGameAvtivityView, int pLevel, int pGroup,
			DisplayHelper pDisplayHelper) throws GameException {
		mGameActivityView = pGameAvtivityView;
		mSoundController = pSoundController;
		mMusicController = pMusicController;

		// The map file name comes from getLevel, so group and level pick the TMX asset; it is
		// loaded before anything reads tiles or layers.
		mTMXDataAccess = DataAccessClassBuilder.getInstanceOfIGameplayTMXDataAccess(getLevel(pLevel, pGroup));
		mTMXDataAccess.load(pContext, pTextureManager);

		// Runs before the world is built because the world, the processors and the handlers all
		// receive mSettingsManager.
		initSettingsManager(pLevel, pGroup);

		mGameWorld = BusinessClassBuilder.getInstanceOfIGameWorld(mTMXDataAccess, mSettingsManager);
		mTileHelper = BusinessClassBuilder.getInstnceOfITileHelper(mTMXDataAccess);
		mGameLocator = BusinessClassBuilder.getInstanceOfIGameLocator(mGameWorld);
		mGuardEventHandler = BusinessClassBuilder.getInstanceOfGuardEvents();
		// Fills mHeroModel and every entity list, which initBrickController and the builders below
		// need.
		initPresenter(pLevel, pGroup);
		initBrickController();
		// Passes this presenter as the handler, so bonusPointsChanged refreshes the screen
		// whenever the processor changes the bonus points.
		mBonusPointsProcessor = BusinessClassBuilder.getInstnceOfIBonusPointsProcessor(mHeroModel, mSettingsManager, this);

		// The callback reads mBrickProcessor when it fires, not when it is created, so it sees the
		// processor built above.
		mBrickTimerCallback = new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (mPaused == false) {
					mBrickProcessor.processAllBricks();
				}
			}
		};

		mBonusTimerCallback = new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (mPaused == false) {
					mBonusPointsProcessor.process();
				}
			}
		};

		mWorldEvents = BusinessClassBuilder.getInstanceOfWorldEvents(mGameWorld, mBrickProcessor);

		// The world object itself must also implement ISerialization; otherwise this cast throws
		// ClassCastException.
		mWorldSerialization = (ISerialization) mGameWorld;

		mControlMoveHandler = BusinessClassBuilder.getInstanceOfontrolMoveHandler(mGameWorld, mGameLocator, mHeroEntity, mWorldEvents, mGameActivityView, mHeroModel, pSoundController,
				mSettingsManager);
		// The move handler must also implement IControlShootHandler, so one object serves both
		// kinds of input.
		mControlShootHandler = (IControlShootHandler) mControlMoveHandler;
		mLevelHandler = BusinessClassBuilder.getInstanceOfLevelHandler(mGameWorld, mHeroEntity, mTreasureEntityList, mDoorEntityList, mEasyDoorEntityList, mGuardEntityList, mGameActivityView,
				mHeroModel, pGameAvtivityView, pSoundController, pDisplayHelper, mSettingsManager, mBrickProcessor, mScoreEntity);
		// Restores a saved game, if there is one, after all entities and processors exist, because
		// the restore calls reload or changeState on each of them.
		reloadWorld();
		// Counted after reloadWorld so the hero event handler starts from the restored treasure
		// states rather than from the fresh map.
		int openedTreauseCount = 0;
		for (TreasureModel treasure : mGameWorld.getTreasures()) {
			// state 1 marks an opened treasure
			if (treasure.getState() == Constants.Model.TreasureState.OPENED) {
				openedTreauseCount++;
			}
		}
		// Built last and attached to the hero entity afterwards, because it needs the level
		// handler and the restored treasure count.
		mHeroEventHandler = BusinessClassBuilder.getInstanceOfHeroEvents(mGameWorld, mLevelHandler, mSettingsManager, openedTreauseCount);
		mHeroEntity.setHeroEventHandler(mHeroEventHandler);
	}

	public SettingsManager getSettingsManager() {
		return mSettingsManager;
	}

	/**
	 * Pushes the current points and bonus points into the view; after a restore these are the
	 * saved values.
	 */
	public void initControls() {
		mGameActivityView.updatePoints(String.valueOf(mHeroModel.getPoints()));
		mGameActivityView.updateBonusPoints(String.valueOf(mHeroModel.getBonusPoints()));
	}

	public IEntity getEntityToChase() {
		return mHeroEntity.getHeroSprite();
	}

	public IControlMoveHandler getControlMoveHandler() {
		return mControlMoveHandler;
	}

	public IControlShootHandler getControlShootHandler() {
		return mControlShootHandler;
	}

	/**
	 * Returns a list holding only the main layer, or an empty list if the data access has none.
	 */
	public ArrayList<TMXLayer> getWorldLayers() {
		ArrayList<TMXLayer> result = new ArrayList<TMXLayer>();
		TMXLayer layer = mTMXDataAccess.getMainLayer();
		if (layer != null) {
			result.add(layer);
		}
		return result;
	}

	public ITimerCallback getBrickTimerCallback() {
		return mBrickTimerCallback;
	}

	public ITimerCallback getBonusTimerCallback() {
		return mBonusTimerCallback;
	}

	public void unload() {
		mSoundController.unload();
		mMusicController.unload();
	}

	/**
	 * Both save() and this method treat a passed level and a failed level alike.
	 */
	public boolean isLevelPassedOrFailed() {
		return mLevelHandler.isLevelPassed() || mLevelHandler.isLevelFailed();
	}

	/**
	 * Starts from the stored record for this level and group, so fields not set below keep their
	 * stored values.
	 */
	public void save() {
		SavedGameModel savedGame = SavedGameStorage.getInstance().load(mHeroModel.getLevel(), mHeroModel.getGroup());
		// A finished level marks the slot as unavailable, so reloadWorld will not restore it the
		// next time the level opens.
		if (mLevelHandler.isLevelPassed() || mLevelHandler.isLevelFailed()) {
			savedGame.setLevel(mHeroModel.getLevel());
			savedGame.setGroup(mHeroModel.getGroup());
			savedGame.setAvailbale(false);
		} else {
			// Difficulty and speed come from the stored settings, not from this game's
			// SettingsManager copy.
			savedGame.setDifficulty(SettingsStorage.getInstance().getSettingsModel().getDifficulty());
			savedGame.setAvailbale(true);
			savedGame.setLevel(mHeroModel.getLevel());
			savedGame.setGroup(mHeroModel.getGroup());
			savedGame.setBonusPoints(mHeroModel.getBonusPoints());
			savedGame.setPoints(mHeroModel.getPoints());
			savedGame.setSpeed(SettingsStorage.getInstance().getSettingsModel().getSpeed());
			savedGame.setDynamicObjectData(mWorldSerialization.serealizeDynamicObjects());
			savedGame.setStaticObjectsData(mWorldSerialization.serealizeStaticObjects());
		}
		SavedGameStorage.getInstance().save(savedGame);
	}

	@Override
	public void bonusPointsChanged() {
		mGameActivityView.updateBonusPoints(String.valueOf(mHeroModel.getBonusPoints()));
	}

	/**
	 * The hero event handler is reset before the level handler restarts the level. This method
	 * leaves mPaused and the freeze state untouched.
	 */
	public void restartLevel() {
		mHeroEventHandler.reset();
		mLevelHandler.restartLevel();
		mHeroEntity.setPaused(false);
		for (GuardEntity guard : mGuardEntityList) {
			guard.setPaused(false);
		}
	}

	public boolean isPaused() {
		return mPaused;
	}

	/**
	 * mPaused gates the timer callbacks, while setPaused and freeze or unFreeze stop and resume
	 * the hero and each guard.
	 */
	public void setPaused(boolean pPaused) {
		mPaused = pPaused;
		mHeroEntity.setPaused(pPaused);
		if (pPaused) {
			mHeroEntity.freeze();
		} else {
			mHeroEntity.unFreeze();
		}
		for (GuardEntity guard : mGuardEntityList) {
			guard.setPaused(pPaused);
			if (pPaused) {
				guard.freeze();
			} else {
				guard.unFreeze();
			}
		}
	}

	public int getPoints() {
		return mHeroModel.getPoints();
	}

	/**
	 * Creates view entities for every model the world holds. The hero and guard sprites are
	 * attached to the view here, but treasures and doors get only entity objects.
	 */
	private void initPresenter(int pLevel, int pGroup) throws GameException {
		mHeroModel = mGameWorld.getHero();
		mHeroModel.setLevel(pLevel);
		mHeroModel.setGroup(pGroup);
		// Points start at zero and bonus points at the settings value; reloadWorld may overwrite
		// both from a saved game.
		mHeroModel.setPoints(0);
		mHeroModel.setBonusPoints(mSettingsManager.getBonusPoints());

		mHeroEntity = new HeroEntity(mHeroModel, mGameLocator, mSoundController);
		mGameActivityView.attachChild(mHeroEntity.getHeroSprite());

		mScoreEntity = new ScoreEntity(mGameActivityView);

		mTreasureEntityList = new ArrayList<TreasureEntity>();
		for (TreasureModel treasure : mGameWorld.getTreasures()) {
			mTreasureEntityList.add(new TreasureEntity(mTileHelper, treasure));
		}

		mDoorEntityList = new ArrayList<DoorEntity>();
		for (DoorModel door : mGameWorld.getDoors()) {
			mDoorEntityList.add(new DoorEntity(mTileHelper, door));
		}

		mEasyDoorEntityList = new ArrayList<EasyDoorEntity>();
		for (EasyDoorModel door : mGameWorld.getEasyDoors()) {
			mEasyDoorEntityList.add(new EasyDoorEntity(mTileHelper, door));
		}

		mGuardEntityList = new ArrayList<GuardEntity>();
		for (GuardModel guard : mGameWorld.getGuards()) {
			// An AI level matching none of the three cases leaves ai null, and the guard entity is
			// built with null.
			IGuardAI ai = null;
			// AI level: 0 basic, 1 normal, 2 advanced
			switch (guard.getAILevel()) {
			case Constants.Model.AI_LEVEL.BASIC:
				ai = BusinessClassBuilder.getInstanceBasicOfGuardAI(mGameWorld, guard);
				break;
			case Constants.Model.AI_LEVEL.NORMAL:
				ai = BusinessClassBuilder.getInstanceNormalOfGuardAI(mGameWorld, guard, mSettingsManager);
				break;
			case Constants.Model.AI_LEVEL.ADVANCED:
				ai = BusinessClassBuilder.getInstanceAdvancedOfGuardAI(mGameWorld, guard, mSettingsManager);
				break;
			}
			GuardEntity guardEntity = new GuardEntity(guard, mGameLocator, mGuardEventHandler, ai, mSoundController);
			mGuardEntityList.add(guardEntity);
			mGameActivityView.attachChild(guardEntity.getSprite());
		}
	}

	/**
	 * The hero and every guard are registered as brick recovery handlers, so initPresenter must
	 * run first or the guard list would be null.
	 */
	private void initBrickController() {
		ArrayList<IBrickRecoveryHandler> brickHandlers = new ArrayList<IBrickRecoveryHandler>();
		brickHandlers.add(mHeroEntity);
		for (GuardEntity guardEntity : mGuardEntityList) {
			brickHandlers.add(guardEntity);
		}
		mBrickProcessor = new BrickProcessor(mGameWorld, brickHandlers, mSettingsManager, mTileHelper);
	}

	/**
	 * For example, group 2 and level 5 give the LEVEL() prefix followed by "_2_5.tmx".
	 */
	private String getLevel(int pLevel, int pGroup) {
		return Constants.TMX.FileName.LEVEL() + "_" + pGroup + "_" + pLevel + ".tmx";
	}

	private void reloadWorld() {
		// The saved game is looked up by the level and group that initPresenter stored on the hero
		// model.
		SavedGameModel savedGame = SavedGameStorage.getInstance().load(mHeroModel.getLevel(), mHeroModel.getGroup());
		if (savedGame.isAvailbale()) {
			// Static objects are deserialized before dynamic ones. Each entity then re-reads its
			// model, so the sprites match the restored state.
			try {
				mWorldSerialization.deserializeStaticObject(savedGame.getStaticObjectsData());
				mWorldSerialization.deserializeDynamicObject(savedGame.getDynamicObjectData());

				mHeroModel.setPoints(savedGame.getPoints());
				mHeroModel.setBonusPoints(savedGame.getBonusPoints());

				mHeroEntity.reload();
				for (GuardEntity guard : mGuardEntityList) {
					guard.reload();
				}
				for (TreasureEntity treasure : mTreasureEntityList) {
					treasure.changeState();
				}
				mBrickProcessor.reloadBricks();
				for (DoorEntity doorEntity : mDoorEntityList) {
					doorEntity.changeState();
				}
				for (EasyDoorEntity doorEntity : mEasyDoorEntityList) {
					doorEntity.changeState();
				}
			} catch (Exception e) {
				// If any step of the restore throws, the slot is cleared and saved as unavailable,
				// and the activity is asked to finish.
				savedGame.setAvailbale(false);
				savedGame.setDynamicObjectData("");
				savedGame.setStaticObjectsData("");
				SavedGameStorage.getInstance().save(savedGame);
				mGameActivityView.finishGameActivity();
			}
		}
	}

	/**
	 * The settings are copied into a new SettingsModel, so the game gets its own instance rather
	 * than the one SettingsStorage holds.
	 */
	private void initSettingsManager(int pLevel, int pGroup) {
		SettingsModel model = new SettingsModel();
		model.copy(SettingsStorage.getInstance().getSettingsModel());
		mSettingsManager = new SettingsManager(model);
	}
}
