/*
 * Moving enemy sprite whose tile sheet depends on the AI level. A PhysicsHandler moves it each
 * frame from the velocity set through setVelocity. Movement methods start looping animations on
 * fixed tile ranges. The kill, spike and respawn animations report back through
 * IEntityUpdateHandler. While killHeroLeft or killHeroRight is playing, mKillHero blocks movement
 * animations so the kill sequence is not cut short.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;
import com.dalvivan.roborunnerfree.utility.Constants;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GuardSprite extends AnimatedSprite {

    /**
     * Both arrays have four 100 ms frames, so a four-tile loop such as tiles 0 to 3 takes 400 ms
     * per cycle.
     */
    private static final long[] ANIMATION = new long[] { 100, 100, 100, 100 };
    private static final long[] SHORT_ANIMATION = new long[] { 100, 100, 100, 100 };

    protected PhysicsHandler mPhysicsHandler;

    protected IEntityUpdateHandler mActionHandler;

    /**
     * Set to true by the run and climb methods and set back to false by stopMoving.
     */
    protected boolean mAnimated = false;

    /**
     * True from the start of a kill-hero animation until it ends or reset runs. While it is set,
     * run, climb and stopMoving leave the animation alone.
     */
    private boolean mKillHero;


    public GuardSprite(float pX, float pY, IEntityUpdateHandler pActionHandler, int pAILevel) {
        super(pX, pY, getTextureRegionByAi(pAILevel));

        mPhysicsHandler = new PhysicsHandler(this);

        mActionHandler = pActionHandler;

        // With the handler registered, the velocity set through setVelocity moves the sprite on
        // every update. For example, 60 px/s over 0.5 s moves it 30 px.
        registerUpdateHandler(mPhysicsHandler);
    }


    /**
     * Lets a subclass supply its own region, which is used as given with no copy.
     */
    public GuardSprite(float pX, float pY, IEntityUpdateHandler pActionHandler, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);

        mPhysicsHandler = new PhysicsHandler(this);

        mActionHandler = pActionHandler;

        registerUpdateHandler(mPhysicsHandler);
    }


    /**
     * NORMAL picks guard region 2, ADVANCED picks region 3, and any other value falls back to
     * region 1. Every call returns a fresh deep copy, so each guard animates on its own.
     */
    private static TiledTextureRegion getTextureRegionByAi(int pAILevel) {
        TiledTextureRegion result;

        switch (pAILevel) {
            case Constants.Model.AI_LEVEL.NORMAL:
                result = GameplayTextureFactory.getInstance().getGuardTextureRegion2().deepCopy();
                break;

            case Constants.Model.AI_LEVEL.ADVANCED:
                result = GameplayTextureFactory.getInstance().getGuardTextureRegion3().deepCopy();
                break;

            default:
                result = GameplayTextureFactory.getInstance().getGuardTextureRegion1().deepCopy();
                break;
        }

        return result;

    }


    /**
     * stopAnimation is skipped during a kill animation so that animation still finishes and clears
     * mKillHero.
     */
    public void stopMoving() {
        if (!mKillHero) {
            stopAnimation();
        }

        mAnimated = false;
    }


    /**
     * Tile layout: 0–3 run left, 4–7 run right, 8–11 climb down, 12–15 climb up.
     */
    public void runLeft() {

        if (!mKillHero) {
            animate(SHORT_ANIMATION, 0, 3, true);
            mAnimated = true;
        }

    }


    public void runRight() {

        if (!mKillHero) {
            animate(SHORT_ANIMATION, 4, 7, true);
            mAnimated = true;
        }

    }


    public void climbUp() {

        if (!mKillHero) {
            animate(SHORT_ANIMATION, 12, 15, true);
            mAnimated = true;
        }

    }


    public void climbDown() {

        if (!mKillHero) {
            animate(SHORT_ANIMATION, 8, 11, true);
            mAnimated = true;
        }

    }


    /**
     * Falling ignores mKillHero. It stops whatever is playing and loops tiles 16–19, or tiles
     * 20–23 for fallDownRight.
     */
    public void fallDownLeft() {
        stopAnimation();

        animate(ANIMATION, 16, 19, true);
    }


    public void fallDownRight() {
        stopAnimation();

        animate(ANIMATION, 20, 23, true);
    }


    /**
     * Each direction setter shows the first tile of that direction's running or climbing range.
     */
    public void setDirectionRight() {
        setCurrentTileIndex(4);
    }


    public void setDirectionLeft() {
        setCurrentTileIndex(0);
    }


    public void setDirectionDown() {
        setCurrentTileIndex(8);
    }


    public void setDirectionUp() {
        setCurrentTileIndex(12);
    }


    public void setVelocity(float pSpeedX, float pSpeedY) {
        mPhysicsHandler.setVelocity(pSpeedX, pSpeedY);
    }


    public float getVelocityX() {
        return mPhysicsHandler.getVelocityX();
    }


    public float getVelocityY() {
        return mPhysicsHandler.getVelocityY();
    }


    /**
     * The handler runs before super, and super runs the physics step. The handler therefore sees
     * the position from before this frame's move, and any velocity it sets is used in the same
     * frame.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        mActionHandler.onManagedUpdate(pSecondsElapsed);

        super.onManagedUpdate(pSecondsElapsed);
    }


    /**
     * Velocity is zeroed so the sprite stays in place while tiles 24–27 play, and onDyingEnd is
     * called once the loops are done.
     */
    public void killBySpike() {

        mPhysicsHandler.setVelocity(0, 0);

        animate(new long[]{100, 100, 100, 100}, 24, 27, 5, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onDyingEnd();
            }

        });

    }


    /**
     * Stops movement, plays tiles 32–35 at 150 ms each (600 ms per pass), then calls onRespawnEnd.
     */
    public void respawn() {
        mPhysicsHandler.setVelocity(0, 0);

        animate(new long[]{150, 150, 150, 150}, 32, 35, 0, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mActionHandler.onRespawnEnd();
            }

        });

    }


    /**
     * Only the kill flag is cleared here, so a guard that is reused can run and climb again.
     */
    @Override
    public void reset() {
        mKillHero = false;
    }


    /**
     * Sets mKillHero before starting tiles 36–39, and the listener clears it when the animation
     * ends. killHeroRight does the same with tiles 40–43.
     */
    public void killHeroLeft() {
        mKillHero = true;

        animate(SHORT_ANIMATION, 36, 39, 2, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mKillHero = false;
            }

        });
    }


    public void killHeroRight() {
        mKillHero = true;

        animate(SHORT_ANIMATION, 40, 43, 2, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mKillHero = false;
            }

        });
    }

}
