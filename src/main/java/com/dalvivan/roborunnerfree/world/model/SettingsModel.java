/*
 * Mutable set of user settings (control type and size, speed, difficulty, sound, music, player
 * name and display flags) transferred between instances with copy.
 */
package com.dalvivan.roborunnerfree.world.model;

public class SettingsModel {
	private int mControlType;
	private int mSpeed; // game speed
	private int mDifficulty; // hard/easy
	private int mControlSize;
	private int mSound;
	private int mMusic;
	/**
	 * Name starts non-null, while every other field starts at 0 or false.
	 */
	private String mName = "";
	private boolean mDisplayScore; // score
	private boolean mDisplayMenu; // menu settings
	private boolean mRightHanded; // touch controls settings
	private boolean mHelpDisplayed; // instructions are displayed or not

	public  int getControlType() {
		return mControlType;
	}

	public void setControlType(int mControlType) {
		this.mControlType = mControlType;
	}

	public int getSound() {
		return mSound;
	}

	public void setSound(int mSound) {
		this.mSound = mSound;
	}

	public int getMusic() {
		return mMusic;
	}

	public void setMusic(int mMusic) {
		this.mMusic = mMusic;
	}

	public int getControlSize() {
		return mControlSize;
	}

	public void setControlSize(int mControlSize) {
		this.mControlSize = mControlSize;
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

	public void setDifficulty(int mDifficulty) {
		this.mDifficulty = mDifficulty;
	}

	public String getName() {
		return mName;
	}

	public void setName( String mName) {
		this.mName = mName;
	}

	public boolean isDisplayScore() {
		return mDisplayScore;
	}

	public void setDisplayScore(boolean mDisplayScore) {
		this.mDisplayScore = mDisplayScore;
	}

	public boolean isDisplayMenu() {
		return mDisplayMenu;
	}

	public void setDisplayMenu(boolean mDisplayMenu) {
		this.mDisplayMenu = mDisplayMenu;
	}

	public boolean isRightHanded() {
		return mRightHanded;
	}

	public void setRightHanded(boolean mRightHanded) {
		this.mRightHanded = mRightHanded;
	}

	public boolean isHelpDisplayed() {
		return mHelpDisplayed;
	}

	public void setHelpDisplayed(boolean mHelpDisplayed) {
		this.mHelpDisplayed = mHelpDisplayed;
	}
	
	/**
	 * Overwrites every field of this instance with the matching field of pModel by reading its
	 * private fields directly. The name reference is shared, but Strings cannot change, so later
	 * setName calls on either object do not affect the other. A null argument throws
	 * NullPointerException at the first read, and copying an instance onto itself changes nothing.
	 */
	public void copy(SettingsModel pModel) {
		mDifficulty = pModel.mDifficulty;
		mMusic = pModel.mMusic;
		mName =  pModel.mName;
		mSound = pModel.mSound;
		mSpeed = pModel.mSpeed;
		mControlSize = pModel.mControlSize;
		mDisplayMenu = pModel.mDisplayMenu;
		mDisplayScore = pModel.mDisplayScore;
		mControlType = pModel.mControlType;
		mRightHanded = pModel.mRightHanded;
		mHelpDisplayed = pModel.mHelpDisplayed;
	}
}
