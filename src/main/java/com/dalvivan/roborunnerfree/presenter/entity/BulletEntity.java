/*
 * Drives one bullet: it creates a sprite at the model's position, moves it along a row of points
 * with a path modifier, and on impact plays the explosion and moves the model to the hit point.
 * mPathCoordinates holds the row's y at index 0, followed by the x of each path point, and both
 * startMove and bulletExploded read it in that layout. bulletExploded acts only on its first call.
 * onDyingEnd then reports the model to the world events, detaches the sprite and clears the
 * references.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.ui.sprite.BulletSprite;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IWorldEventHandler;
import com.dalvivan.roborunnerfree.world.model.BulletModel;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class BulletEntity implements IEntityUpdateHandler {

	/**
	 * Index 0 is the y shared by the whole path; indices 1 onward are the x of each point in
	 * travel order.
	 */
	private final ArrayList<Integer> mPathCoordinates;
	private BulletModel mBulletModel;
	private BulletSprite mBulletSprite;

	private IGameActivityView mGameActivityView;
	private IWorldEventHandler mWorldEvents;
	private SoundController mSoundController;

	/**
	 * Set on the first explosion so later calls neither replay the sound nor move the model again.
	 */
	private boolean mExploded;

	public BulletEntity(BulletModel pBulletModel,
			IGameActivityView pGameActivityView,
			IWorldEventHandler pWorldEvents, IGameLocator pMapLocator,
			ArrayList<Integer> pPathCoordinates, IGameWorld pGameWorld,
			SoundController pSoundController) {
		mBulletSprite = new BulletSprite(pBulletModel.getX(),
				pBulletModel.getY(), this);
		mBulletModel = pBulletModel;
		mGameActivityView = pGameActivityView;
		mWorldEvents = pWorldEvents;

		mPathCoordinates = pPathCoordinates;
		mSoundController = pSoundController;
	}

	public BulletSprite getBulletSprite() {
		return mBulletSprite;
	}

	public void bulletExploded() {
		// Explodes at the last x: for [y, x0, x1, x2] the size is 4, so the index is 2 and get(3)
		// yields x2.
		bulletExploded(mPathCoordinates.size() - 2);
	}

	/**
	 * pXIndex is a zero-based index into the x values, which start at list index 1.
	 */
	public void bulletExploded(int pXIndex) {
		if (!mExploded) {
			mBulletSprite.explode();
			final int y = mPathCoordinates.get(0);
			final int x = mPathCoordinates.get(pXIndex + 1);
			mBulletModel.setX(x);
			mBulletModel.setY(y);

			mSoundController.playExplode();
			mExploded = true;
		}
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
	}

	@Override
	public void onDyingEnd() {
		// The world is told first; after this the sprite, view and sound controller fields are
		// null.
		mWorldEvents.bulletExploded(mBulletModel);

		mGameActivityView.detachChild(mBulletSprite);
		mGameActivityView = null;
		mSoundController = null;
		mBulletSprite = null;
	}

	public void startMove() {
		final int msize = mPathCoordinates.size();
		// One path point per x value, which is the size minus the leading y.
		int count = msize - 1;
		PathModifier.Path currentPath = new PathModifier.Path(count);

		count = 1;
		final float y = mPathCoordinates.get(0);

		float x;
		while (count < msize) {
			x = mPathCoordinates.get(count);

			final float currentX = x;
			final float currentY = y;

			currentPath.to(currentX, currentY);
			LogGame.debugDynamic("path x=" + currentX + " y=" + currentY
					+ "count=" + count);
			count++;
		}

		// Travel time in seconds, e.g. a path 96 long at speed 48 takes 2 seconds.
		final float duration = currentPath.getLength()
				/ mBulletModel.getSpeed();

		// A path with no length, as with a single x, starts no move, and the sprite is never
		// attached.
		if (duration <= 0) {
			return;
		}

		LogGame.debugDynamic("path length=" + currentPath.getLength());
		mGameActivityView.attachChild(getBulletSprite());

		getBulletSprite().registerEntityModifier(
				new PathModifier(duration, currentPath, null,
						new BulletPathModifierListener(this), EaseSineInOut
								.getInstance()));
	}

	@Override
	public void onRespawnEnd() {
		// n/a for this class
	}

}
