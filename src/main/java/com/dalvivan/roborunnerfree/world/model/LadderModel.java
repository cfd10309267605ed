/*
 * Ladder tile that only tags itself with the ladder type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class LadderModel extends GameObjectModel {
	
	public LadderModel() {
		setType(Constants.Model.Type.LADDER);
	}

}
