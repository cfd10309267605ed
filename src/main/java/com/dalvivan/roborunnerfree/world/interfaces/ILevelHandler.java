/*
 * Level control: restart, advance, fail, and ask whether the level passed or failed. It also
 * handles picking up treasure and opening doors or easy doors, each taking the affected model.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

public interface ILevelHandler {
	public void restartLevel();
	public void goToNextLevel();
	public boolean isLevelPassed();
	public boolean isLevelFailed();
	public void failLevel();
	public void pickupTreasure(TreasureModel m);
	public void openDoor(DoorModel m);
	public void openEasyDoor(EasyDoorModel m);
}
