/* Stand-in for the AndEngine (GLES1) engine class FontManager, for this project under Robolectric: nothing to load. */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
