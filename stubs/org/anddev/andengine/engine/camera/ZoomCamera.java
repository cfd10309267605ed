/* Stand-in for the AndEngine (GLES1) engine class ZoomCamera, for this project under Robolectric: keeps the
 * zoom factor (the project only sets 1, which shows the camera rectangle as it is). */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {
	private float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}
}
