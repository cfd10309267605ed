package com.dalvivan.roborunnerfree.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;

/***
 *
 * Storage to store and load all settings from to preferences.
 *
 */
public class SettingsStorage {
	private static String SETTINGS_PREFERENCES = "SETTINGS_PREFERENCES";

	private static SettingsStorage mInstance;
	private static Context mContext;

	/** Settings which will be loaded or stored to preferences */
	private SettingsModel mSettingsModel;

	/**
	 * mContext must be set and the model created before load(), which reads into both.
	 */
	private SettingsStorage(Context pContext) {
		mContext = pContext;
		mSettingsModel = new SettingsModel();
		load();
	}

	/**
	 * Only the first context builds the instance. A later one replaces mContext only when it was
	 * null.
	 */
	public static SettingsStorage getInstance(Context pContext) {
		if (mInstance == null) {
			mInstance = new SettingsStorage(pContext);
		}
		if (mContext == null) {
			mContext = pContext;
		}
		return mInstance;
	}

	/**
	 * Needs an earlier getInstance(Context), otherwise load() throws on the null context.
	 */
	public static SettingsStorage getInstance() {
		if (mInstance == null) {
			mInstance = new SettingsStorage(mContext);
		}
		return mInstance;
	}

	/** Save settings to preferences. */
	public void save() {
		SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_PREFERENCES, 0);
		SharedPreferences.Editor editor = settings.edit();
		// add difficulty
		editor.putInt("Difficulty", mSettingsModel.getDifficulty());
		// add music
		editor.putInt("Music", mSettingsModel.getMusic());
		// add sound
		editor.putInt("Sound", mSettingsModel.getSound());
		// add controlSize as integer
		editor.putInt("ControlSize", mSettingsModel.getControlSize());
		// add speed as integer
		editor.putInt("Speed", mSettingsModel.getSpeed());
		// add name
		editor.putString("Name", mSettingsModel.getName());
		// add displayMenu
		editor.putBoolean("DisplayMenu", mSettingsModel.isDisplayMenu());
		// add displayScore
		editor.putBoolean("DisplayScore", mSettingsModel.isDisplayScore());
		// save controlType
		editor.putInt("ControlType", mSettingsModel.getControlType());
		// save if the game is right handed
		editor.putBoolean("RightHanded", mSettingsModel.isRightHanded());
		// save if the help is displayed
		editor.putBoolean("HelpDisplayed", mSettingsModel.isHelpDisplayed());
		// put all values in preferences
		editor.commit();
	}

	/**
	 * Returns SettingsModel populated with settings.
	 */
	public SettingsModel getSettingsModel() {
		// Every call returns the same model. Edits to it reach preferences only through save().
		return mSettingsModel;
	}

	/** Loads settings from preferences. */
	private void load() {
		// Defaults apply only to keys never saved. Key names must match those written in save(),
		// or saved values are ignored.
		SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_PREFERENCES, 0);
		// Read difficulty from preferences. Default=1
		mSettingsModel.setDifficulty(settings.getInt("Difficulty", Constants.Model.Settings.Difficulty.NORMAL));
		// Read music from preferences. Default=60
		mSettingsModel.setMusic(settings.getInt("Music", 60));
		// Read sound from preferences. Default=60
		mSettingsModel.setSound(settings.getInt("Sound", 60));
		// Read controlSize from preferences. Default=3
		mSettingsModel.setControlSize(settings.getInt("ControlSize", Constants.UILayer.ControlSizeValues.NORMAL));
		// Read speed from preferences. Default=2
		mSettingsModel.setSpeed(settings.getInt("Speed", Constants.Model.Settings.Speed.NORMAL));
		// Read name from preferences. Default=""
		mSettingsModel.setName(settings.getString("Name", ""));
		// Read displayMenu from preferences. Default=true
		mSettingsModel.setDisplayMenu(settings.getBoolean("DisplayMenu", true));
		// Read displayScore from preferences. Default=true
		mSettingsModel.setDisplayScore(settings.getBoolean("DisplayScore", true));
		// Read controlType from preferences. Default=1
		mSettingsModel.setControlType(settings.getInt("ControlType", 1));
		// Read is the game right handed value from preferences. Default is
		// right handed->true.
		mSettingsModel.setRightHanded(settings.getBoolean("RightHanded", true));
		// Read if the help is displayed with Default=false
		mSettingsModel.setHelpDisplayed(settings.getBoolean("HelpDisplayed", false));
	}
}
