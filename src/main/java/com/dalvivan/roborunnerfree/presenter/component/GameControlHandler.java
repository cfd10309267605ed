/*
 * Turns control input into hero actions. controlMoved maps a stick position to one of four run
 * directions or a stop. controlShoot fires a bullet by playing a sound, animating the hero and
 * building a new BulletEntity from the world's bullet path. Both read only the sign of each value,
 * and a paused hero blocks all actions.
 */
package com.dalvivan.roborunnerfree.presenter.component;

import com.dalvivan.roborunnerfree.presenter.entity.BulletEntity;
import com.dalvivan.roborunnerfree.presenter.entity.HeroEntity;
import com.dalvivan.roborunnerfree.presenter.interfaces.IControlMoveHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IControlShootHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IWorldEventHandler;
import com.dalvivan.roborunnerfree.world.model.BulletModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

import java.util.ArrayList;

public class GameControlHandler implements IControlMoveHandler, IControlShootHandler {
	private HeroEntity mHeroEntity;
	private IGameActivityView mGameActivityView;
	private HeroModel mHeroModel;
	private IGameWorld mGameWorld;
	private IGameLocator mGameLocator;
	private SoundController mSoundController;
	private IWorldEventHandler mWorldEvents;
	private SettingsManager mSettingsManager;

	public GameControlHandler(IGameWorld pGameWorld, IGameLocator pGameLocator, HeroEntity pHeroEntity,
			IWorldEventHandler pWorldEvents, IGameActivityView pGameActivityView, HeroModel pHeroModel,
			SoundController pSoundController, SettingsManager pSettingsManager) {
		mGameWorld = pGameWorld;
		mGameLocator = pGameLocator;
		mHeroEntity = pHeroEntity;
		mWorldEvents = pWorldEvents;
		mGameActivityView = pGameActivityView;
		mHeroModel = pHeroModel;
		mSoundController = pSoundController;
		mSettingsManager = pSettingsManager;
	}

	@Override
	public void controlMoved(float pValueX, float pValueY) {
		// Checks run in a fixed order and the first match wins, so x beats y: (0.3, -0.8) runs
		// right. Only when x is 0 does y pick down for positive or up for negative.
		if (mHeroEntity.isPaused()) {
			mHeroEntity.stop();
		} else if (pValueX == 0 && pValueY == 0) {
			mHeroEntity.stop();
		} else if (pValueX > 0) {
			mHeroEntity.runRight();
		} else if (pValueX < 0) {
			mHeroEntity.runLeft();
		} else if (pValueY > 0) {
			mHeroEntity.runDown();
		} else if (pValueY < 0) {
			mHeroEntity.runUp();
		}

	}

	/**
	 * shoots right for a positive x value and left for a negative one
	 */
	@Override
	public void controlShoot(float pValueX, float pValueY) {
		// While paused nothing happens, not even stopShoot, so a shooting state set before the
		// pause is left as is.
		if (!mHeroEntity.isPaused()) {
			// Releasing the control (x == 0) or a dead hero ends shooting.
			if (pValueX == 0) {
				mHeroEntity.stopShoot();
			} else if (!mHeroEntity.isAlive()) {
				mHeroEntity.stopShoot();
			} else {
				// 1 = right, 0 = left
				int shootDirection = Constants.Model.Direction.RIGHT;
				if (pValueX < 0) {
					shootDirection = Constants.Model.Direction.LEFT;
				}

				mSoundController.playShoot();
				mHeroEntity.shoot(shootDirection);

				// The world supplies the path for this hero and direction. Its element 1 becomes
				// the bullet's row and element 0 its column, and the whole list is handed to the
				// entity to follow.
				ArrayList<Integer> bulletPath = mGameWorld.getBulletPath(mHeroModel, shootDirection);
				BulletModel bulletModel = new BulletModel(
						/* rows,cols */bulletPath.get(1), bulletPath.get(0),
						/* direction */shootDirection,
						/* width, height */Constants.UILayer.BULLET_WIDTH(), Constants.UILayer.BULLET_HEIGHT(),
						mSettingsManager.getSpeed(Constants.Model.Speed.BULLET_SPEED(), false));

				// A new entity is created and started for each shot, with no reference kept here.
				// The bullet then runs on its own using the world, locator and event handler
				// passed in.
				BulletEntity bulletEntity = new BulletEntity(bulletModel, mGameActivityView, mWorldEvents, mGameLocator,
						bulletPath, mGameWorld, mSoundController);

				bulletEntity.startMove();

			}
		}
	}
}
