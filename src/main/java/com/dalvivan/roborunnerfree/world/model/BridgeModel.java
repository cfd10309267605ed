package com.dalvivan.roborunnerfree.world.model;

public class BridgeModel extends GameObjectModel {
	
	/**
	 * Fixes the type code at 5; holds no state of its own.
	 */
	public BridgeModel() {
		setType(5);
	}

}
