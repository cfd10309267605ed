/* Stand-in for the AndEngine (GLES1) engine class MenuScene, for this project under Robolectric: the
 * project only names the type. */
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;

public class MenuScene extends CameraScene {
	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}
}
