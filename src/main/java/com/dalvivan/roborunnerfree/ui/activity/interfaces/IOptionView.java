/*
 * Options screen contract with paired getters and setters for control size, difficulty and speed,
 * handedness, control type, menu and score display, and sound and music, plus disabling the two
 * spinners, a button click listener and closing the screen.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

public interface IOptionView {

	int getControlSizeValue();

	/**
	 * Spinner values are exchanged as selection indices.
	 */
	int getDifficultySpinner();

	int getSpeedSpinner();

	boolean isRightHanded();

	boolean getControlTypeValue();

	boolean isDisplayMenu();

	boolean isDisplayScore();

	public boolean getSoundValue();

	public boolean getMusicValue();

	void setControlSizeValue(int value);

	void setDifficultySpinner(int index);

	void setSpeedSpinner(int index);

	void setControlTypeValue(boolean mControlType);

	void setRightHandede(boolean rightHanded);

	void setDisplayMenu(boolean displayMenu);

	void setDisplayScore(boolean mDisplayScore);

	void setSoundValue(boolean soundValue);

	void setMusicValue(boolean musicValue);

	public void setButtonViewClickListener(
			IViewClickListener optionsButtonsListener);

	void disableDifficultySpinner();

	void disableSpeedSpinner();

	public void stopCurrentActivity();
}
