/* Stand-in for the AndEngine (GLES1) engine class BaseRectangle, for this project under Robolectric. */
package org.anddev.andengine.entity.shape;

public abstract class BaseRectangle extends RectangularShape {
	public BaseRectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
