package com.dalvivan.roborunnerfree.world.model;

public class SteelModel extends GameObjectModel {
	
	/**
	 * Fixes the type code at 6; holds no state of its own.
	 */
	public SteelModel() {
		setType(6);
	}

}
