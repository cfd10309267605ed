/*
 * Text control that takes a camera, display helper, font and font texture; its constructor passes
 * the display helper to TextControl.
 */
package com.dalvivan.roborunnerfree.ui.control;

import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class LevelsControl extends TextControl {

	public LevelsControl(ZoomCamera pCamera, DisplayHelper pDisplayHelper,
			Font pFont, BitmapTextureAtlas pFontTexture) {
		super(pDisplayHelper);
	}

}
