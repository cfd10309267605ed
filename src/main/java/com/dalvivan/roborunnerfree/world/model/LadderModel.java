package com.dalvivan.roborunnerfree.world.model;

public class LadderModel extends GameObjectModel {
	
	public LadderModel() {
		// Fixes the type code at 7; holds no state of its own.
		setType(7);
	}

}
