package com.dalvivan.roborunnerfree.world.model;

public class PlatformModel extends GameObjectModel {
	/**
	 * Fixes the type code at 11; holds no state of its own.
	 */
	public PlatformModel() {
		setType(11);
	}
	
}
