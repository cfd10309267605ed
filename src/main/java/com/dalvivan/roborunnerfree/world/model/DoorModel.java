package com.dalvivan.roborunnerfree.world.model;

public class DoorModel extends ValuableModel {
	private int mDoorID;
	
	/**
	 * Type code 3, state 0; door ID stays 0 until set.
	 */
	public DoorModel() {
		setType(3);
		setState(0);
	}
	public int getDoorID() {
		return mDoorID;
	}
	public void setDoorID(int mDoorID) {
		this.mDoorID = mDoorID;
	}

}
