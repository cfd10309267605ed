/*
 * Movement knob drawn from the move-knob tile sheet. It uses the same tile indices as
 * DigitalMovementSprite: 0 neutral, 1 right, 2 up, 3 left and 4 down.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

public class KnobSprite extends MovementSprite {

    public KnobSprite(float pX, float pY) {
        super(pX, pY, GameplayTextureFactory.getInstance().getMoveKnobTextureRegion());
    }


    @Override
    public void setNeutral() {
        setCurrentTileIndex(0);
    }


    @Override
    public void setRigth() {
        setCurrentTileIndex(1);
    }


    @Override
    public void setUp() {
        setCurrentTileIndex(2);
    }


    @Override
    public void setLeft() {
        setCurrentTileIndex(3);
    }


    @Override
    public void setDown() {
        setCurrentTileIndex(4);
    }

}
