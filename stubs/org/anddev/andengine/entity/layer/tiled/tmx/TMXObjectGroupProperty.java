/* Stand-in for the AndEngine (GLES1) engine class TMXObjectGroupProperty, for this project under Robolectric. */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObjectGroupProperty extends TMXProperty {
	public TMXObjectGroupProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
