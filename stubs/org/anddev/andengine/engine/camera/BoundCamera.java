/* Stand-in for the AndEngine (GLES1) engine class BoundCamera, for this project under Robolectric: the
 * stand-in's camera never moves, so bounds would limit nothing and none are kept. */
package org.anddev.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
	}
}
