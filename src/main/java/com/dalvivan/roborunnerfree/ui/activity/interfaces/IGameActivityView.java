/*
 * Game screen contract: registering touch areas, attaching and detaching scene entities, showing
 * points and bonus points as strings, showing the lost, won-level and won-game menus, and
 * finishing.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IGameActivityView {
	void registerTouch(Scene.ITouchArea touchArea);

	void attachChild(IEntity entity);

	void detachChild(IEntity entity);

	void updatePoints(String points);

	void updateBonusPoints(String bonusPoints);

	void showLostMenu();

	void finishGameActivity();
	
	public void showWinLevelMenu();

	public void showWinGameMenu();

}
