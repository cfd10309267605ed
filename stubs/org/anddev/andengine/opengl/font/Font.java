/* Stand-in for the AndEngine (GLES1) engine class Font, for this project under Robolectric: keeps the size
 * and gives simple metrics (a character is 0.6 x size wide, a line is size high). It renders nothing. */
package org.anddev.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(final float pSize, final int pColor) {
		this.mSize = pSize;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	public float getStringWidth(final String pText) {
		return this.mSize * 0.6f * pText.length();
	}
}
