/*
 * Declares a public interface with no members, so implementing it requires no methods.
 */
package com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces;

public interface ITMXSize {
	
}
