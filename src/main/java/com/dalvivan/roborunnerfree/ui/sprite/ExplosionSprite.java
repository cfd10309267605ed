/*
 * Shows an explosion using its own copy of the bullet tile sheet, starting on tile 1. explode
 * plays a brief animation and then calls the handler's onDyingEnd, the same way BulletSprite does.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class ExplosionSprite extends AnimatedSprite {

    protected PhysicsHandler mPhysicsHandler;

    protected IEntityUpdateHandler mActionHandler;


    public ExplosionSprite(float pX, float pY, IEntityUpdateHandler pActionHandler) {
        // A deep copy keeps this explosion's tile index separate from bullets and other explosions
        // that use the same sheet.
        super(pX, pY, GameplayTextureFactory.getInstance().getBulletTextureRegion().deepCopy());

        setCurrentTileIndex(1);

        mActionHandler = pActionHandler;
    }


    public void explode() {
        // Three 50 ms frames on tiles 1 to 3, so a pass lasts 150 ms before the listener runs.
        animate(new long[]{50, 50, 50}, 1, 3, 0, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onDyingEnd();
            }

        });
    }

}
