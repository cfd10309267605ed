/*
 * Callback for an exploded bullet that returns a boolean to its caller.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.BulletModel;

public interface IWorldEventHandler {
	boolean bulletExploded(BulletModel b);
	
	
}
