/* Stand-in for the AndEngine (GLES1) engine class ChangeableText, for this project under Robolectric: a
 * Text whose string can be replaced (pCharactersMaximum is not enforced). It draws nothing. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
	}

	public void setText(final String pText) {
		this.updateText(pText);
	}

	public void setText(final String pText, final boolean pAllowCharactersRequiredToChange) {
		this.updateText(pText);
	}
}
