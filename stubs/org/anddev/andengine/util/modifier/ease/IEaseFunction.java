/* Stand-in for the AndEngine (GLES1) engine interface IEaseFunction, for this project under Robolectric. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	/* Returns the eased progress, 0 at the start and 1 at pDuration. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
