/* Stand-in for the AndEngine (GLES1) engine class TextureManager, for this project under Robolectric:
 * nothing reaches a GPU, so loading a texture does nothing. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final ITexture pTexture) {
	}

	public void loadTextures(final ITexture... pTextures) {
	}
}
