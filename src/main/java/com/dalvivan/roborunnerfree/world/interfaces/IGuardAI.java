/*
 * process computes the move, then getDirection and isStop report its result.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.utility.GameException;

public interface IGuardAI {
	public void process() throws GameException;
	public int getDirection();
	public boolean isStop();
}
