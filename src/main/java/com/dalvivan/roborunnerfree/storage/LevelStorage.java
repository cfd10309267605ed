/*
 * Holds every level's number, opened flag, score and group in one in-memory list. The list is
 * persisted to shared preferences as "level:opened:score:group;" entries under the LevelsData key.
 * As with the other storages, getInstance(Context) must supply the context before the no-argument
 * getInstance is used. When nothing is stored yet, load() builds a default grid of levels and
 * saves it at once. Lookups return the stored LevelModel objects themselves, so changes made to
 * them are persisted only when save() runs.
 */
package com.dalvivan.roborunnerfree.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.model.LevelModel;

import java.util.ArrayList;
import java.util.Iterator;

public class LevelStorage {
	public static final String PREFERENCE_NAME = "LevelsStorage";
	private static Context mContext;

	private static LevelStorage mInstance;

	private ArrayList<LevelModel> mLevelsList;

	private LevelStorage(Context pContext) {
		mContext = pContext;
		load();
	}

	public static LevelStorage getInstance(Context pContext) {
		if (mInstance == null) {
			mInstance = new LevelStorage(pContext);
		}
		if (mContext == null) {
			mContext = pContext;
		}
		return mInstance;
	}

	public static LevelStorage getInstance() {
		if (mInstance == null) {
			mInstance = new LevelStorage(mContext);
		}
		return mInstance;
	}

	protected void load() {
		mLevelsList = new ArrayList<LevelModel>();
		// load from preferences
		SharedPreferences mPrefs = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		String value;
		// sets LevelsData
		value = mPrefs.getString("LevelsData", "");
		if (value.length() > 0) {
			String[] subData = value.split(";");
			for (String item : subData) {
				// for each item set values
				String[] cell = item.split(":");
				// Entries with fewer than four fields are skipped; a non-integer number field
				// makes parseInt throw, while parseBoolean turns anything other than "true" (in
				// any letter case) into false.
				if (cell.length > 3) {
					LevelModel model = new LevelModel();
					model.setLevel(Integer.parseInt(cell[0]));
					model.setOpened(Boolean.parseBoolean(cell[1]));
					model.setScore(Integer.parseInt(cell[2]));
					model.setGroup(Integer.parseInt(cell[3]));
					mLevelsList.add(model);
				}
			}
		} else {
			// On first run every group gets levels 1 to MAX_NUMBER_OF_LEVELS, with only level 1 of
			// each group opened and all scores 0; e.g. 2 groups of 3 levels give 6 entries, 2 of
			// them opened.
			for (int countGroup = 1; countGroup <= Constants.Business.MAX_NUMBER_OF_GROUPS; countGroup++) {
				for (int count = 1; count <= Constants.Business.MAX_NUMBER_OF_LEVELS; count++) {
					LevelModel model = new LevelModel();
					model.setLevel(count);
					model.setOpened(false);
					model.setScore(0);
					model.setGroup(countGroup);
					mLevelsList.add(model);
					if (count == 1) {
						model.setOpened(true);
					}
				}
			}
			// Saving immediately means the next load() parses these defaults instead of rebuilding
			// them.
			save();
		}
	}

	public void save() {
		SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		StringBuffer data = new StringBuffer();
		for (LevelModel model : mLevelsList) {
			data.append(model.getLevel());
			data.append(":");
			data.append(model.isOpened());
			data.append(":");
			data.append(model.getScore());
			data.append(":");
			data.append(model.getGroup());
			data.append(";");
		}

		// put in preferences
		editor.putString("LevelsData", data.toString());
		editor.commit();
	}

	/**
	 * Returns a new list, but it holds the same model objects, in stored order.
	 */
	public ArrayList<LevelModel> getLevelsListByGroupID(int pGroupId) {
		ArrayList<LevelModel> result = new ArrayList<LevelModel>();
		for (LevelModel model : mLevelsList) {
			if (model.getGroup() == pGroupId) {
				result.add(model);
			}
		}
		return result;
	}

	public LevelModel getLevelByIdAndGroup(int pId, int pGroupId) {
		LevelModel model;
		for (Iterator<LevelModel> iterator = mLevelsList.iterator(); iterator.hasNext();) {
			model = iterator.next();
			if (model.getLevel() == pId && model.getGroup() == pGroupId) {
				return model;
			}
		}
		// fall back to the first level when no match is found
		model = mLevelsList.get(0);
		return model;
	}
}
