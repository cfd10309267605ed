/*
 * Keeps the high-score list in memory, sorted from highest to lowest score, and writes it back to
 * shared preferences on save(). getInstance(Context) must run first so the static context is set
 * before getInstance() builds the singleton. load() runs once, in the constructor, and parses the
 * stored string. save() re-sorts, drops entries past MAX_NUMBER and rewrites the whole string with
 * commit(). isScoreFitList relies on the list being sorted, so that its last entry is the lowest
 * score.
 */
package com.dalvivan.roborunnerfree.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.HighscoreModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Singleton holding up to MAX_NUMBER high scores. They are stored in shared preferences as one
 * string of "name:score;" entries, the name percent-encoded so that it holds no separator.
 */
public class HighscoreStorage {
	public static final int MAX_NUMBER = 10;
	public static final String PREFERENCE_NAME = "HIGHSCORE_PREFERENCES";
	private static Context mContext;

	private static HighscoreStorage mInstance;

	private ArrayList<HighscoreModel> mHighscoreList;

	private HighscoreStorage(Context pContext) {
		mContext = pContext;
		load();
	}

	public static HighscoreStorage getInstance(Context pContext) {
		if (mInstance == null) {
			mInstance = new HighscoreStorage(pContext);
		}
		// The context is only replaced when none was set yet, so a later call with a different
		// context keeps the first one.
		if (mContext == null) {
			mContext = pContext;
		}
		return mInstance;
	}

	/**
	 * Needs a context set earlier by getInstance(Context); otherwise the constructor's load()
	 * calls getSharedPreferences on a null context.
	 */
	public static HighscoreStorage getInstance() {
		if (mInstance == null) {
			mInstance = new HighscoreStorage(mContext);
		}
		return mInstance;
	}

	protected void load() {
		mHighscoreList = new ArrayList<HighscoreModel>();
		LogGame.debug("load() the size of highscorelist=" + mHighscoreList.size());
		// load from preferences
		SharedPreferences mPrefs = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		String value;
		// sets HighscoreData
		value = mPrefs.getString("HighscoreData", "aaa:21;bbb:45;");
		if (value.length() > 0) {
			String[] subData = value.split(";");
			for (String item : subData) {
				// for each item set values
				String[] cell = item.split(":");
				// Entries without a colon are skipped; a score that is not an integer makes
				// parseInt throw NumberFormatException.
				if (cell.length > 1) {
					HighscoreModel model = new HighscoreModel();
					model.setPlayerName(Uri.decode(cell[0]));
					model.setScore(Integer.parseInt(cell[1]));
					mHighscoreList.add(model);
				}
			}
		}
		sort();
	}

	public void save() {
		LogGame.debug("before save() the size of highscorelist=" + mHighscoreList.size());
		// sort list from highest to smallest
		sort();
		LogGame.debug("sort save() the size of highscorelist=" + mHighscoreList.size());
		// trim to 10
		trim();
		LogGame.debug("after save() the size of highscorelist=" + mHighscoreList.size());
		// save all settings to preferences
		SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		StringBuffer data = new StringBuffer();
		for (HighscoreModel model : mHighscoreList) {
			data.append(Uri.encode(model.getPlayerName()));
			data.append(":");
			data.append(model.getScore());
			data.append(";");
		}

		// put in preferences
		editor.putString("HighscoreData", data.toString());
		editor.commit();
	}

	public ArrayList<HighscoreModel> getHighscoreList() {
		// Returns the live list, so callers that add entries must call save() to sort, trim and
		// persist them.
		return mHighscoreList;
	}

	public boolean isScoreFitList(int pScore) {
		int size = mHighscoreList.size();
		if (size < MAX_NUMBER) {
			return true;
		}
		// With a full list, a score must strictly beat the last, lowest entry, and a tie does not
		// fit; e.g. if the tenth score is 50, then 50 returns false and 51 returns true.
		return mHighscoreList.get(size - 1).getScore() < pScore;
	}

	private void sort() {
		Collections.sort(mHighscoreList, new Comparator<HighscoreModel>() {
			public int compare(HighscoreModel pModel1, HighscoreModel pModel2) {
				// Orders scores from highest to lowest; Collections.sort is stable, so equal
				// scores keep their insertion order.
				return pModel1.getScore() > pModel2.getScore() ? -1 : pModel1.getScore() < pModel2.getScore() ? 1 : 0;
			}
		});
	}

	private void trim() {
		if (mHighscoreList.size() > MAX_NUMBER) {
			// Removes entries from the end so the indexes below count stay valid; with 12 entries
			// it removes indexes 11 and 10, leaving 10.
			int count = mHighscoreList.size() - 1;
			while (count >= MAX_NUMBER) {
				mHighscoreList.remove(count);
				count--;
			}
		}
	}
}
