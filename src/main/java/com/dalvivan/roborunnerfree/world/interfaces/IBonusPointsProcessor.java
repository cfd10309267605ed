/*
 * Single no-argument entry point for processing bonus points.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

public interface IBonusPointsProcessor {
	public void process();
}
