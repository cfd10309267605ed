/* Stand-in for the AndEngine (GLES1) engine class HUD, for this project under Robolectric: a camera scene
 * without a background, shown over the game as a child scene. It draws nothing. */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() {
		super(null);
		this.setBackgroundEnabled(false);
	}
}
