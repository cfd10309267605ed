package com.dalvivan.roborunnerfree.world.model;

public class ExitModel extends GameObjectModel {
	
	/**
	 * Fixes the type code at 9; holds no state of its own.
	 */
	public ExitModel() {
		setType(9);
	}

}
