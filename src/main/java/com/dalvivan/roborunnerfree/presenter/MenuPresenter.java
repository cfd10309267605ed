/*
 * Main menu presenter. It registers itself as the click listener on an IMenuView and maps each
 * clicked id from TextViewId to a screen launch, a store page or closing the activity, playing a
 * click sound first on every click. The sound and store helpers are static so other presenters
 * reuse them. playClick depends on the static ApplicationContext being set before any sound can
 * play. Call bind once after construction so clicks reach onViewClick.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.ui.activity.GroupLevelActivity;
import com.dalvivan.roborunnerfree.ui.activity.HelpActivity;
import com.dalvivan.roborunnerfree.ui.activity.HighscoreActivity;
import com.dalvivan.roborunnerfree.ui.activity.OptionsActivity;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IMenuView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;

public class MenuPresenter implements IViewClickListener {
	private IMenuView mMenuView;
	/**
	 * This must be assigned elsewhere before clicks; while it is null, playClick returns without
	 * sound. Being static, it is shared by every presenter that calls playClick.
	 */
	public static Context ApplicationContext;

	/**
	 * These are the ids the view passes to onViewClick, and each selects one case of the switch
	 * there. An id outside 1 to 8 does nothing after the click sound.
	 */
	public static class TextViewId {
		public static final int PlayGame = 1;
		public static final int ContinueGame = 2;
		public static final int Options = 3;
		public static final int Highscore = 4;
		public static final int Help = 5;
		public static final int Quit = 6;
		public static final int Buy = 7;
		public static final int Like = 8;
	}

	public MenuPresenter(IMenuView pMenuView) {
		mMenuView = pMenuView;
	}

	public void bind() {
		mMenuView.setTextViewClickListener(this);
		// The continue entry starts hidden on each bind.
		mMenuView.setContinueGameVisible(false);
	}

	@Override
	public void onViewClick(int pId) {
		// The view is cast to Context here and for the store links, so the IMenuView
		// implementation must also be a Context or this throws ClassCastException.
		playClick((Context) mMenuView);
		switch (pId) {
		case TextViewId.PlayGame:
			// Every screen launch uses the view's activity context and a fresh explicit Intent
			// without finishing the menu, so the menu stays on the back stack.
			Intent intent = new Intent(mMenuView.getActivityContext(), GroupLevelActivity.class);
			mMenuView.getActivityContext().startActivity(intent);
			break;
		case TextViewId.ContinueGame:
			break;
		case TextViewId.Options:
			intent = new Intent(mMenuView.getActivityContext(), OptionsActivity.class);
			mMenuView.getActivityContext().startActivity(intent);
			break;
		case TextViewId.Highscore:
			intent = new Intent(mMenuView.getActivityContext(), HighscoreActivity.class);
			mMenuView.getActivityContext().startActivity(intent);
			break;
		case TextViewId.Help:
			intent = new Intent(mMenuView.getActivityContext(), HelpActivity.class);
			mMenuView.getActivityContext().startActivity(intent);
			break;
		case TextViewId.Quit:
			// Quit only ends the current activity through the view.
			mMenuView.stopCurrentActivity();
			System.gc();
			break;
		case TextViewId.Buy:
			OptionsPresenter.openGooglePlay((Context) mMenuView);
			break;
		case TextViewId.Like:
			MenuPresenter.openWarOnWater((Context) mMenuView);
			break;

		}
	}

	private static void likeIt(final Context pContext) {
		final String facebookUrl = "http://www.facebook.com/plugins/like.php?layout=standard&show_faces=false&width=100&height=50&action=like&colorscheme=light&href=" + "https://play.google.com/store/apps/details?id=com.dalvivan.roborunnerfree";
		try {
			pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
		} catch (final Exception ex) {
			LogGame.error("facebook.com", ex);
		}
	}

	/**
	 * Tries the store app's market URI first. If starting it throws, for example when no app
	 * handles market links, it logs and retries with the web store page; a second failure is only
	 * logged.
	 */
	public static void openWarOnWater(final Context pContext) {
		try {
			pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ Constants.Main.APP_WAR_ON_WATER)));
		} catch (final Exception ex) {
			LogGame.error("market", ex);
			try {
				pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=" + Constants.Main.APP_WAR_ON_WATER)));
			} catch (final Exception ex2) {
				LogGame.error("play.google.com", ex2);
			}
		}
	}

	/**
	 * play sound without stopping
	 * 
	 */
	public static void playClick(final Context pContext) {
		
		if (ApplicationContext != null) {
			// The thread only creates and starts the player, so join returns once playback has
			// begun, not when the sound ends.
			Thread soundThread = new Thread() {@Override
				public void run() {
				MediaPlayer mp = MediaPlayer.create(ApplicationContext, R.raw.button_click);
					mp.setVolume(100, 100);
					// Each click gets its own MediaPlayer that releases itself when the sound
					// finishes, so rapid clicks can overlap without leaving players held.
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mPlayer) {
							mPlayer.release();
						}
					});
					mp.start();
				}
			};
			
			soundThread.start();
			try {
				soundThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

}
