/*
 * Links a path modifier to a bullet: of the path callbacks, only the finish acts, and it hands
 * control to the bullet.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;

/**
 * Makes the bullet explode at the last x of its path once the path ends.
 */
public class BulletPathModifierListener implements PathModifier.IPathModifierListener {

	private BulletEntity mBulletEntity;

	public BulletPathModifierListener(BulletEntity pBulletEntity) {
		this.mBulletEntity = pBulletEntity;
	}

	@Override
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {

	}

	@Override
	public void onPathWaypointStarted(PathModifier pPathModifier,
			IEntity pEntity, int pWaypointIndex) {

	}

	@Override
	public void onPathWaypointFinished(PathModifier pPathModifier,
			IEntity pEntity, int pWaypointIndex) {

	}

	@Override
	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
		mBulletEntity.bulletExploded();
		// Clearing the reference means a second finish on this listener would throw
		// NullPointerException, so each listener serves one path.
		mBulletEntity = null;
	}

}
