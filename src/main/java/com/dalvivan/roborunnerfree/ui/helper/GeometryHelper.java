/*
 * Gives the direction from point one to point two in degrees, between -180 and 180.
 */
package com.dalvivan.roborunnerfree.ui.helper;

public class GeometryHelper {
	public static float getAngle(float pX1, float pY1, float pX2, float pY2) {
		double deltaX = pX2 - pX1;
		double deltaY = pY2 - pY1;
		float angle = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
		return angle;
	}
}
