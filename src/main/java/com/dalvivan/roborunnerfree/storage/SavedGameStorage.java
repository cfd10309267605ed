/*
 * Saves and restores one game snapshot per level and group in shared preferences, with no
 * in-memory cache: each call reads or writes preferences directly. Each field is stored under its
 * own key, made of a field name plus the "_group_level" suffix from getPrefix, so snapshots for
 * different levels do not overwrite each other. The context must be set through
 * getInstance(Context) before the no-argument getInstance is used.
 */
package com.dalvivan.roborunnerfree.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.model.SavedGameModel;

public class SavedGameStorage {
	public static final String PREFERENCE_NAME = "SavedLevelStorage";
	private static Context mContext;

	private static SavedGameStorage mInstance;

	private SavedGameStorage(Context pContext) {
		mContext = pContext;
	}

	public static SavedGameStorage getInstance(Context pContext) {
		if (mInstance == null) {
			mInstance = new SavedGameStorage(pContext);
		}
		if (mContext == null) {
			mContext = pContext;
		}
		return mInstance;
	}

	public static SavedGameStorage getInstance() {
		if (mInstance == null) {
			mInstance = new SavedGameStorage(mContext);
		}
		return mInstance;
	}

	/**
	 * Reads only the availability flag, so callers can check for a snapshot without loading its
	 * data.
	 */
	public boolean isAvailable(int pLevel, int pGroup) {
		SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		return settings.getBoolean("Available" + getPrefix(pLevel, pGroup), false);
	}

	private String getPrefix(int pLevel, int pGroup) {
		// For level 3 in group 2 the suffix is "_2_3", which gives keys such as "Available_2_3".
		return "_" + pGroup + "_" + pLevel;
	}

	public SavedGameModel load(int pLevel, int pGroup) {
		SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		String prefix = getPrefix(pLevel, pGroup);
		SavedGameModel result = new SavedGameModel();
		// Missing keys fall back to defaults: not available, zero points, normal difficulty and
		// speed, and empty object data; Level and Group default to 1 rather than to pLevel and
		// pGroup.
		result.setAvailbale(settings.getBoolean("Available" + prefix, false));
		result.setBonusPoints(settings.getInt("BonusPoints" + prefix, 0));
		result.setDifficulty(settings.getInt("Difficulty" + prefix, Constants.Model.Settings.Difficulty.NORMAL));
		result.setDynamicObjectData(settings.getString("DynamicObjectData" + prefix, ""));
		result.setLevel(settings.getInt("Level" + prefix, 1));
		result.setGroup(settings.getInt("Group" + prefix, 1));
		result.setPoints(settings.getInt("Points" + prefix, 0));
		result.setSpeed(settings.getInt("Speed" + prefix, Constants.Model.Settings.Speed.NORMAL));
		result.setStaticObjectsData(settings.getString("StaticObjectData" + prefix, ""));
		return result;
	}

	public void save(SavedGameModel pModel) {
		SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		// The key suffix comes from the model's own level and group, so load() called with those
		// same values finds this snapshot.
		String prefix = getPrefix(pModel.getLevel(), pModel.getGroup());
		editor.putBoolean("Available" + prefix, pModel.isAvailbale());
		editor.putString("DynamicObjectData" + prefix, pModel.getDynamicObjectData());
		editor.putString("StaticObjectData" + prefix, pModel.getStaticObjectsData());
		editor.putInt("BonusPoints" + prefix, pModel.getBonusPoints());
		editor.putInt("Difficulty" + prefix, pModel.getDifficulty());
		editor.putInt("Level" + prefix, pModel.getLevel());
		editor.putInt("Group" + prefix, pModel.getGroup());
		editor.putInt("Points" + prefix, pModel.getPoints());
		editor.putInt("Speed" + prefix, pModel.getSpeed());

		// put in preferences
		editor.commit();
	}
}
