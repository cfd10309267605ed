/* Stand-in for the AndEngine (GLES1) engine interface IBackground, for this project under Robolectric. */
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
