/*
 * Abstract base adding one integer state, starting at 0, for tiles whose state changes.
 */
package com.dalvivan.roborunnerfree.world.model;

public abstract class StaticGameObjectModel extends GameObjectModel {
	private int mState;

	public int getState() {
		return mState;
	}

	public void setState(int mState) {
		this.mState = mState;
	}
	
	
}
