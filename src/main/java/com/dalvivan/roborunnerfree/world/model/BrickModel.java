package com.dalvivan.roborunnerfree.world.model;

/**
 * Type code 2, starting in state 0 with bullet count 0 and damage side 1 until set.
 */
public class BrickModel extends StaticGameObjectModel {
	private long mStateChanged;
	private int mBulletCount = 0;
	private int mDamageSide = 1;

	public BrickModel() {
		setType(2);
		setState(0);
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
	 * Clamps at zero, so extra decrements never make the count negative.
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
