/* Stand-in for the AndEngine (GLES1) engine class BaseSprite, for this project under Robolectric: a
 * rectangle showing a texture region. It draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.BaseRectangle;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public abstract class BaseSprite extends BaseRectangle {
	protected final BaseTextureRegion mTextureRegion;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight, final BaseTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}
}
