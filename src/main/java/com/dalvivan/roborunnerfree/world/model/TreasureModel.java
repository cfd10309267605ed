/*
 * Valuable treasure that starts with the treasure type and closed state. It can be flagged as
 * holding a key and carries a door ID that defaults to 0, under the same name DoorModel uses.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class TreasureModel extends ValuableModel{
	private boolean mContainKey;
	private int mDoorID = 0;
	
	public TreasureModel() {
		setType(Constants.Model.Type.TREASURE);
		setState(Constants.Model.TreasureState.CLOSED);
	}
	
	public boolean IsContainKey() {
		return mContainKey;
	}

	public void setIsContainKey(boolean mContainKey) {
		this.mContainKey = mContainKey;
	}

	public int getDoorID() {
		return mDoorID;
	}

	public void setDoorID(int mDoorID) {
		this.mDoorID = mDoorID;
	}

}
