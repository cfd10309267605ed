/* Stand-in for the AndEngine (GLES1) engine class SpriteBackground, for this project under Robolectric. It draws nothing. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground implements IBackground {
	public SpriteBackground(final BaseSprite pSprite) {
	}
}
