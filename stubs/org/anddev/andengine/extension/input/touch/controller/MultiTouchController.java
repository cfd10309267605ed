/* Stand-in for the AndEngine (GLES1) multi-touch extension class MultiTouchController, for this project
 * under Robolectric: a marker; the render view already passes every pointer on. */
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
	public MultiTouchController() throws MultiTouchException {
	}
}
