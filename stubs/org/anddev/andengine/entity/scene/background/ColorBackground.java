/* Stand-in for the AndEngine (GLES1) engine class ColorBackground, for this project under Robolectric. It draws nothing. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground implements IBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
