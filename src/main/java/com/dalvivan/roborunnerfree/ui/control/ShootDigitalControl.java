/*
 * Builds the shooting direction pad and sizes and places it from the display and the control-size
 * setting. The constructor stores the settings, handler and display first, because getControlX and
 * getControlY read them while the ShootHUD is created. setControl then scales and fades the base.
 * Values reported by the HUD go through ScreenControlListener to the shoot handler, and left,
 * right and stop send fixed directions to the same handler.
 */
package com.dalvivan.roborunnerfree.ui.control;

import javax.microedition.khronos.opengles.GL10;

import com.dalvivan.roborunnerfree.presenter.interfaces.IControlShootHandler;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.control.HUD.MovementHUD;
import com.dalvivan.roborunnerfree.ui.control.HUD.ShootHUD;
import com.dalvivan.roborunnerfree.ui.helper.CameraSizeHelper;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.SettingsManager;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class ShootDigitalControl {

	private DisplayHelper mDisplayHelper = null;
	private SettingsManager mSettingsManager	= null;
	private IControlShootHandler mControlHandler = null;
	private ShootHUD mDigitalOnScreenControl	= null;
	private CameraSizeHelper.CameraSize mCameraSize;
	
	public ShootDigitalControl(final ZoomCamera pCamera, final GameplayTextureFactory pTexture,
			IControlShootHandler pControlHandler, DisplayHelper pDisplayHelper, final SettingsManager pSettingsManager)
	{
		mSettingsManager = pSettingsManager; 
		mControlHandler = pControlHandler;
		mDisplayHelper = pDisplayHelper;
		// Must be set before the HUD is created below, since the position helpers read it.
		mCameraSize = CameraSizeHelper.getGameraSize(mDisplayHelper);
		// The update interval comes from the shoot-speed setting, so that setting decides how
		// often shoot values reach the handler.
		mDigitalOnScreenControl = new ShootHUD(getControlX(), getControlY(), pCamera, pSettingsManager.getTime(Constants.Model.Speed.SHOOT_SPEED), new ScreenControlListener());
		setControl();
	}

	public ShootHUD getDigitalOnScreenControl() {
		return mDigitalOnScreenControl;
	}

	public void left()
	{
		// Sends a full-left value with no vertical part, the same shape of pair the pad produces.
		mControlHandler.controlShoot(-1f, 0);
	}
	
	public void right()
	{
		mControlHandler.controlShoot(1f, 0);
	}
	
	public void stop()
	{
		mControlHandler.controlShoot(0, 0);
	}
	
	/**
	 * Listener
	 *
	 */
    class ScreenControlListener implements MovementHUD.IOnScreenControlListener {		
		@Override
		public void onControlChange(float pValueX, float pValueY) {
			mControlHandler.controlShoot(pValueX, pValueY);
		}	
	}
    
	private void setControl()
	{
        // Scale control
        float scaleX =  getControlWidth() / (Constants.UILayer.ControlSize.SHOOT_WIDTH());
        float scaleY =  getControlHeight() / (Constants.UILayer.ControlSize.SHOOT_HEIGHT());
        
        /* Base */
        this.mDigitalOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Scaling from the top-left corner keeps that corner at the position computed during
        // construction.
        this.mDigitalOnScreenControl.getControlBase().setScaleCenter(0, 0);
        this.mDigitalOnScreenControl.getControlBase().setScaleX(scaleX);
        this.mDigitalOnScreenControl.getControlBase().setScaleY(scaleY);
        this.mDigitalOnScreenControl.getControlBase().setAlpha(0.5f);
        mDigitalOnScreenControl.refreshControlKnobPosition();
	}
	
	private float getControlX()
	{
		float _x;
		
		// Right-handed players get the pad at the camera's left edge; others get it flush with the
		// right edge.
		if(mSettingsManager.getSettings().isRightHanded())
		{
			_x = mCameraSize.getX(); 
		}
		else
		{
			_x = mCameraSize.getWidth() - getControlWidth();
		}
		
		LogGame.debug("Shoot ControlX = " + _x);
		LogGame.debug("getControlWidth="+ getControlWidth());
		
		return _x;
	}

	private float getControlY()
	{
		// Puts the bottom edge of the pad on the bottom of the camera area.
		float _y = mCameraSize.getY() + mCameraSize.getHeight() - getControlHeight();
		
		LogGame.debug("Shoot ControlY = " + _y);
		LogGame.debug("getControlHeight="+ getControlHeight());
		
		return _y;
	}

	private float getControlWidth()
	{
		// Read from the settings singleton on every call, so the size follows the current setting
		// rather than one captured at construction.
		int mControlSize = SettingsStorage.getInstance().getSettingsModel().getControlSize();
		
		float mControlSizeInches = CameraSizeHelper.getScale(Constants.UILayer.CONTROL_SHOOT_WIDTH_INCHES(), mControlSize);
		
		return (float)CameraSizeHelper.convertInchToPixelWidth(mControlSizeInches, mDisplayHelper);
	}
	
	private float getControlHeight()
	{
		int mControlSize = SettingsStorage.getInstance().getSettingsModel().getControlSize();
		
		float mControlSizeInches = CameraSizeHelper.getScale(Constants.UILayer.CONTROL_SHOOT_HEIGHT_INCHES(), mControlSize);
		
		return (float)CameraSizeHelper.convertInchToPixelWidth(mControlSizeInches, mDisplayHelper);
	}
}
