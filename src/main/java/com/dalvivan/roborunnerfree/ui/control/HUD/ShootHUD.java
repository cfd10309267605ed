/*
 * A single-pointer touch control that splits the screen into halves and reports a left or right
 * direction to a listener on a fixed timer. A touch on the sprite is clamped to the sprite and
 * turned into an offset in [-0.5, 0.5] from its centre. That offset is doubled into control values
 * in [-1, 1] and also picks the sprite's left, right or neutral look. mActivePointerID keeps one
 * finger in charge until it lifts, and the repeating timer pushes the latest values whether or not
 * they changed.
 */
package com.dalvivan.roborunnerfree.ui.control.HUD;

import com.dalvivan.roborunnerfree.ui.sprite.ShootSprite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.MathUtils;

public class ShootHUD extends HUD implements Scene.IOnSceneTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int INVALID_POINTER_ID = -1;

	// ===========================================================
	// Fields
	// ===========================================================

	private final ShootSprite mControlBase;

	/**
	 * Latest output values, read by the timer callback; once set from a touch each lies in [-1,
	 * 1], and Y is forced to 0 whenever horizontal movement dominates.
	 */
	private float mControlValueX;
	private float mControlValueY;

	/**
	 * Finger that currently owns the control; INVALID_POINTER_ID means the control is free for the
	 * next ACTION_DOWN.
	 */
	private int mActivePointerID = INVALID_POINTER_ID;
	private final MovementHUD.IOnScreenControlListener mOnScreenControlListener;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ShootHUD(final float pX, final float pY, final Camera pCamera,
			final float pTimeBetweenUpdates,
			final MovementHUD.IOnScreenControlListener pOnScreenControlListener) {

		this.setCamera(pCamera);
		this.mOnScreenControlListener = pOnScreenControlListener;

		// Horizontal midpoint in camera units, captured by the sprite's touch filter below.
		final float middle = pCamera.getWidth() / 2;

		// Example with middle 400 and the sprite at x 600: a down at x 300 gives !(300 < 400) =
		// false, negated to true, so the touch is refused; a down at x 500 is passed on.
		this.mControlBase = new ShootSprite(pX, pY) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// A new touch is only accepted on the control's own half of the screen
				return ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
						&& !((((this.getX() < middle) ? !(pSceneTouchEvent
								.getX() > middle) : !(pSceneTouchEvent.getX() < middle))))) ? false
						: ShootHUD.this.onHandleControlBaseTouched(
								pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};

		// Starts both values at 0 with a neutral sprite, so the first timer tick reports no
		// movement.
		this.onHandleControlKnobReleased();

		// Lets the HUD see scene events from the owning finger, which zero the values and free the
		// pointer on up or cancel.
		this.setOnSceneTouchListener(this);

		this.registerTouchArea(this.mControlBase);

		// Repeating timer, so the listener keeps receiving values, including steady zeros, while
		// nobody touches the control.
		this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						ShootHUD.this.mOnScreenControlListener
								.onControlChange(
										ShootHUD.this.mControlValueX,
										ShootHUD.this.mControlValueY);
					}
				}));

		this.attachChild(this.mControlBase);

		this.setTouchAreaBindingEnabled(true);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ShootSprite getControlBase() {
		return this.mControlBase;
	}

	public MovementHUD.IOnScreenControlListener getOnScreenControlListener() {
		return this.mOnScreenControlListener;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		// Any scene event from the owning finger zeroes the values; only up or cancel also
		// releases ownership, and false leaves the event unconsumed.
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (pointerID == this.mActivePointerID) {
			this.onHandleControlBaseLeft();

			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				this.mActivePointerID = INVALID_POINTER_ID;
				break;
			}

		}
		return false;

	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void refreshControlKnobPosition() {
		// Halves the stored values to get back relative offsets and reapplies them, which resets
		// the sprite look from the current values.
		this.onUpdateControlKnob(this.mControlValueX * 0.5f,
				this.mControlValueY * 0.5f);
	}

	protected void onHandleControlBaseLeft() {
		this.onUpdateControlKnob(0, 0);
	}

	protected void onHandleControlKnobReleased() {
		this.onUpdateControlKnob(0, 0);

	}

	/**
	 * Synchronized because it reads and writes the shared pointer and values. A down while another
	 * finger owns the control is ignored. It always returns true, so the event counts as handled.
	 */
	protected synchronized boolean onHandleControlBaseTouched(
			final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			if (this.mActivePointerID == INVALID_POINTER_ID) {
				this.mActivePointerID = pointerID;
				this.updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (this.mActivePointerID == pointerID) {
				this.mActivePointerID = INVALID_POINTER_ID;
				this.onHandleControlKnobReleased();
			}
			break;
		default:
			if (this.mActivePointerID == pointerID) {
				this.updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		}
		return true;
	}

	private void updateControlKnob(final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		final ShootSprite controlBase = this.mControlBase;

		// Example: width 100 and local x 75 give 75/100 - 0.5 = 0.25, while local x -10 is clamped
		// to 0 and gives -0.5.
		final float relativeX = (MathUtils.bringToBounds(0,
				controlBase.getWidth(), pTouchAreaLocalX) / controlBase
				.getWidth()) - 0.5f;
		final float relativeY = (MathUtils.bringToBounds(0,
				controlBase.getHeight(), pTouchAreaLocalY) / controlBase
				.getHeight()) - 0.5f;

		this.onUpdateControlKnob(relativeX, relativeY);
	}

	protected void onUpdateControlKnob(final float pRelativeX,
			final float pRelativeY) {

		// Doubling maps offsets to control values, for example 0.25 to 0.5 and -0.5 to -1.
		this.mControlValueX = 2 * pRelativeX;
		this.mControlValueY = 2 * pRelativeY;

		if ((pRelativeX == 0) && (pRelativeY == 0)) {
			this.mControlBase.setNeutral();
		} else {

			// A tie such as (0.2, 0.2) or (0.2, -0.2) fails this test and goes to the neutral
			// branch.
			if (Math.abs(pRelativeX) > Math.abs(pRelativeY)) {
				if (pRelativeX > 0) {
					this.mControlBase.setRigth();
					this.mControlValueY = 0;

				} else if (pRelativeX < 0) {
					this.mControlBase.setLeft();
					this.mControlValueY = 0;

				} else if (pRelativeX == 0) {
					this.mControlBase.setNeutral();
				}
			} else {

				// Vertical or tied input shows neutral but leaves both doubled values in place, so
				// the listener still receives a nonzero Y.
				this.mControlBase.setNeutral();

			}

		}
	}

}
