/*
 * Player sprite built on GuardSprite but drawn from the hero tile sheet, with its own tile layout.
 * It adds running, climbing and falling variants that show the gun pointed left or right. Movement
 * loops repeat, while each shooting animation plays through once. The climb loop starts only when
 * the hero's own mAnimated is false, and stopMoving sets it back. Deaths and respawn report
 * through the inherited IEntityUpdateHandler.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class HeroSprite extends GuardSprite {

    /**
     * Both arrays use four 100 ms frames, matching the four-tile ranges used below.
     */
    private static final long[] ANIMATION = new long[] { 100, 100, 100, 100 };
    private static final long[] SHORT_ANIMATION = new long[] { 100, 100, 100, 100 };

    /**
     * This field hides GuardSprite's mAnimated. The hero's methods read and write this copy, not
     * the inherited one.
     */
    protected boolean mAnimated = false;


    public HeroSprite(float pX, float pY, IEntityUpdateHandler pActionHandler) {
        super(pX, pY, pActionHandler, GameplayTextureFactory.getInstance().getHeroTextureRegion());
    }


    /**
     * Unlike the guard, this version does not check mKillHero before stopping the animation.
     */
    @Override
    public void stopMoving() {
        mAnimated = false;

        stopAnimation();
    }


    /**
     * Runs without checking the animated flag, so each call starts the 0–3 loop again.
     */
    @Override
    public void runLeft() {
        animate(SHORT_ANIMATION, 0, 3, true);
    }


    @Override
    public void runRight() {
        animate(SHORT_ANIMATION, 4, 7, true);
    }


    /**
     * Shooting variants pass false, so the four tiles play once and then stop on the last one.
     * Right-run shots use 12–15 and left-run shots use 8–11.
     */
    public void runRightAndShootRight() {
        animate(ANIMATION, 12, 15, false);
    }


    public void runLeftAndShootLeft() {
        animate(ANIMATION, 8, 11, false);
    }


    /**
     * Crossed shots, where the hero runs one way and fires the other, use 36–39 and 40–43.
     */
    public void runLeftAndShootRight() {
        animate(ANIMATION, 36, 39, false);
    }


    public void runRightAndShootLeft() {
        animate(ANIMATION, 40, 43, false);
    }


    /**
     * Up and down both loop tiles 24–27. The flag stops repeated calls from restarting the loop
     * until stopMoving clears it.
     */
    @Override
    public void climbUp() {

        if (!mAnimated) {
            animate(SHORT_ANIMATION, 24, 27, true);

            mAnimated = true;
        }

    }


    @Override
    public void climbDown() {

        if (!mAnimated) {
            animate(SHORT_ANIMATION, 24, 27, true);

            mAnimated = true;
        }

    }


    /**
     * Shots while climbing use 16–19 for left and 20–23 for right, whichever way the hero is
     * climbing.
     */
    public void climbUpAndShootLeft() {
        animate(ANIMATION, 16, 19, false);
    }


    public void climbUpAndShootRight() {
        animate(ANIMATION, 20, 23, false);
    }


    public void climbDownAndShootRight() {
        animate(ANIMATION, 20, 23, false);
    }


    public void climbDownAndShootLeft() {
        animate(ANIMATION, 16, 19, false);
    }


    /**
     * Falling loops 52–55 for left and 56–59 for right. A shot while falling plays 60–63 for left
     * or 64–67 for right once, whichever way the fall is going.
     */
    @Override
    public void fallDownLeft() {
        stopAnimation();

        animate(ANIMATION, 52, 55, true);
    }


    public void fallDownLeftShootLeft() {
        animate(ANIMATION, 60, 63, false);

    }


    public void fallDownLeftShootRight() {
        animate(ANIMATION, 64, 67, false);
    }


    @Override
    public void fallDownRight() {
        stopAnimation();

        animate(ANIMATION, 56, 59, true);
    }


    public void fallDownRightShootLeft() {
        animate(ANIMATION, 60, 63, false);
    }


    public void fallDownRightShootRight() {
        animate(ANIMATION, 64, 67, false);
    }


    @Override
    public void setDirectionRight() {
        setCurrentTileIndex(4);
    }


    @Override
    public void setDirectionLeft() {
        setCurrentTileIndex(0);
    }


    /**
     * Up and down both rest on tile 24, the first climb tile.
     */
    @Override
    public void setDirectionDown() {
        setCurrentTileIndex(24);
    }


    @Override
    public void setDirectionUp() {
        setCurrentTileIndex(24);
    }


    public void putDownGunsetDirectionRight() {
    }


    public void putDownGunsetDirectionLeft() {
    }


    public void putDownGunsetDirectionDown() {
        setCurrentTileIndex(24);
    }


    public void putDownGunsetDirectionUp() {
        setCurrentTileIndex(24);
    }


    /**
     * Each of these setters shows the first tile of the matching shooting range, such as 12 for
     * running right and shooting right.
     */
    public void setDirectionRightAndShootRight() {
        setCurrentTileIndex(12);
    }


    public void setDirectionLeftAndShootRight() {
        setCurrentTileIndex(36);
    }


    public void setDirectionDownAndShootRight() {
        setCurrentTileIndex(20);
    }


    public void setDirectionUpAndShootRight() {
        setCurrentTileIndex(20);
    }


    public void setDirectionRightAndShootLeft() {
        setCurrentTileIndex(40);
    }


    public void setDirectionLeftAndShootLeft() {
        setCurrentTileIndex(8);
    }


    public void setDirectionDownAndShootLeft() {
        setCurrentTileIndex(16);
    }


    public void setDirectionUpAndShootLeft() {
        setCurrentTileIndex(16);
    }


    /**
     * Tiles 68–71 serve as the hero's death animation. Velocity is zeroed first so the body does
     * not slide while they play.
     */
    @Override
    public void killBySpike() {

        mPhysicsHandler.setVelocity(0, 0);

        animate(new long[]{100, 100, 100, 100}, 68, 71, 5, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onDyingEnd();
            }

        });

    }


    /**
     * Plays the same stop-and-die sequence as a spike death and ends in onDyingEnd.
     */
    public void killByGuard() {
        mPhysicsHandler.setVelocity(0, 0);

        animate(new long[]{100, 100, 100, 100}, 68, 71, 5, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onDyingEnd();
            }

        });

    }


    /**
     * Plays tiles 72–75 at 150 ms each and then calls onRespawnEnd. This override does not touch
     * the velocity.
     */
    @Override
    public void respawn() {

        animate(new long[]{150, 150, 150, 150}, 72, 75, 0, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onRespawnEnd();
            }

        });

    }

}
