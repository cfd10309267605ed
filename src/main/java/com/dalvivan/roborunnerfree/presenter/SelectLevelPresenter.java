/*
 * Level picker presenter for one level group. The group number comes from the launching intent,
 * and each click is a position in that group's list from LevelStorage. An opened level starts
 * either the tutorial or the game, with level and group extras.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.content.Context;
import android.content.Intent;

import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;
import com.dalvivan.roborunnerfree.ui.activity.TutorialActivity;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.ISelectLevelView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.LevelModel;

import java.util.ArrayList;

public class SelectLevelPresenter implements IViewClickListener {
	private ISelectLevelView mView;
	private int mGroup;

	public SelectLevelPresenter(ISelectLevelView pView) {
		mView = pView;
		// The launching intent must carry extras; if the int "group" key is missing, getInt yields
		// 0.
		mGroup = mView.getActivityIntent().getExtras().getInt("group");
	}

	public void bind() {
		mView.setViewClickListener(this);
	}

	@Override
	public void onViewClick(int pId) {
		MenuPresenter.playClick((Context) mView);

		ArrayList<LevelModel> levelList = LevelStorage.getInstance().getLevelsListByGroupID(mGroup);
		// The id is used as a list index, and positions past the end are ignored after the click
		// sound.
		if (pId < levelList.size()) {
			LevelModel model = levelList.get(pId);
			LogGame.debug(" onViewClick inside position= " + pId + "; level=" + model.getLevel());
			if (model.isOpened()) {
				Intent intent;
				// The tutorial replaces level 1 only once: the help flag is set and saved before
				// launch, so later starts of level 1 go straight to the game.
				if (model.getLevel() == 1 && !SettingsStorage.getInstance().getSettingsModel().isHelpDisplayed()) {
					intent = new Intent(mView.getActivityContext(), TutorialActivity.class);
					SettingsStorage.getInstance().getSettingsModel().setHelpDisplayed(true);
					SettingsStorage.getInstance().save();
				} else {
					intent = new Intent(mView.getActivityContext(), GameActivity.class);
				}
				
				intent.putExtra("level", model.getLevel());
				intent.putExtra("group", model.getGroup());
				mView.getActivityContext().startActivity(intent);
			} else {
				mView.showLevelUnaccessibleMessage();
			}
		}
	}

	public ArrayList<LevelModel> getData() {
		// Fetched from storage on each call rather than cached.
		return LevelStorage.getInstance().getLevelsListByGroupID(mGroup);
	}
}
