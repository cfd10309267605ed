/* Stand-in for the AndEngine (GLES1) multi-touch extension class MultiTouchException, for this project under Robolectric. */
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;

	public MultiTouchException() {
	}
}
