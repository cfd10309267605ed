/* Stand-in for the AndEngine (GLES1) engine class ZoomCamera, for this project under Robolectric: the project
 * only sets the zoom factor 1, which shows the camera rectangle as it is, so none is kept. */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setZoomFactor(final float pZoomFactor) {
	}
}
