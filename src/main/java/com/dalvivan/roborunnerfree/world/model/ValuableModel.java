/*
 * Abstract static object with a point value starting at 0, shared by doors and treasures.
 */
package com.dalvivan.roborunnerfree.world.model;

public abstract class ValuableModel extends StaticGameObjectModel {
	private int mPoints;

	public int getPoints() {
		return mPoints;
	}

	public void setPoints(int mPoints) {
		this.mPoints = mPoints;
	}
	
	
}
