/* Stand-in for the AndEngine (GLES1) engine class Camera, for this project under Robolectric: the visible
 * rectangle of the scene. onApplySceneMatrix is never called by the stand-in (nothing is drawn). */
package org.anddev.andengine.engine.camera;

import javax.microedition.khronos.opengles.GL10;

public class Camera {
	private float mMinX;
	private float mMaxX;
	private float mMinY;
	private float mMaxY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMaxX = pX + pWidth;
		this.mMinY = pY;
		this.mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return this.mMinX;
	}

	public float getMaxX() {
		return this.mMaxX;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getMaxY() {
		return this.mMaxY;
	}

	public float getWidth() {
		return this.mMaxX - this.mMinX;
	}

	public float getHeight() {
		return this.mMaxY - this.mMinY;
	}

	public void onApplySceneMatrix(final GL10 pGL) {
	}
}
