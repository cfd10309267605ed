/*
 * Player hero that starts facing right, alive, not attacking and with one life, using the hero
 * speeds and type. It adds counters for keys, treasures, score, level and bonus points, plus
 * shooting and group values that persist between updates.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class HeroModel extends DynamicGameObjectModel {
	private int mKeysFound;
	private int mTresuresFound;
	/**
	 * Score is read and written through getPoints and setPoints.
	 */
	private int mScore = 0;
	private int mLevel = 1;
	/**
	 * Bonus points start at 500 and level and group at 1; keys and treasures start at 0.
	 */
	private int mBonusPoints = 500;
	private boolean mShooting = false;
	private int mGroup = 1;

	public HeroModel() {
		setDirection(Constants.Model.Direction.RIGHT);
		setRunSpeed(Constants.Model.Speed.HERO_RUN_SPEED());
		setClimbSpeed(Constants.Model.Speed.HERO_CLIMB_SPEED());
		setFallSpeed(Constants.Model.Speed.HERO_FALL_SPEED());
		setAlive(true);
		setAttack(false);					
		// Lives are fixed to 1 here, while GuardModel takes its count from a constant.
		setNumberOflLives(1);
		setType(Constants.Model.Type.HERO);
	}

	public int getTresuresFound() {
		return mTresuresFound;
	}
	public void setTresuresFound(int mTresuresFound) {
		this.mTresuresFound = mTresuresFound;
	}
	public int getKeysFound() {
		return mKeysFound;
	}
	public void setKeysFound(int mKeysFound) {
		this.mKeysFound = mKeysFound;
	}
	public int getPoints() {
		return mScore;
	}
	public void setPoints(int mPoints) {
		this.mScore = mPoints;
	}
	public int getLevel() {
		return mLevel;
	}
	public void setLevel(int mLevel) {
		this.mLevel = mLevel;
	}
	public int getBonusPoints() {
		return mBonusPoints;
	}
	public void setBonusPoints(int mBonusPoints) {
		this.mBonusPoints = mBonusPoints;
	}
	public boolean isShooting() {
		return mShooting;
	}
	public void setShooting(boolean shooting) {
		this.mShooting = shooting;
	}
	public int getGroup() {
		return mGroup;
	}
	public void setGroup(int pGroup) {
		this.mGroup = pGroup;
	}
}
