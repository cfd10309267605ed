/*
 * Fire control drawn from the shoot-control tile sheet, with tile 0 for neutral, 1 for right and 2
 * for left.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class ShootSprite extends AnimatedSprite {

    public ShootSprite(float pX, float pY) {
        super(pX, pY, GameplayTextureFactory.getInstance().getShootControlTextureRegion());
    }


    public void setNeutral() {
        setCurrentTileIndex(0);

    }


    public void setRigth() {
        setCurrentTileIndex(1);
    }


    public void setLeft() {
        setCurrentTileIndex(2);
    }
}
