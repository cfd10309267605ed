/* Stand-in for the AndEngine (GLES1) engine interface ITexture, for this project under Robolectric. */
package org.anddev.andengine.opengl.texture;

public interface ITexture {
}
