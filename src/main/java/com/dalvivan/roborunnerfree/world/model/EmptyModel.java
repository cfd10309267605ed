package com.dalvivan.roborunnerfree.world.model;

public class EmptyModel extends GameObjectModel {

	/**
	 * Type code 1000, well apart from the small codes other models use.
	 */
	public EmptyModel() {
		setType(1000);
	}

}
