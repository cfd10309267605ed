/*
 * Backs the group selection screen. A click on a list position opens SelectLevelActivity for the
 * matching group, and the getters report that group's total score and rank. Ranks come from
 * summing the stored level scores of the group and comparing the sum with that group's threshold
 * table.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.ui.activity.SelectLevelActivity;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGroupLevelView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.model.LevelModel;

import java.util.ArrayList;

public class GroupLevelPresenter implements IViewClickListener {
	private IGroupLevelView mView;

	public GroupLevelPresenter(IGroupLevelView pView) {
		mView = pView;
	}

	public void bind() {
		mView.setViewClickListener(this);
	}

	@Override
	public void onViewClick(int pPosition) {

		MenuPresenter.playClick((Context) mView);

		// Positions are zero-based and groups one-based; for example, position 0 gives group 1 and
		// position 12 gives 11, which is clamped to 10.
		int group = pPosition + 1;
		if (group > 10) {
			group = 10;
		}
		final Intent intent = new Intent(mView.getActivityContext(), SelectLevelActivity.class);
		intent.putExtra("group", group);
		mView.getActivityContext().startActivity(intent);
	}

	/**
	 * Adds up the scores of every stored level in group pPosition + 1; a group with no levels
	 * gives 0.
	 */
	public int getScore(int pPosition) {
		ArrayList<LevelModel> levels = LevelStorage.getInstance().getLevelsListByGroupID(pPosition + 1);
		int result = 0;
		for (LevelModel levelModel : levels) {
			result = result + levelModel.getScore();
		}
		return result;
	}

	public String getStatus(int pPosition) {

		return getRank(mView.getActivityContext().getResources(), pPosition + 1);
	}

	/**
	 * Groups other than 2 and 3 use the group 1 thresholds. The sum is checked from ranks[6] down
	 * with a strict greater-than, so a sum equal to a threshold falls to the lower rank; a sum of
	 * exactly ranks[0] gives rank1.
	 */
	public static String getRank(Resources pResources, int pGroup) {
		ArrayList<LevelModel> levels = LevelStorage.getInstance().getLevelsListByGroupID(pGroup);
		long result = 0;
		for (LevelModel levelModel : levels) {
			result = result + levelModel.getScore();
		}

		int[] ranks = Constants.Business.Rank.group1;
		switch (pGroup) {
		case 1:
			ranks = Constants.Business.Rank.group1;
			break;
		case 2:
			ranks = Constants.Business.Rank.group2;
			break;
		case 3:
			ranks = Constants.Business.Rank.group3;
			break;
		}

		if (result > ranks[6]) {
			return pResources.getString(R.string.rank8);
		}
		if (result > ranks[5]) {
			return pResources.getString(R.string.rank7);
		}
		if (result > ranks[4]) {
			return pResources.getString(R.string.rank6);
		}
		if (result > ranks[3]) {
			return pResources.getString(R.string.rank5);
		}
		if (result > ranks[2]) {
			return pResources.getString(R.string.rank4);
		}
		if (result > ranks[1]) {
			return pResources.getString(R.string.rank3);
		}
		if (result > ranks[0]) {
			return pResources.getString(R.string.rank2);
		}
		return pResources.getString(R.string.rank1);
	}

	/**
	 * Uses the same thresholds as the string version but returns a number from 0 to 7; for
	 * example, a sum above ranks[6] gives 7, and one no higher than ranks[0] gives 0.
	 */
	public static int getRank(int pGroup) {
		ArrayList<LevelModel> levels = LevelStorage.getInstance().getLevelsListByGroupID(pGroup);
		long result = 0;
		for (LevelModel levelModel : levels) {
			result = result + levelModel.getScore();
		}

		int[] ranks = Constants.Business.Rank.group1;
		switch (pGroup) {
		case 1:
			ranks = Constants.Business.Rank.group1;
			break;
		case 2:
			ranks = Constants.Business.Rank.group2;
			break;
		case 3:
			ranks = Constants.Business.Rank.group3;
			break;
		}
		if (result > ranks[6]) {
			return 7;
		}
		if (result > ranks[5]) {
			return 6;
		}
		if (result > ranks[4]) {
			return 5;
		}
		if (result > ranks[3]) {
			return 4;
		}
		if (result > ranks[2]) {
			return 3;
		}
		if (result > ranks[1]) {
			return 2;
		}
		if (result > ranks[0]) {
			return 1;
		}
		return 0;
	}

}
