/* Stand-in for the AndEngine (GLES1) engine class FontFactory, for this project under Robolectric: the font
 * asset must exist (as Typeface.createFromAsset on a device); no glyphs are made. */
package org.anddev.andengine.opengl.font;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final ITexture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
			in.close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pSize, pColor);
	}
}
