/*
 * Callback invoked when bonus points change; it takes no arguments.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

public interface IBonusPointsHandler {
	public void bonusPointsChanged();
}
