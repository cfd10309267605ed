/*
 * Places a pause control at the camera's top-left origin and scales it to a fixed physical size.
 * The constructor stores the view and display helper, computes the camera size, builds a MenuHUD
 * whose listener calls the view's onPauseInvoke, and then scales the HUD base in setControl.
 */
package com.dalvivan.roborunnerfree.ui.control;

import android.opengl.GLES20;

import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameMenuActivityView;
import com.dalvivan.roborunnerfree.ui.control.HUD.MenuHUD;
import com.dalvivan.roborunnerfree.ui.helper.CameraSizeHelper;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;

import org.anddev.andengine.engine.camera.Camera;

public class MenuDigitalControl {

	private MenuHUD mDigitalOnScreenControl;
	private CameraSizeHelper.CameraSize mCameraSize;
	private DisplayHelper mDisplayHelper;
	private IGameMenuActivityView mView;

	public MenuDigitalControl(IGameMenuActivityView pView, Camera pCamera,
			GameplayTextureFactory textureFactory, DisplayHelper pDisplayHelper) {

		mView = pView;
		mDisplayHelper = pDisplayHelper;
		// mCameraSize and mDisplayHelper must be set before the MenuHUD is built, because
		// getControlX and getControlY read them.
		mCameraSize = CameraSizeHelper.getGameraSize(pDisplayHelper);

		mDigitalOnScreenControl = new MenuHUD(getControlX(), getControlY(),
				pCamera, new ScreenControlListener());

		setControl();
	}

	public MenuHUD getDigitalOnScreenControl() {
		return mDigitalOnScreenControl;
	}

	private void setControl() {
		// The scale turns the texture size into the target pixel size; for example, a target width
		// of 96 pixels over a MENU_WIDTH() of 64 gives scaleX = 1.5.
		float scaleX = getControlWidth() / Constants.UILayer.ControlSize.MENU_WIDTH();
		float scaleY = getControlHeight() / Constants.UILayer.ControlSize.MENU_HEIGHT();
		LogGame.debug("Zoom ControlX ScaleXx = " + scaleX);

		mDigitalOnScreenControl.getControlBase().setBlendFunction(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Scaling from the top-left corner keeps the base anchored at the camera origin as it
		// grows or shrinks.
		mDigitalOnScreenControl.getControlBase().setScaleCenter(0, 0);
		mDigitalOnScreenControl.getControlBase().setScaleX(scaleX);
		mDigitalOnScreenControl.getControlBase().setScaleY(scaleY);
		mDigitalOnScreenControl.getControlBase().setAlpha(.5f);

	}

	private float getControlX() {
		float x = mCameraSize.getX();
		LogGame.debug("menu ControlX = " + x);
		LogGame.debug("getControlWidth=" + getControlWidth());
		return x;
	}

	private float getControlY() {
		float y = mCameraSize.getY();

		LogGame.debug("menu ControlY = " + y);
		LogGame.debug("getControlHeight=" + getControlHeight());
		return y;
	}

	private float getControlWidth() {
		return (float) CameraSizeHelper.convertInchToPixelWidth(
				Constants.UILayer.CONTROL_ZOOM_WIDTH_INCHES(), mDisplayHelper);
	}

	private float getControlHeight() {
		return (float) CameraSizeHelper.convertInchToPixelWidth(
				Constants.UILayer.CONTROL_ZOOM_HEIGHT_INCHES(), mDisplayHelper);
	}

	class ScreenControlListener implements MenuHUD.IOnScreenControlListener {

		@Override
		public void onControlChange(final boolean pState) {
			// Any change the HUD reports, whatever pState holds, asks the view to pause.
			mView.onPauseInvoke();
		}
	}

}
