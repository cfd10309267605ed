/*
 * Holder for a path int array plus climb, run and active flags; the path starts null and every
 * flag false until a setter runs.
 */
package com.dalvivan.roborunnerfree.world.model;

public class RoundAboutModel {
	private int[] roundAboudPath;
	private boolean climb;
	private boolean run;
	private boolean active;
	
	public int[] getRoundAboudPath() {
		return roundAboudPath;
	}
	/**
	 * Stores the array by reference, so later changes by the caller show through here.
	 */
	public void setRoundAboudPath(int[] roundAboudPath) {
		this.roundAboudPath = roundAboudPath;
	}
	public boolean isClimb() {
		return climb;
	}
	public void setClimb(boolean climb) {
		this.climb = climb;
	}
	public boolean isRun() {
		return run;
	}
	public void setRun(boolean run) {
		this.run = run;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	
	
	
}
