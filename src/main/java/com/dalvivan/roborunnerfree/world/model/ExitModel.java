/*
 * Exit tile that only tags itself with the exit type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class ExitModel extends GameObjectModel {
	
	public ExitModel() {
		setType(Constants.Model.Type.EXIT);
	}

}
