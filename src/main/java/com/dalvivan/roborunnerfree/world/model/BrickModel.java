/*
 * Static brick tile that starts with the brick type and normal state, and keeps a long
 * state-change value, a bullet counter and a damage side (default 1) for game logic to read and
 * set.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class BrickModel extends StaticGameObjectModel {
	private long mStateChanged;
	private int mBulletCount = 0;
	private int mDamageSide = 1;

	public BrickModel() {
		setType(Constants.Model.Type.BRICK);
		setState(Constants.Model.BrickState.NORMAL);
	}
	public  long getStateChanged() {
		return mStateChanged;
	}
	public void setStateChanged(long mStateChanged) {
		this.mStateChanged = mStateChanged;
	}
	public int getBulletCount() {
		return mBulletCount;
	}
	public void setBulletCount(int mBulletCount) {
		this.mBulletCount = mBulletCount;
	}
	public void incrementBulltCount() {
		mBulletCount++;
	}
	/**
	 * Clamps at zero, so a decrement on a count of 0 leaves it at 0 instead of going negative.
	 */
	public void descrementBulletCount() {
		mBulletCount--;
		if (mBulletCount < 0)
			mBulletCount = 0;
	}
	public int getDamageSide() {
		return mDamageSide;
	}
	public void setDamageSide(int mDamageSide) {
		this.mDamageSide = mDamageSide;
	}
	
}
