/* Stand-in for the AndEngine (GLES1) engine class BaseOnScreenControl, for this project under Robolectric.
 * Only project code that nothing uses extends it, so it is kept plain: it remembers the knob values
 * (-1..1) and shows, touches and reports nothing. */
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseOnScreenControl extends HUD implements Scene.IOnSceneTouchListener {
	protected final IOnScreenControlListener mOnScreenControlListener;
	protected float mControlValueX;
	protected float mControlValueY;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
		this.setCamera(pCamera);
		this.mOnScreenControlListener = pOnScreenControlListener;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		return false;
	}

	/* pRelativeX/Y run from -0.5 to 0.5. */
	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		this.mControlValueX = 2 * pRelativeX;
		this.mControlValueY = 2 * pRelativeY;
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
