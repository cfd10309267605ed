package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Operations the game logic calls on the game screen; point updates take preformatted text.
 */
public interface IGameActivityView {
	void registerTouch(Scene.ITouchArea object);

	void attachChild(IEntity object);

	void detachChild(IEntity object);

	void updatePoints(String string);

	void updateBonusPoints(String string);

	void showLostMenu();

	void finishGameActivity();
	
	public void showWinLevelMenu();

	public void showWinGameMenu();

}
