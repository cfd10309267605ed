/*
 * Callback that receives the model of a killed guard.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.GuardModel;

public interface IGuardEventHandler {
	public void guardKilled(GuardModel guard);
}
