package com.dalvivan.roborunnerfree.world.model;

public class EasyDoorModel extends StaticGameObjectModel {
	
	/**
	 * Type code 10, state 0; holds no door ID or points.
	 */
	public EasyDoorModel() {
		setType(10);
		setState(0);
	}
	
	

}
