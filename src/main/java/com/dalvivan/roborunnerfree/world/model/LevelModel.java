package com.dalvivan.roborunnerfree.world.model;

/**
 * One level of a group: whether it is opened and its best score.
 */
public class LevelModel {
	private int mLevel;
	private boolean mOpened;
	private int mScore;
	private int mGroup;

	public int getLevel() {
		return mLevel;
	}

	public void setLevel(int mLevel) {
		this.mLevel = mLevel;
	}

	public boolean isOpened() {
		return mOpened;
	}

	public void setOpened(boolean mOpened) {
		this.mOpened = mOpened;
	}

	public int getScore() {
		return mScore;
	}

	public void setScore(int mScore) {
		this.mScore = mScore;
	}

	public int getGroup() {
		return mGroup;
	}

	public void setGroup(int mGroup) {
		this.mGroup = mGroup;
	}
}
