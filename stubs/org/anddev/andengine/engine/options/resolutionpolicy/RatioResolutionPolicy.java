/* Stand-in for the AndEngine (GLES1) engine class RatioResolutionPolicy, for this project under Robolectric:
 * the render view simply fills the window. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
