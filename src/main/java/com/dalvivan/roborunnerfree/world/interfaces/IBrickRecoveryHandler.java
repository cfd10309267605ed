/*
 * Callback that receives a brick model once it is recovered.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.BrickModel;

public interface IBrickRecoveryHandler {
	public void onBrickRevocered(BrickModel brick);
}
