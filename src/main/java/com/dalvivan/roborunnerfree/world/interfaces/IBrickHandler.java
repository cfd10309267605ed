/*
 * Callback that receives a brick model whose state has changed.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.BrickModel;

public interface IBrickHandler {
	public void brickStateChanged(BrickModel brick);
}
