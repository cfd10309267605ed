/*
 * Reads the display metrics once at construction and stores the size in pixels and in inches. Both
 * pairs are put in landscape order, with width at least height. isScreenHD uses the pixel width to
 * choose the screen class.
 */
package com.dalvivan.roborunnerfree.ui.helper;

import android.util.DisplayMetrics;
import android.view.Display;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;

public class DisplayHelper {
	// ===========================================================
	// Fields
	// ===========================================================

	private int widthPixels = 0;
	private int heightPixels = 0;
	private float widthInch = 0;
	private float heightInch = 0;
	
	public String debug = "";

	// ===========================================================
	// Constructors
	// ===========================================================

	public DisplayHelper(Display pDisplay) {
		init(pDisplay);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void init(Display pDisplay) {
		DisplayMetrics dm = new DisplayMetrics();
		pDisplay.getMetrics(dm);

		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
		
		// Swaps so width holds the longer side whatever the current orientation.
		if (widthPixels < heightPixels)  {
			int temp = widthPixels;
			widthPixels = heightPixels;
			heightPixels = temp;
		}

		// Inches use the raw, unswapped metrics. If xdpi is not positive, densityDpi is used
		// instead.
		if (dm.xdpi > 0) {
			widthInch = dm.widthPixels / dm.xdpi;
		} else {
			// The cast forces float division, since both operands are otherwise integers.
			widthInch = (float) dm.widthPixels / dm.densityDpi;
		}

		if (dm.ydpi > 0) {
			heightInch = dm.heightPixels / dm.ydpi;
		} else {
			heightInch = (float) dm.heightPixels / dm.densityDpi;
		}

		// A separate swap is needed because the inch values were computed from the unswapped
		// metrics.
		if (widthInch < heightInch)  {
			float temp = widthInch;
			widthInch = heightInch;
			heightInch = temp;
		}

		LogGame.debug("widthPixels=" + widthPixels);
		LogGame.debug("heightPixels=" + heightPixels);
		LogGame.debug("widthInch=" + widthInch);
		LogGame.debug("widthHeigth=" + heightInch);
	}

	public boolean isScreenHD() {
		// HD means the landscape pixel width is strictly greater than NORMAL_SCREEN_WIDTH.
		return (widthPixels > Constants.UILayer.NORMAL_SCREEN_WIDTH);
	}

	public int getWidthPixels() {
		return widthPixels;
	}

	public int getHeightPixels() {
		return heightPixels;
	}

	public float getWidthInch() {
		return widthInch;
	}

	public float getHeightInch() {
		return heightInch;
	}

}
