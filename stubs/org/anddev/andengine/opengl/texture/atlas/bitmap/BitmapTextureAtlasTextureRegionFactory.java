/* Stand-in for the AndEngine (GLES1) engine class BitmapTextureAtlasTextureRegionFactory, for this project
 * under Robolectric: a region takes its size from the asset image's PNG header. A missing asset, or an image that does not fit the atlas at the given place,
 * throws IllegalArgumentException. No pixels are loaded. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final int[] size = readImageSize(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] readImageSize(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size;
		try {
			final DataInputStream in = new DataInputStream(pContext.getAssets().open(path));
			try {
				in.readLong(); // PNG signature
				in.readInt(); // IHDR chunk length
				in.readInt(); // "IHDR"
				size = new int[] {in.readInt(), in.readInt()};
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading image asset " + path, e);
		}
		if(pX < 0 || pY < 0 || pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Image " + path + " (" + size[0] + "x" + size[1] + " at " + pX + "," + pY + ") exceeds the bounds of its " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
		}
		return size;
	}
}
