/* Stand-in for the AndEngine (GLES1) engine class TouchOptions, for this project under Robolectric: the
 * stand-in runs updates and touches on the main thread alike, so the flag changes nothing. */
package org.anddev.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
