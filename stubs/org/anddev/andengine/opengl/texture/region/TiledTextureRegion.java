/* Stand-in for the AndEngine (GLES1) engine class TiledTextureRegion, for this project under Robolectric:
 * the region is cut into columns x rows tiles and keeps the current tile index. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends BaseTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.mWidth / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.mHeight / this.mTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	/* An index outside the sheet is ignored. */
	public void setCurrentTileIndex(final int pTileIndex) {
		if(pTileIndex >= 0 && pTileIndex < this.getTileCount()) {
			this.mCurrentTileIndex = pTileIndex;
		}
	}

	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}
}
