/*
 * Creates a half-transparent red text HUD labeled BONUS: with the value 100, placed at the top
 * padding of the camera area and centered over the active map width shifted by pOffset.
 */
package com.dalvivan.roborunnerfree.ui.control;

import android.graphics.Color;

import com.dalvivan.roborunnerfree.ui.control.HUD.ChangeableTextHUD;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.utility.Constants;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class BonusPointsControl extends TextControl {

    public BonusPointsControl(ZoomCamera pCamera, DisplayHelper pDisplayHelper, Font pFont,
                              BitmapTextureAtlas pFontTexture, float pOffset) {
        super(pDisplayHelper);

        final int maxLength = 15;
        int y = mCameraSize.getY()
                + Constants.UILayer.PADDINGY();
        int x = mCameraSize.getX()
                + Constants.UILayer.PADDINGX()
                + (Constants.TMX.Size.ACTIVE_WIDTH() / 2);

        mTextHUD = new ChangeableTextHUD(x, y, "BONUS:", String.valueOf(100),
                maxLength, Color.RED, pCamera, pFont, pFontTexture);

        // The HUD is built first to measure its width, and x is then recomputed; a 400-wide area
        // and 120-wide text with zero camera x, offset and padding give x = 140.
        final int width = mTextHUD.getWidth();
        x = (int) (mCameraSize.getX() + pOffset + Constants.UILayer.PADDINGX() + (Constants.TMX.Size.ACTIVE_WIDTH() - width) / 2);

        mTextHUD.setAlpha(.5f);
        mTextHUD.setPosition(x, y);

    }
}
