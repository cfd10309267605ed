/* Stand-in for the AndEngine (GLES1) engine class TextureManager, for this project under Robolectric:
 * remembers the textures it was asked to load; nothing reaches a GPU. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public void loadTextures(final ITexture... pTextures) {
		for(final ITexture texture : pTextures) {
			this.loadTexture(texture);
		}
	}
}
