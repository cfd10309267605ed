/* Stand-in for the AndEngine (GLES1) multi-touch extension class MultiTouch, for this project under Robolectric. */
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;

public class MultiTouch {
	public static boolean isSupported(final Context pContext) {
		return true;
	}
}
