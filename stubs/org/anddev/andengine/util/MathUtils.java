/* Stand-in for the AndEngine (GLES1) engine class MathUtils, for this project under Robolectric. */
package org.anddev.andengine.util;

public class MathUtils {
	public static float bringToBounds(final float pMinValue, final float pMaxValue, final float pValue) {
		return Math.max(pMinValue, Math.min(pMaxValue, pValue));
	}
}
