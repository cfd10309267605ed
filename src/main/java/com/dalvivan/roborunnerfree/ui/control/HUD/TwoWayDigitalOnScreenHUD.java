/*
 * A digital two-way variant of AndEngine's base on-screen control that works on one axis chosen at
 * construction. Any nonzero knob offset is snapped to plus or minus EXTENT_SIDE on that axis
 * before it goes to the base class.
 */
package com.dalvivan.roborunnerfree.ui.control.HUD;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TwoWayDigitalOnScreenHUD extends BaseOnScreenControl {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final float EXTENT_SIDE = 0.5f;

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mHorizontal;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TwoWayDigitalOnScreenHUD(final float pX, final float pY,
			final Camera pCamera,
			final TextureRegion pControlBaseTextureRegion,
			final TextureRegion pControlKnobTextureRegion,
			final float pTimeBetweenUpdates,
			final IOnScreenControlListener pOnScreenControlListener,
			boolean pHorizontal) {
		super(pX, pY, pCamera, pControlBaseTextureRegion,
				pControlKnobTextureRegion, pTimeBetweenUpdates,
				pOnScreenControlListener);
		// Axis choice: true means left and right, false means up and down.
		mHorizontal = pHorizontal;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onUpdateControlKnob(final float pRelativeX,
			final float pRelativeY) {
		// Centred input is passed through as (0, 0), so the knob returns to rest.
		if ((pRelativeX == 0) && (pRelativeY == 0)) {
			super.onUpdateControlKnob(0, 0);
		} else {
			if (mHorizontal) {

				// In horizontal mode, input where vertical dominates or ties passes nothing to the
				// base class.
				if (Math.abs(pRelativeX) > Math.abs(pRelativeY)) {
					if (pRelativeX > 0) {
						// Example: (0.1, 0.4) is not handled here, but (0.3, 0.1) becomes (0.5,
						// 0).
						super.onUpdateControlKnob(TwoWayDigitalOnScreenHUD.EXTENT_SIDE, 0);
					} else if (pRelativeX < 0) {
						super.onUpdateControlKnob(-TwoWayDigitalOnScreenHUD.EXTENT_SIDE, 0);
					} else if (pRelativeX == 0) {
						super.onUpdateControlKnob(0, 0);
					}
				}

			} else {
				// Vertical mode ignores X: (0.4, -0.1) becomes (0, -0.5), and (0.3, 0) becomes (0,
				// 0).
				if (pRelativeY > 0) {
					super.onUpdateControlKnob(0, TwoWayDigitalOnScreenHUD.EXTENT_SIDE);
				} else if (pRelativeY < 0) {
					super.onUpdateControlKnob(0, -TwoWayDigitalOnScreenHUD.EXTENT_SIDE);
				} else if (pRelativeY == 0) {
					super.onUpdateControlKnob(0, 0);
				}

			}
		}
	}

}
