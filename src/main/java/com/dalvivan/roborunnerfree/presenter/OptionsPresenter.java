/*
 * Options screen presenter. bind copies the shared SettingsModel from the SettingsStorage
 * singleton into the IOptionView controls, and a Save click copies the controls back into that
 * same model and persists it. Music, sound and control type are numbers in the model but switches
 * in the view, so values are collapsed to on/off on load and expanded again on save.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IOptionView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;

public class OptionsPresenter implements IViewClickListener {
	private IOptionView mOptionView;

	public static class ButtonViewId {
		public static final int Save = 1;
		public static final int Cancel = 2;
	}

	public OptionsPresenter(IOptionView pOptionView) {
		mOptionView = pOptionView;
	}

	public void bind() {
		mOptionView.setButtonViewClickListener(this);

		SettingsModel settings = SettingsStorage.getInstance().getSettingsModel();

		mOptionView.setDifficultySpinner(settings.getDifficulty());
		// Any positive level shows as on. For example, stored music 40 loads as on, and a later
		// Save writes it back as 100.
		mOptionView.setMusicValue(settings.getMusic() > 0);
		mOptionView.setSoundValue(settings.getSound() > 0);
		mOptionView.setControlSizeValue(settings.getControlSize());
		mOptionView.setSpeedSpinner(settings.getSpeed());
		mOptionView.setDisplayScore(settings.isDisplayScore());
		mOptionView.setDisplayMenu(settings.isDisplayMenu());
		mOptionView.setControlTypeValue(settings.getControlType() > 0);
		mOptionView.setRightHandede(settings.isRightHanded());
		// This free version locks difficulty and speed.
		mOptionView.disableDifficultySpinner();
		mOptionView.disableSpeedSpinner();

	}

	@Override
	public void onViewClick(int pId) {
		MenuPresenter.playClick((Context) mOptionView);
		switch (pId) {
		case ButtonViewId.Save:
			save();
			mOptionView.stopCurrentActivity();
			break;
		// Cancel writes nothing; bind only read the model, so the stored values stay as they were.
		case ButtonViewId.Cancel:
			mOptionView.stopCurrentActivity();
			break;
		}
	}

	/**
	 * Overwrites in place every field bind loaded, including difficulty and speed from the
	 * disabled spinners, so those two round-trip unchanged as long as the spinners keep what bind
	 * set.
	 */
	private void save() {
		SettingsModel settings = SettingsStorage.getInstance().getSettingsModel();
		settings.setDifficulty(mOptionView.getDifficultySpinner());
		settings.setMusic(mOptionView.getMusicValue() ? 100 : 0);
		settings.setSound(mOptionView.getSoundValue() ? 100 : 0);
		settings.setSpeed(mOptionView.getSpeedSpinner());
		settings.setControlSize(mOptionView.getControlSizeValue());
		settings.setDisplayMenu(mOptionView.isDisplayMenu());
		settings.setDisplayScore(mOptionView.isDisplayScore());
		settings.setControlType(mOptionView.getControlTypeValue() ? 1 : 0);
		settings.setRightHanded(mOptionView.isRightHanded());

		SettingsStorage.getInstance().save();
	}

	/**
	 * Uses the same market-then-web fallback as MenuPresenter.openWarOnWater, but for
	 * Constants.Main.APP_ID; it is also the target of the menu's Buy entry.
	 */
	public static void openGooglePlay(final Context pContext) {
		try {
			pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.Main.APP_ID)));
		} catch (final Exception ex) {
			LogGame.error("market", ex);
			try {
				pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=" + Constants.Main.APP_ID)));
			} catch (final Exception ex2) {
				LogGame.error("play.google.com", ex2);
			}
		}
	}

}
