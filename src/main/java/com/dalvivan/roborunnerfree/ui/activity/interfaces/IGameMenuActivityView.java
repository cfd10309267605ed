/*
 * Pause-menu callbacks for pausing, continuing, restarting and finishing the game, plus a Context
 * getter.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import android.content.Context;

public interface IGameMenuActivityView {

	public Context getCurrentCohtext();

	void onPauseInvoke();

	void onContinueInvoke();

	void onRestartInvoke();

	void finishGameActivity();

}
