/*
 * Puts a single menu sprite on a camera-bound HUD and turns each finished tap on it into a toggle
 * of a zoom-out flag. The sprite's touch callback forwards to onHandleControlBaseTouched, which
 * acts only on release. It then calls onUpdateControlKnob to swap the sprite's pressed look, flip
 * the flag and tell the listener the new value. The flag starts true with the sprite shown
 * pressed, and the two stay in step.
 */
package com.dalvivan.roborunnerfree.ui.control.HUD;

import com.dalvivan.roborunnerfree.ui.sprite.MenuSprite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuHUD extends HUD {

	private final MenuSprite mControlBase;
	private final IOnScreenControlListener mOnScreenControlListener;
	private boolean mZoomOut = true;

	/**
	 * This initializes a <code>HUD</code> with a <code>Camera</code>.
	 * @param pCamera the <code>Camera</code> that views the {@link HUD}
	 */
	public MenuHUD(final float pX, final float pY, final Camera pCamera, final IOnScreenControlListener pOnScreenControlListener) {
		super();
		this.setCamera(pCamera);

		this.mOnScreenControlListener = pOnScreenControlListener;

		this.mControlBase = new MenuSprite(pX, pY) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return MenuHUD.this.onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Matches the initial true zoom-out state; each toggle flips the look and the flag
		// together.
		mControlBase.setMenuPressed();

		this.registerTouchArea(mControlBase);
		this.attachChild(this.mControlBase);

		// Keeps the later move and release events of a touch bound to the sprite even if the
		// finger slides off it.
		this.setTouchAreaBindingEnabled(true);
	}

	public MenuSprite getControlBase() {
		return this.mControlBase;
	}

	public boolean isZoomOut() {
		return mZoomOut;
	}

	public IOnScreenControlListener getOnScreenControlListener() {
		return this.mOnScreenControlListener;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	protected boolean onHandleControlBaseTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch(pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_UP:
			this.onUpdateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		default:
			break;
		}
		// Every action is reported as handled, so down and move events on the sprite are consumed
		// even though only a release acts.
		return true;
	}

	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		if(mZoomOut)
		{
			mControlBase.setMenuUnpressed();
		} else {
			mControlBase.setMenuPressed();
		}
		mZoomOut = !mZoomOut;

		// The listener receives the state after the flip: the first tap turns true into false and
		// passes false.
		this.mOnScreenControlListener.onControlChange(mZoomOut);
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface IOnScreenControlListener {
		// ===========================================================
		// Methods
		// ===========================================================

		public void onControlChange(final boolean pZoomOut);
	}


}
