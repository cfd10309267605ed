/* Stand-in for the AndEngine (GLES1) engine interface IUpdateHandler, for this project under Robolectric. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
