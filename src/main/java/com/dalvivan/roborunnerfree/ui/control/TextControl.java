/*
 * Base for single-line text displays. It keeps the display helper and the camera size derived from
 * it, and leaves creating the ChangeableTextHUD to subclasses.
 */
package com.dalvivan.roborunnerfree.ui.control;

import com.dalvivan.roborunnerfree.ui.control.HUD.ChangeableTextHUD;
import com.dalvivan.roborunnerfree.ui.helper.CameraSizeHelper;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;

public abstract class TextControl {

	// ===========================================================
	// Fields
	// ===========================================================

	protected ChangeableTextHUD mTextHUD;
	protected DisplayHelper mDisplayHelper;
	protected CameraSizeHelper.CameraSize mCameraSize;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public TextControl(final DisplayHelper pDisplayHelper) {
		this.mDisplayHelper = pDisplayHelper;
		mCameraSize = CameraSizeHelper.getGameraSize(pDisplayHelper);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ChangeableTextHUD getControl() {
		return mTextHUD;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void setText(String pValue) {
		// Stores the value and then redraws, so the HUD shows its label followed by the new value.
		// mTextHUD must already have been assigned by the subclass constructor.
		mTextHUD.setValue(pValue);
		mTextHUD.setText();
	}

}
