package com.dalvivan.roborunnerfree.world.model;

public class TreasureModel extends ValuableModel{
	private boolean mContainKey;
	private int mDoorID = 0;
	
	/**
	 * Type code 4, state 0; holds no key and door ID 0 until set.
	 */
	public TreasureModel() {
		setType(4);
		setState(0);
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
