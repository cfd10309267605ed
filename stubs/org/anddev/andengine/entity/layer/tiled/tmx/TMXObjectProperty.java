/* Stand-in for the AndEngine (GLES1) engine class TMXObjectProperty, for this project under Robolectric. */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObjectProperty extends TMXProperty {
	public TMXObjectProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
