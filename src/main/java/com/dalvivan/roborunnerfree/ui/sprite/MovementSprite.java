/*
 * Base for on-screen movement controls. The no-argument constructor uses the move-control sheet,
 * and subclasses can pass their own region.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MovementSprite extends AnimatedSprite {

    public MovementSprite(float pX, float pY) {
        super(pX, pY, GameplayTextureFactory.getInstance().getMoveControlTextureRegion());
    }


    public MovementSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }


    /**
     * Tile 0 is the neutral image in every movement control shown.
     */
    public void setNeutral() {
        setCurrentTileIndex(0);
    }


    /**
     * The base direction setters leave the tile unchanged. DigitalMovementSprite and KnobSprite
     * override them to pick a tile.
     */
    public void setRigth() {

    }


    public void setUp() {

    }


    public void setLeft() {

    }


    public void setDown() {

    }

}
