/*
 * Plain static door, unlike DoorModel not valuable, starting with the easy-door type and closed.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class EasyDoorModel extends StaticGameObjectModel {
	
	public EasyDoorModel() {
		setType(Constants.Model.Type.EASY_DOOR);
		setState(Constants.Model.DoorState.CLOSED);
	}
	
	

}
