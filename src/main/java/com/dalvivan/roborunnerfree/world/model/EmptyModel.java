/*
 * Empty tile that only tags itself with the empty type.
 */
package com.dalvivan.roborunnerfree.world.model;

import com.dalvivan.roborunnerfree.utility.Constants;

public class EmptyModel extends GameObjectModel {

	public EmptyModel() {
		setType(Constants.Model.Type.EMPTY);
	}

}
