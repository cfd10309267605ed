/*
 * Snapshot of a saved game: static and dynamic object data as strings plus level, points, speed,
 * difficulty, bonus points, group and an availability flag. Defaults describe a start at level 1
 * with zero points and normal speed and difficulty, marked unavailable until setAvailbale(true) is
 * called.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class SavedGameModel {
	/**
	 * Both data strings start null, so readers should expect null when nothing was stored.
	 */
	private String mStaticObjectsData;
	private String mDynamicObjectData;
	private int mLevel = 1;
	private int mPoints = 0;
	private int mSpeed = Constants.Model.Settings.Speed.NORMAL;
	private int mDifficulty = Constants.Model.Settings.Difficulty.NORMAL;
	/**
	 * Bonus points default to 0 here, while HeroModel starts its own at 500.
	 */
	private int mBonusPoints = 0;
	private boolean mAvailbale = false;
	private int mGroup = 1;
	
	public String getStaticObjectsData() {
		return mStaticObjectsData;
	}
	public void setStaticObjectsData(String mStaticObjectsData) {
		this.mStaticObjectsData = mStaticObjectsData;
	}
	public String getDynamicObjectData() {
		return mDynamicObjectData;
	}
	public void setDynamicObjectData(String mDynamicObjectData) {
		this.mDynamicObjectData = mDynamicObjectData;
	}
	public int getLevel() {
		return mLevel;
	}
	public void setLevel(int mLevel) {
		this.mLevel = mLevel;
	}
	public int getPoints() {
		return mPoints;
	}
	public void setPoints(int mPoints) {
		this.mPoints = mPoints;
	}
	public int getSpeed() {
		return mSpeed;
	}
	public void setSpeed(int mSpeed) {
		this.mSpeed = mSpeed;
	}
	public int getDifficulty() {
		return mDifficulty;
	}
	public void setDifficulty(int mHardness) {
		this.mDifficulty = mHardness;
	}
	public int getBonusPoints() {
		return mBonusPoints;
	}
	public void setBonusPoints(int mBonusPoints) {
		this.mBonusPoints = mBonusPoints;
	}
	public boolean isAvailbale() {
		return mAvailbale;
	}
	public void setAvailbale(boolean mAvailbale) {
		this.mAvailbale = mAvailbale;
	}
	public int getGroup() {
		return mGroup;
	}
	public void setGroup(int group) {
		this.mGroup = group;
	}
	
	
}
