/* Stand-in for the AndEngine (GLES1) engine interface IResolutionPolicy, for this project under Robolectric. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
