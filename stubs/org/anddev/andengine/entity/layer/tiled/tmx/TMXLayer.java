/* Stand-in for the AndEngine (GLES1) engine class TMXLayer, for this project under Robolectric: an entity of
 * columns x rows tiles with the layer's properties. It draws nothing. */
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.shape.RectangularShape;

public class TMXLayer extends RectangularShape {
	private final int mTileWidth;
	private final int mTileHeight;
	private final TMXTile[][] mTMXTiles;
	private final TMXProperties<TMXLayerProperty> mTMXLayerProperties = new TMXProperties<TMXLayerProperty>();

	public TMXLayer(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight, final int[] pGlobalTileIDs) {
		super(0, 0, pTileColumns * pTileWidth, pTileRows * pTileHeight);
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
		this.mTMXTiles = new TMXTile[pTileRows][pTileColumns];
		for(int row = 0; row < pTileRows; row++) {
			for(int column = 0; column < pTileColumns; column++) {
				this.mTMXTiles[row][column] = new TMXTile(pGlobalTileIDs[row * pTileColumns + column], column, row, pTileWidth, pTileHeight);
			}
		}
	}

	public TMXProperties<TMXLayerProperty> getTMXLayerProperties() {
		return this.mTMXLayerProperties;
	}

	public TMXTile getTMXTile(final int pTileColumn, final int pTileRow) {
		return this.mTMXTiles[pTileRow][pTileColumn];
	}

	/* The tile under a scene point, or null outside the layer. */
	public TMXTile getTMXTileAt(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		if(local[0] < 0 || local[1] < 0 || local[0] >= this.getWidth() || local[1] >= this.getHeight()) {
			return null;
		}
		return this.mTMXTiles[(int) (local[1] / this.mTileHeight)][(int) (local[0] / this.mTileWidth)];
	}
}
