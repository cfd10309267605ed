/*
 * Guard model whose constructor sets it facing left, alive and not attacking, with guard speeds,
 * guard lives and the guard type from the constants. It adds an AI level, a path-mode flag and a
 * killing flag.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class GuardModel extends DynamicGameObjectModel {
	/**
	 * AI level starts at the basic constant; path mode and killing start off.
	 */
	private int mAILevel = Constants.Model.AI_LEVEL.BASIC;
	private boolean mPathModeOn = false;
	private boolean isKilling = false;
	
	public GuardModel() {
		setDirection(Constants.Model.Direction.LEFT);
		setRunSpeed(Constants.Model.Speed.GUARD_RUN_SPEED());
		setClimbSpeed(Constants.Model.Speed.GUARD_CLIMB_SPEED());
		setFallSpeed(Constants.Model.Speed.GUARD_FALL_SPEED());
		setAlive(true);
		setAttack(false);					
		setNumberOflLives(Constants.Model.Lives.GUARD);
		setType(Constants.Model.Type.GUARD);

	}
	public int getAILevel() {
		return mAILevel;
	}
	public void setAILevel(int mAILevel) {
		this.mAILevel = mAILevel;
	}
	public boolean isPathModeOn() {
		return mPathModeOn;
	}
	public void setPathModeOn(boolean pathModeOn) {
		this.mPathModeOn = pathModeOn;
	}
	public boolean isKilling() {
		return isKilling;
	}
	public void setKilling(boolean isKilling) {
		this.isKilling = isKilling;
	}
	
	
}
