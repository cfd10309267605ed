/*
 * Abstract base for moving objects, holding mutable lives, direction, speeds, starting position
 * and alive, attack, moving, falling and respawning flags. Subclasses seed these in their
 * constructors and game logic reads and writes them through accessors.
 */
package com.dalvivan.roborunnerfree.world.model;

public abstract class DynamicGameObjectModel extends GameObjectModel {
	/**
	 * Defaults to one life; subclasses override it through setNumberOflLives, whose name differs
	 * from its getter.
	 */
	private int mNumberOflives = 1;
	private int mDirection;
	private int mMaxSpeed; //max speed
	private int mRunSpeed; //horizontal speed
	private int mClimbSpeed; //vertical climb speed
	private int mFallSpeed; //vertical fall speed
	/**
	 * Starting coordinates are kept apart from the current position and stay 0 until set.
	 */
	private int mInitialX;
	private int mInitialY;
	/**
	 * Objects start alive and not moving, falling or respawning; mAttack defaults to false.
	 */
	private boolean mAlive = true;
	private boolean mAttack;
	private boolean mMoving = false;
	private boolean mFalling = false;
	/**
	 * The only field without the m prefix; its accessors are isRespawning and setRespawning.
	 */
	private boolean isRespawning = false;
	public int getNumberOfLives() {
		return mNumberOflives;
	}
	public void setNumberOflLives(int mNumberOflives) {
		this.mNumberOflives = mNumberOflives;
	}
	public int getDirection() {
		return mDirection;
	}
	public void setDirection(int mDirection) {
		this.mDirection = mDirection;
	}
	public int getMaxSpeed() {
		return mMaxSpeed;
	}
	public void setMaxSpeed(int mMaxSpeed) {
		this.mMaxSpeed = mMaxSpeed;
	}
	public boolean isAlive() {
		return mAlive;
	}
	public void setAlive(boolean mAlive) {
		this.mAlive = mAlive;
	}
	public boolean isAttack() {
		return mAttack;
	}
	public void setAttack(boolean mAttack) {
		this.mAttack = mAttack;
	}
	public boolean isMoving() {
		return mMoving;
	}
	public void setMoving(boolean mMoving) {
		this.mMoving = mMoving;
	}
	public boolean isFalling() {
		return mFalling;
	}
	public void setFalling(boolean mFalling) {
		this.mFalling = mFalling;
	}
	public int getRunSpeed() {
		return mRunSpeed;
	}
	public void setRunSpeed(int mRunSpeed) {
		this.mRunSpeed = mRunSpeed;
	}
	public int getClimbSpeed() {
		return mClimbSpeed;
	}
	public void setClimbSpeed(int mClimbSpeed) {
		this.mClimbSpeed = mClimbSpeed;
	}
	public int getFallSpeed() {
		return mFallSpeed;
	}
	public void setFallSpeed(int mFallSpeed) {
		this.mFallSpeed = mFallSpeed;
	}
	public int getInitialX() {
		return mInitialX;
	}
	public void setInitialX(int mInitialX) {
		this.mInitialX = mInitialX;
	}
	public int getInitialY() {
		return mInitialY;
	}
	public void setInitialY(int mInitialY) {
		this.mInitialY = mInitialY;
	}
	public boolean isRespawning() {
		return isRespawning;
	}
	public void setRespawning(boolean isRespawning) {
		this.isRespawning = isRespawning;
	}
	
	
}
