/* Stand-in for the AndEngine (GLES1) engine class BaseOnScreenControl, for this project under Robolectric.
 * Only project code that nothing uses extends it, so it is kept plain: it shows, touches and reports nothing. */
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseOnScreenControl extends HUD {
	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
	}

	/* pRelativeX/Y run from -0.5 to 0.5. */
	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
	}

	public interface IOnScreenControlListener {
	}
}
