/*
 * Steel tile that only tags itself with the steel type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class SteelModel extends GameObjectModel {
	
	public SteelModel() {
		setType(Constants.Model.Type.STEEL);
	}

}
