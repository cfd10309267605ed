/*
 * Valuable door that starts with the door type and closed state, carrying an integer door ID that
 * TreasureModel also stores.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class DoorModel extends ValuableModel {
	private int mDoorID;
	
	public DoorModel() {
		setType(Constants.Model.Type.DOOR);
		setState(Constants.Model.DoorState.CLOSED);
	}
	public int getDoorID() {
		return mDoorID;
	}
	public void setDoorID(int mDoorID) {
		this.mDoorID = mDoorID;
	}

}
