package com.dalvivan.roborunnerfree.world.model;

public class SpikeModel extends GameObjectModel {
	
	/**
	 * Fixes the type code at 8; holds no state of its own.
	 */
	public SpikeModel() {
		setType(8);
	}

}
