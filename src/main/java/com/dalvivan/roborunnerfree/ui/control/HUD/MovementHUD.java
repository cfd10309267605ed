/*
 * Turns touches on an on-screen direction pad into two control values between -1 and 1 and hands
 * them to a listener at a fixed interval. In the knob variant a separate knob sprite moves over
 * the base to show the direction; in the digital variant only the base sprite's look changes. Base
 * touches go through onHandleControlBaseTouched, which lets one pointer own the control.
 * updateControlKnob then normalises the touch, and superonUpdateControlKnob stores the values and
 * redraws. The timer reports the stored values whether or not they changed.
 */
package com.dalvivan.roborunnerfree.ui.control.HUD;

import com.dalvivan.roborunnerfree.ui.sprite.DigitalMovementSprite;
import com.dalvivan.roborunnerfree.ui.sprite.KnobSprite;
import com.dalvivan.roborunnerfree.ui.sprite.MovementSprite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.MathUtils;

/**
 * <code>HUD</code> with an on-screen movement control, either digital or with a knob.
 */
public class MovementHUD extends HUD implements Scene.IOnSceneTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int INVALID_POINTER_ID = -1;
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private int mActivePointerID = INVALID_POINTER_ID;
	private MovementSprite mControlBase;
	/**
	 * Created only in the knob variant and null for digital control, which is why the update code
	 * checks mIsDigitalControl before using it.
	 */
	private KnobSprite mControlKnob;
	private final IOnScreenControlListener mOnScreenControlListener;
	
	/**
	 * Twice the relative touch offset, so each lies in -1..1; after any update at most one of the
	 * two is non-zero.
	 */
	private float mControlValueX;
	private float mControlValueY;
	
	private boolean mIsDigitalControl = false;
	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * This initializes a <code>HUD</code> with a <code>Camera</code>.
	 * @param pCamera the <code>Camera</code> that views the {@link HUD}
	 */
	public MovementHUD(final float pX, final float pY, final float pKnobX, final float pKnobY,
					final Camera pCamera,
			final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener, 
			final boolean pIsDigitalControl) {
		super();
		this.setCamera(pCamera);
		
		this.mIsDigitalControl = pIsDigitalControl;

		this.mOnScreenControlListener = pOnScreenControlListener;

		// Half the camera width splits the screen into the side the control sits on and the other
		// side, judged by the sprite's x position.
		final float middle = pCamera.getWidth() / 2;
		
		if(pIsDigitalControl)
		{
			mControlBase = new DigitalMovementSprite(pX, pY) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// A press that starts on the other half of the screen from the sprite returns
					// false, so this sprite does not claim it. Other actions still reach the
					// handler.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && ((getX() < middle) ? (pSceneTouchEvent.getX() > middle) : (pSceneTouchEvent.getX() < middle)))
						return false;
					else
						return MovementHUD.this.onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
		} else {
			mControlBase = new MovementSprite(pX, pY) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					final float middle = pCamera.getWidth() / 2;
					// In the knob variant, any event on the other half but a release is swallowed
					// without affecting the control; a release there still lets the control go.
					if (!pSceneTouchEvent.isActionUp() && pSceneTouchEvent.getAction() != TouchEvent.ACTION_CANCEL
							&& ((getX() < middle) ? (pSceneTouchEvent.getX() > middle) : (pSceneTouchEvent.getX() < middle)))
						return true;
					else
						return MovementHUD.this.onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			
			mControlKnob = new KnobSprite(pKnobX, pKnobY);
		}
		
		// Sets both values to zero, centres the knob if there is one, and shows the neutral look
		// before any touch arrives. The knob must already exist, so this follows its creation.
		this.onHandleControlKnobReleased();
		this.setOnSceneTouchListener(this);

		this.registerTouchArea(this.mControlBase);
		
		// Reports the current control values to the listener periodically
		this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Repeats every pTimeBetweenUpdates seconds and sends the stored values even when
				// they are zero or unchanged.
				MovementHUD.this.mOnScreenControlListener.onControlChange(mControlValueX, mControlValueY);
			}
		}));

		this.attachChild(this.mControlBase);

		if(!mIsDigitalControl)
			this.attachChild(this.mControlKnob);

		this.setTouchAreaBindingEnabled(true);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public MovementSprite getControlBase() {
		return mControlBase;
	}

	public AnimatedSprite getControlKnob() {
		return mControlKnob;
	}

	public IOnScreenControlListener getOnScreenControlListener() {
		return mOnScreenControlListener;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		// Only the owning pointer matters here. Any scene event from it recentres the control, and
		// a release or cancel also gives up ownership so that a new press can take over. Returning
		// false leaves the event to other handlers.
		if(pointerID == this.mActivePointerID) {
			this.onHandleControlBaseLeft();
			switch(pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				this.mActivePointerID = MovementHUD.INVALID_POINTER_ID;
				break;
			}
		}
		return false;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void refreshControlKnobPosition()
	{
		// The stored values are twice the relative offsets, so halving them recovers the offsets:
		// a value of 1 becomes 0.5, the right-most offset.
		this.onUpdateControlKnob(mControlValueX * 0.5f, mControlValueY * 0.5f);
	}
	
	protected void onHandleControlBaseLeft() {
		this.onUpdateControlKnob(0, 0);
	}
	
	public void onHandleControlKnobReleased() {
		this.onUpdateControlKnob(0, 0);
	}

	/**
	 * Tracks a single active pointer on the control base and updates the control from it.
	 * @param pSceneTouchEvent the touch event
	 * @param pTouchAreaLocalX local x of the touch on the control base
	 * @param pTouchAreaLocalY local y of the touch on the control base
	 * @return always <code>true</code>
	 */
	protected synchronized boolean onHandleControlBaseTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		switch(pSceneTouchEvent.getAction()) {
		
		case TouchEvent.ACTION_DOWN:
			// Only a press made while no pointer owns the control takes ownership; a second finger
			// on the base is ignored. Releases and moves then act only for that owner.
			if(this.mActivePointerID == MovementHUD.INVALID_POINTER_ID)
			{
				this.mActivePointerID = pointerID;
				this.updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if(this.mActivePointerID == pointerID)
			{
				this.mActivePointerID = INVALID_POINTER_ID;
				this.onHandleControlKnobReleased();
			}
			break;
			
		default:
			
			if(this.mActivePointerID == pointerID)
			{
				this.updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		}
		return true;
	}

	private void updateControlKnob(final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final MovementSprite controlBase = this.mControlBase;

		// Clamps the local touch to the base size, scales it to 0..1 and shifts it to -0.5..0.5.
		// With a base 100 wide, x 80 gives 0.3, and x 150 is clamped to 100 and gives 0.5.
		final float relativeX = (MathUtils.bringToBounds(0, controlBase.getWidth(), pTouchAreaLocalX) / controlBase.getWidth()) - 0.5f;
		final float relativeY = (MathUtils.bringToBounds(0, controlBase.getHeight(), pTouchAreaLocalY) / controlBase.getHeight()) - 0.5f;

		this.onUpdateControlKnob(relativeX, relativeY);
	}

	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {

		superonUpdateControlKnob(pRelativeX, pRelativeY);

	}

	protected void superonUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		final MovementSprite controlBase = this.mControlBase;
		final AnimatedSprite controlKnob = this.mControlKnob;
		mControlValueX = 2 * pRelativeX;
		mControlValueY = 2 * pRelativeY;

		if(!mIsDigitalControl)
		{
			final float[] controlBaseSceneCenterCoordinates = controlBase.getSceneCenterCoordinates();
			// Centres the knob on the base centre, then shifts it by the offset times its scaled
			// size. With a knob 40 wide and an offset of 0.3, its left edge lands at centreX - 20
			// + 12.
			final float x = controlBaseSceneCenterCoordinates[0] - controlKnob.getWidthScaled() * 0.5f + controlKnob.getWidthScaled() * pRelativeX;
			final float y = controlBaseSceneCenterCoordinates[1] - controlKnob.getHeightScaled() * 0.5f + controlKnob.getHeightScaled() * pRelativeY;
			controlKnob.setPosition(x, y);
		}
		
		MovementSprite redrawSprite;
		
		// The digital variant redraws the base itself; the knob variant redraws the knob.
		if(mIsDigitalControl)
		{
			redrawSprite = mControlBase;
		} else {
			redrawSprite = mControlKnob;
		}
		
		// Only the dominant axis is kept; the other control value is cleared
		if(pRelativeX == 0 && pRelativeY == 0) 
		{
			redrawSprite.setNeutral();
		} else if(Math.abs(pRelativeX) > Math.abs(pRelativeY))
		 {
			  // Horizontal wins only when its magnitude is strictly larger: offsets (0.3, -0.1)
			  // give the right look and values (0.6, 0).
			  if(pRelativeX > 0) {
 				   redrawSprite.setRigth();
 				   mControlValueY = 0;
			  } else if(pRelativeX < 0) {
				redrawSprite.setLeft();
 				 mControlValueY = 0;
			  } else if(pRelativeX == 0) {
				mControlBase.setNeutral();
			  }  
		 } else {
			 // Equal magnitudes land here, so offsets (0.2, 0.2) show down and leave values (0,
			 // 0.4).
			 if(pRelativeY > 0) {
				 mControlValueX = 0;
				 redrawSprite.setDown();
			   } else if(pRelativeY < 0) {
				 mControlValueX = 0;
				redrawSprite.setUp();
			   } else if(pRelativeY == 0) {
				   mControlBase.setNeutral();
			   }
		 }
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface IOnScreenControlListener {
		// ===========================================================
		// Methods
		// ===========================================================

		public void onControlChange(final float pValueX, float pValueY);
	}

}
