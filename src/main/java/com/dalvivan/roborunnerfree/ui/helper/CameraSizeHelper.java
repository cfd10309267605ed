/*
 * Builds the camera rectangle from the active TMX map size and uses it to convert physical inches
 * on the display into camera units. It also scales a value by a preset size level.
 */
package com.dalvivan.roborunnerfree.ui.helper;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;

public class CameraSizeHelper {

	public static CameraSize getGameraSize(DisplayHelper pDisplayHelper) {
		CameraSize cameraSize = new CameraSize();

		int cameraWidth = 0;
		int cameraHeight = 0;
		int cameraX = 0;
		int cameraY = 0;

		// Both start at 0, so each ternary yields the TMX active size unless that is negative. The
		// display helper is not read, and the origin stays (0, 0).
		cameraHeight = (Constants.TMX.Size.ACTIVE_HEIGHT() < cameraHeight) ? cameraHeight
				: Constants.TMX.Size.ACTIVE_HEIGHT();
		cameraWidth = (Constants.TMX.Size.ACTIVE_WIDTH() < cameraWidth) ? cameraWidth
				: Constants.TMX.Size.ACTIVE_WIDTH();

		LogGame.debug("camera x= = " + cameraX);
		LogGame.debug("camera y= = " + cameraY);
		LogGame.debug("camera width= = " + cameraWidth);
		LogGame.debug("camera height= = " + cameraHeight);

		cameraSize.setHeight(cameraHeight);
		cameraSize.setWidth(cameraWidth);
		cameraSize.setX(cameraX);
		cameraSize.setY(cameraY);

		return cameraSize;

	}

	public static double convertInchToPixelHeight(double pInchHeight,
			DisplayHelper pDisplayHelper) {
		// Example: camera height 480 on a 3-inch-tall display turns 0.5 inch into 480 * 0.5 / 3 =
		// 80 units. A height of 0 inches would divide by zero.
		CameraSize cameraSize = getGameraSize(pDisplayHelper);
		return (cameraSize.getHeight() * pInchHeight)
				/ pDisplayHelper.getHeightInch();
	}

	public static double convertInchToPixelWidth(double pInchWidth,
			DisplayHelper pDisplayHelper) {
		CameraSize cameraSize = getGameraSize(pDisplayHelper);
		return (cameraSize.getWidth() * pInchWidth)
				/ pDisplayHelper.getWidthInch();
	}

	// ===========================================================
	// Inner classes
	// ===========================================================
	public static class CameraSize {
		/**
		 * Plain holder of the camera rectangle, filled through its setters by getGameraSize.
		 */
		private int mWidth;
		private int mHeight;
		private int mX;
		private int mY;

		public int getWidth() {
			return mWidth;
		}

		public void setWidth(int pWidth) {
			this.mWidth = pWidth;
		}

		public int getHeight() {
			return mHeight;
		}

		public void setHeight(int pHeight) {
			this.mHeight = pHeight;
		}

		public int getX() {
			return mX;
		}

		public void setX(int pX) {
			this.mX = pX;
		}

		public int getY() {
			return mY;
		}

		public void setY(int pY) {
			this.mY = pY;
		}
	}

	/**
	 * Multiplies by the factor for the size level, for example 2 at LARGE gives 2.4. An unmatched
	 * level returns the input unchanged.
	 */
	public static float getScale(float pScaleX, int pLevel) {
		float result = pScaleX;
		switch (pLevel) {
		case Constants.UILayer.ControlSizeValues.EXTRA_SMALL:
			result = pScaleX * 0.5f;
			break;
		case Constants.UILayer.ControlSizeValues.VERY_SMALL:
			result = pScaleX * 0.7f;
			break;
		case Constants.UILayer.ControlSizeValues.SMALL:
			result = pScaleX * 0.85f;
			break;
		case Constants.UILayer.ControlSizeValues.LARGE:
			result = pScaleX * 1.2f;
			break;
		case Constants.UILayer.ControlSizeValues.VERY_LARGE:
			result = pScaleX * 1.5f;
			break;
		case Constants.UILayer.ControlSizeValues.EXTRA_LARGE:
			result = pScaleX * 2f;
			break;
		default:
			break;
		}

		return result;
	}
}
