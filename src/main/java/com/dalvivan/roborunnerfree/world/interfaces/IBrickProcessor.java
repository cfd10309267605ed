/*
 * Brick operations: process all bricks, reload them, or respawn them.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

public interface IBrickProcessor {
	public void processAllBricks(); 
	public void reloadBricks();
    public void respawnBricks();	
}
