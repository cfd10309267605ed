/* Stand-in for the AndEngine (GLES1) engine class TMXLayerProperty, for this project under Robolectric. */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXLayerProperty extends TMXProperty {
	public TMXLayerProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
