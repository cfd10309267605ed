/* Stand-in for the AndEngine (GLES1) engine class GLHelper, for this project under Robolectric: no GL, so a no-op. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void setProjectionIdentityMatrix(final GL10 pGL) {
	}
}
