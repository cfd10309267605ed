/*
 * Menu button drawn from the menu-control tile sheet. Both the pressed and the unpressed setter
 * show tile 0.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class MenuSprite extends AnimatedSprite {

    public MenuSprite(float pX, float pY) {
        super(pX, pY, GameplayTextureFactory.getInstance().getMenuControlTextureRegion());
    }


    public void setMenuUnpressed() {
        setCurrentTileIndex(0);
    }


    public void setMenuPressed() {
        setCurrentTileIndex(0);
    }
}
