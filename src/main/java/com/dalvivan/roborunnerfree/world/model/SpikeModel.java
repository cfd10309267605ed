/*
 * Spike tile that only tags itself with the spike type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class SpikeModel extends GameObjectModel {
	
	public SpikeModel() {
		setType(Constants.Model.Type.SPIKE);
	}

}
