/*
 * Tracks level state and progress for a running game and owns the passed and failed flags. It
 * reacts to world events for treasures and doors by updating the matching entities, sound and
 * point labels. On a win it records best scores and unlocks the next level in LevelStorage, and on
 * restart it puts every entity and the hero back at its start. The entity lists are shared with
 * their creator, and matching is done by model, so an event reaches every entity whose model
 * compares equal.
 */
package com.dalvivan.roborunnerfree.presenter.component;

import com.dalvivan.roborunnerfree.presenter.entity.DoorEntity;
import com.dalvivan.roborunnerfree.presenter.entity.EasyDoorEntity;
import com.dalvivan.roborunnerfree.presenter.entity.GuardEntity;
import com.dalvivan.roborunnerfree.presenter.entity.HeroEntity;
import com.dalvivan.roborunnerfree.presenter.entity.ScoreEntity;
import com.dalvivan.roborunnerfree.presenter.entity.TreasureEntity;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.BrickProcessor;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.ILevelHandler;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.LevelModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import java.util.ArrayList;

public class GameLevelHandler implements ILevelHandler {
	private IGameWorld mGameWorld;
	private HeroEntity mHeroEntity;
	private ArrayList<TreasureEntity> mTreasureEntityList;
	private ArrayList<DoorEntity> mDoorEntityList;
	private ArrayList<EasyDoorEntity> mEasyDoorEntityList;
	private ArrayList<GuardEntity> mGuardEntityList;
	private IGameActivityView mGameActivityView;
	private HeroModel mHeroModel;
	/**
	 * Both flags are set only by goToNextLevel and failLevel and cleared only by restartLevel;
	 * mLevelPassed starts false by default.
	 */
	private boolean mLevelPassed;
	private boolean mLevelFailed = false;
	/**
	 * Point labels go through this view, while menus go through mGameActivityView; both are
	 * IGameActivityView but are passed in separately.
	 */
	private IGameActivityView mUpdateControl;
	private SoundController mSoundController;
	private SettingsManager mSettingsManager;
	private BrickProcessor mBrickProcessor;
	private ScoreEntity mScoreEntity;

	public GameLevelHandler(IGameWorld pGameWorld, HeroEntity pHeroEntity, ArrayList<TreasureEntity> pTreasureEntityList,
			ArrayList<DoorEntity> pDoorEntityList, ArrayList<EasyDoorEntity> pEasyDoorEntityList, ArrayList<GuardEntity> pGuardEntityList,
			IGameActivityView pSceneAttacher, HeroModel pHeroModel, IGameActivityView pUpdateControl,
			SoundController pSoundController, DisplayHelper pDisplayHelper, SettingsManager pSettingsManager, BrickProcessor pBrickProcessor,
			ScoreEntity pScoreEntity) {
		mGameWorld = pGameWorld;
		mHeroEntity = pHeroEntity;
		mTreasureEntityList = pTreasureEntityList;
		mDoorEntityList = pDoorEntityList;
		mEasyDoorEntityList = pEasyDoorEntityList;
		mGuardEntityList = pGuardEntityList;
		mGameActivityView = pSceneAttacher;
		mHeroModel = pHeroModel;
		mUpdateControl = pUpdateControl;
		mSoundController = pSoundController;
		mSettingsManager = pSettingsManager;
		mBrickProcessor = pBrickProcessor;
		mScoreEntity = pScoreEntity;

	}

	@Override
	public synchronized void restartLevel() {
		mLevelFailed = false;
		mLevelPassed = false;
		mHeroEntity.stop();
		mHeroEntity.freeze();
		mHeroEntity.stopMoving();
		mHeroEntity.stopShoot();

		mGameWorld.respawnWorld();
		mBrickProcessor.respawnBricks();

		// The hero model returns to its stored start cell with zero points and alive.
		mHeroModel.setPoints(0);
		mHeroModel.setX(mHeroModel.getInitialX());
		mHeroModel.setY(mHeroModel.getInitialY());
		mHeroModel.setAlive(true);

		for (GuardEntity guardEntity : mGuardEntityList) {
			// Each guard is stopped and frozen before respawning so it cannot move from a
			// half-reset state.
			guardEntity.stopMoving();
			guardEntity.reset();
			guardEntity.freeze();
			guardEntity.respawn();
		}
		for (TreasureEntity treasureEntity : mTreasureEntityList) {
			treasureEntity.respawn();
		}
		for (DoorEntity doorEntity : mDoorEntityList) {
			doorEntity.respawn();
		}
		for (EasyDoorEntity doorEntity : mEasyDoorEntityList) {
			doorEntity.respawn();
		}
		// Resets points and reloads bonus points before the hero is revived.
		renewPoints();
		mHeroEntity.realive();
	}

	@Override
	public void goToNextLevel() {
		mLevelPassed = true;

		LevelModel currentLevel = LevelStorage.getInstance().getLevelByIdAndGroup(mHeroModel.getLevel(), mHeroModel.getGroup());
		// The best score is replaced only when strictly beaten: with 120 stored, earning 150 saves
		// 150, while 150 against 150 saves nothing.
		if (currentLevel.getScore() < mHeroModel.getPoints()) {
			currentLevel.setScore(mHeroModel.getPoints());
			LevelStorage.getInstance().save();
		}
		// Below the last level, the next id in the same group is opened and saved before the win
		// menu shows; for example, level 4 opens level 5. At MAX_NUMBER_OF_LEVELS nothing is
		// unlocked and the game-win menu shows.
		if (mHeroModel.getLevel() < Constants.Business.MAX_NUMBER_OF_LEVELS) {
			int nextLevelId = mHeroModel.getLevel() + 1;
			LevelModel levelModel = LevelStorage.getInstance().getLevelByIdAndGroup(nextLevelId, mHeroModel.getGroup());
			levelModel.setOpened(true);
			LevelStorage.getInstance().save();

			mGameActivityView.showWinLevelMenu();
		} else {
			mGameActivityView.showWinGameMenu();
		}
	}

	@Override
	public void failLevel() {
		// The flag stays set until restartLevel clears it.
		mLevelFailed = true;
		mGameActivityView.showLostMenu();

	}

	@Override
	public boolean isLevelFailed() {
		return mLevelFailed;
	}

	@Override
	public void pickupTreasure(TreasureModel pTreasureModel) {
		// Points are not changed here; the label only shows whatever the hero model already holds.
		for (TreasureEntity treasure : mTreasureEntityList) {
			if (treasure.isModelEqualTo(pTreasureModel)) {
				treasure.changeState();
				mSoundController.playBoxOpen();
				mScoreEntity.show(pTreasureModel);
				mUpdateControl.updatePoints(String.valueOf(mHeroModel.getPoints()));
			}
		}
	}

	@Override
	public void openDoor(DoorModel pDoorModel) {
		for (DoorEntity door : mDoorEntityList) {
			if (door.isModelEqualTo(pDoorModel)) {
				mSoundController.playDoorOpen();
				door.changeState();
				mScoreEntity.show(pDoorModel);
				mUpdateControl.updatePoints(String.valueOf(mHeroModel.getPoints()));
			}
		}
	}

	@Override
	public void openEasyDoor(EasyDoorModel pDoorModel) {
		// Unlike openDoor, an easy door shows no score and leaves the point label alone.
		for (EasyDoorEntity door : mEasyDoorEntityList) {
			if (door.isModelEqualTo(pDoorModel)) {
				mSoundController.playDoorOpen();
				door.changeState();
			}
		}
	}

	@Override
	public boolean isLevelPassed() {
		return mLevelPassed;
	}

	private void displayGameWin() {
	}

	private void onGameWin() {
	}

	/**
	 * Bonus points come from SettingsManager on each reset, and both labels are refreshed as
	 * strings from the model.
	 */
	private void renewPoints() {

		mHeroModel.setPoints(0);
		mHeroModel.setBonusPoints(mSettingsManager.getBonusPoints());

		mUpdateControl.updateBonusPoints(String.valueOf(mHeroModel.getBonusPoints()));
		mUpdateControl.updatePoints(String.valueOf(mHeroModel.getPoints()));
	}
}
