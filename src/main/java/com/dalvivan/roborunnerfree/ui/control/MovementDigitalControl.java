/*
 * Builds the on-screen movement control and turns its input into direction values for an
 * IControlMoveHandler. The constructor reads handedness, control type and control size from
 * settings to place and scale a MovementHUD. Its base sits at the bottom edge, against the right
 * side for right-handed players and at the camera's x origin otherwise. The HUD listener and the
 * left, right, up, down and stop methods all pass an (x, y) pair to controlMoved, with y growing
 * downward.
 */
package com.dalvivan.roborunnerfree.ui.control;

import android.opengl.GLES20;

import com.dalvivan.roborunnerfree.presenter.interfaces.IControlMoveHandler;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.control.HUD.MovementHUD;
import com.dalvivan.roborunnerfree.ui.helper.CameraSizeHelper;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.SettingsManager;

import org.anddev.andengine.engine.camera.Camera;

public class MovementDigitalControl {

	private MovementHUD mDigitalOnScreenControl;
	private CameraSizeHelper.CameraSize mCameraSize;
	private DisplayHelper mDisplayHelper;
	private IControlMoveHandler mControlHandler;
	private boolean mIsDigitalControl;
	private SettingsManager mSettingsManager;

	public MovementDigitalControl(Camera pCamera,
			GameplayTextureFactory pTextureFactory,
			IControlMoveHandler pControlHandler,
			DisplayHelper pDisplayHelper, SettingsManager pSettingsManager) {

		mSettingsManager = pSettingsManager;
		mControlHandler = pControlHandler;
		mDisplayHelper = pDisplayHelper;
		// A control type above zero selects the digital control; zero or below selects the analog
		// one, whose knob is scaled in setControl.
		mIsDigitalControl = mSettingsManager.getSettings().getControlType() > 0;
		// The settings manager, display helper and camera size are set before the HUD is built,
		// because the position getters read them.
		mCameraSize = CameraSizeHelper.getGameraSize(pDisplayHelper);

		mDigitalOnScreenControl = new MovementHUD(
				getControlX(),
				getControlY(),
				getControlKnobX(),
				getControlKnobY(),
				pCamera,
				0.1f,
				new ScreenControlListener(),
				mIsDigitalControl);

		setControl();
	}

	public void left() {
		mControlHandler.controlMoved(-1, 0);
	}

	public void right() {
		mControlHandler.controlMoved(1, 0);
	}

	public void down() {
		// Screen y grows downward, so down sends +1 and up sends -1.
		mControlHandler.controlMoved(0, 1);
	}

	public void up() {
		mControlHandler.controlMoved(0, -1);
	}

	public void stop() {
		mControlHandler.controlMoved(0, 0);
	}

	public MovementHUD getDigitalOnScreenControl() {
		return mDigitalOnScreenControl;
	}

	private void setControl() {
		float scaleX = getControlWidth() / Constants.UILayer.ControlSize.MOVE_WIDTH();
		float scaleY = getControlHeight() / Constants.UILayer.ControlSize.MOVE_HEIGHT();

		mDigitalOnScreenControl.getControlBase().setBlendFunction(
				GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mDigitalOnScreenControl.getControlBase().setScaleCenter(0, 0);
		mDigitalOnScreenControl.getControlBase().setScaleX(scaleX);
		mDigitalOnScreenControl.getControlBase().setScaleY(scaleY);
		
		// Only the analog knob is scaled, to half the base scale on each axis, with its top-left
		// corner fixed.
		if (!mIsDigitalControl) {
			mDigitalOnScreenControl.getControlKnob().setScaleCenter(0, 0);
			mDigitalOnScreenControl.getControlKnob().setScaleX(.5f * scaleX);
			mDigitalOnScreenControl.getControlKnob().setScaleY(.5f * scaleY);
		}

		mDigitalOnScreenControl.onHandleControlKnobReleased();
	}

	private float getControlX() {
		float x;
		if (mSettingsManager.getSettings().isRightHanded()) {
			// Puts the base's right edge at the camera width; a width of 800 and a control 160
			// wide give x = 640.
			x = mCameraSize.getWidth() - getControlWidth();
		} else {
			x = mCameraSize.getX();
		}
		LogGame.debug("ControlX=" + x);
		return x;
	}

	private float getControlY() {
		float y = mCameraSize.getHeight() - getControlHeight();
		LogGame.debug("ControlY=" + y);
		return y;
	}

	private float getControlKnobX() {
		// Three quarters of the control size in from the right and bottom edges; with 800 and 160
		// the knob starts at x = 680.
		float x = mCameraSize.getWidth() - 3 * getControlWidth() / 4;
		LogGame.debug("ControlX=" + x);
		return x;
	}

	private float getControlKnobY() {
		float y = mCameraSize.getHeight() - 3 * getControlHeight() / 4;
		LogGame.debug("ControlY=" + y);
		return y;
	}

	private float getControlWidth() {
		// The size setting is read from SettingsStorage on each call, and
		// CameraSizeHelper.getScale applies it to the inch width before the conversion to pixels.
		int size = SettingsStorage.getInstance().getSettingsModel()
				.getControlSize();
		float inchSize = CameraSizeHelper.getScale(
				Constants.UILayer.CONTROL_MOVE_WIDTH_INCHES(), size);
		return (float) CameraSizeHelper.convertInchToPixelWidth(inchSize,
				mDisplayHelper);
	}

	private float getControlHeight() {
		int size = SettingsStorage.getInstance().getSettingsModel()
				.getControlSize();
		float inchSize = CameraSizeHelper.getScale(
				Constants.UILayer.CONTROL_MOVE_HEIGHT_INCHES(), size);
		return (float) CameraSizeHelper.convertInchToPixelWidth(inchSize,
				mDisplayHelper);
	}

	class ScreenControlListener implements MovementHUD.IOnScreenControlListener {

		@Override
		public void onControlChange(float pValueX, float pValueY) {
			// Values from the HUD reach the handler unchanged.
			mControlHandler.controlMoved(pValueX, pValueY);
		}
	}
}
