/*
 * Platform tile that only tags itself with the platform type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class PlatformModel extends GameObjectModel {
	public PlatformModel() {
		setType(Constants.Model.Type.PLATFORM);
	}
	
}
