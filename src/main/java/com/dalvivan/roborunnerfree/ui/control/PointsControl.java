/*
 * Builds the half-transparent score line, which shows SCORE: followed by a value starting at 0. It
 * sits at the top padding and is shifted right by pOffset from the left padding.
 */
package com.dalvivan.roborunnerfree.ui.control;

import android.graphics.Color;

import com.dalvivan.roborunnerfree.ui.control.HUD.ChangeableTextHUD;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.utility.Constants;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class PointsControl extends TextControl {

	// ===========================================================
	// Constructors
	// ===========================================================

	public PointsControl(final ZoomCamera pCamera, 
			 DisplayHelper pDisplayHelper, final Font pFont,  BitmapTextureAtlas pFontTexture, final float pOffset) {
		super(pDisplayHelper);
		
		// Caps label plus value at 15 characters, which leaves 9 for the score after the
		// 6-character label.
		int length = 15;
		int _y = Constants.UILayer.PADDINGY();
		int _x = (int)(Constants.UILayer.PADDINGX() + pOffset);
		
		 mTextHUD = new ChangeableTextHUD(_x,_y, "SCORE:", "0",length, Color.RED, pCamera, pFont, pFontTexture);
		 mTextHUD.setAlpha(0.5f);
	}
	
}
