/* Stand-in for the AndEngine (GLES1) engine class TiledSprite, for this project under Robolectric: sized
 * like one tile; the current tile index lives on the (tiled) region, as in the engine. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends BaseSprite {
	public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		((TiledTextureRegion) this.mTextureRegion).setCurrentTileIndex(pTileIndex);
	}
}
