/*
 * Base state for world objects: a position, a size and an integer type code, all plain ints with
 * getters and setters and no checks, so any value, negative included, is stored as given.
 */
package com.dalvivan.roborunnerfree.world.model;

/**
 * Position, size and type code shared by every model of the world.
 */
public abstract class GameObjectModel {
	private int mX;
	private int mY;
	private int mWidth;
	private int mHeight;
	private int mType;

	public int getX() {
		return mX;
	}

	public void setX(int mX) {
		this.mX = mX;
	}

	public int getY() {
		return mY;
	}

	public void setY(int mY) {
		this.mY = mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public void setWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	public int getType() {
		return mType;
	}

	public void setType(int mType) {
		this.mType = mType;
	}
}
