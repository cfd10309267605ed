/* Stand-in for the AndEngine (GLES1) engine class BoundCamera, for this project under Robolectric: keeps
 * the bounds; the stand-in's camera never moves, so they limit nothing. */
package org.anddev.andengine.engine.camera;

public class BoundCamera extends Camera {
	private final float[] mBounds = new float[4];
	private boolean mBoundsEnabled;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
		this.mBounds[0] = pBoundMinX;
		this.mBounds[1] = pBoundMaxX;
		this.mBounds[2] = pBoundMinY;
		this.mBounds[3] = pBoundMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}
}
