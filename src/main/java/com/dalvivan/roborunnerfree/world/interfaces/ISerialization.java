/*
 * Turns dynamic and static world objects into strings, and restores objects from element strings.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

public interface  ISerialization {
	public String serealizeDynamicObjects();
	public String serealizeStaticObjects();
	public void deserializeDynamicObject( String elem);
	public void deserializeStaticObject( String elem);
}
