/*
 * Bridge tile whose only behaviour is tagging itself with the bridge type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class BridgeModel extends GameObjectModel {
	
	public BridgeModel() {
		setType(Constants.Model.Type.BRIDGE);
	}

}
