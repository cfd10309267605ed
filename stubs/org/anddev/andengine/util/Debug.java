/* Stand-in for the AndEngine (GLES1) engine class Debug, for this project under Robolectric: logs to android.util.Log. */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e("AndEngine", pMessage, pThrowable);
	}
}
