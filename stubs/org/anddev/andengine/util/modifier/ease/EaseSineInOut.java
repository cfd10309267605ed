/* Stand-in for the AndEngine (GLES1) engine class EaseSineInOut, for this project under Robolectric:
 * slow start, slow end. */
package org.anddev.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	private EaseSineInOut() {
	}

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final double t = pSecondsElapsed / pDuration;
		return (float) (0.5 * (1 - Math.cos(Math.PI * t)));
	}
}
