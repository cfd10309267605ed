/*
 * Shows a bullet using its own copy of the bullet tile sheet, starting on tile 0. explode plays a
 * single short animation and, when it finishes, calls the handler's onDyingEnd so the owner can
 * remove the bullet.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class BulletSprite extends AnimatedSprite {

    private IEntityUpdateHandler mActionHandler;


    public BulletSprite(float pX, float pY, IEntityUpdateHandler pActionHandler) {
        // The region is deep-copied so this bullet's current tile changes without affecting other
        // bullets drawn from the same sheet.
        super(pX, pY, GameplayTextureFactory.getInstance().getBulletTextureRegion().deepCopy());

        setCurrentTileIndex(0);

        mActionHandler = pActionHandler;
    }


    public void explode() {
        // Frames 1 to 4 run for 100, 100, 100 and 150 ms, which is 450 ms per pass.
        animate(new long[]{100, 100, 100, 150}, 1, 4, 0, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onDyingEnd();
            }

        });

    }

}
