/* Stand-in for the AndEngine (GLES1) engine class CameraScene, for this project under Robolectric: a scene
 * laid out in camera coordinates. The stand-in's camera never scrolls, so they equal scene coordinates. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
	}
}
