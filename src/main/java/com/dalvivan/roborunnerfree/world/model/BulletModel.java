/*
 * Bullet built fully in its constructor, starting in the whole state; speed and direction have no
 * setters, so they keep their constructed values.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class BulletModel extends StaticGameObjectModel{
	private int mSpeed;
	private int mDirection;

	public BulletModel(int pX, int pY, int pDirection, int pWidth, int pHeight, int pSpeed) {
		setState(Constants.Model.BulletState.WHOLE);
		mSpeed = pSpeed;
		setX(pX);
		setY(pY);
		mDirection = pDirection;
		setWidth(pWidth);
		setHeight(pHeight);
	}
	public int getSpeed() {
		return mSpeed;
	}
	public int getDirection() {
		return mDirection;
	}
	
}
