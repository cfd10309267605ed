/* Stand-in for the AndEngine (GLES1) engine interface ITimerCallback, for this project under Robolectric. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
