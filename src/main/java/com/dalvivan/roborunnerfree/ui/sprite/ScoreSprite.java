/*
 * Floating score label taken from its own copy of the score tile sheet. Each showN method picks
 * one tile (0 for 5, 1 for 10, 2 for 20, 3 for 40) and holds it for a second. After that the
 * IScoreHandler is asked to remove the sprite.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

import com.dalvivan.roborunnerfree.presenter.interfaces.IScoreHandler;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class ScoreSprite extends AnimatedSprite {

    private IScoreHandler mIScoreHandler;


    public ScoreSprite(float pX, float pY, IScoreHandler pIScoreHandler) {
        // A deep copy keeps each label's tile separate when several scores are on screen at once.
        super(pX, pY, GameplayTextureFactory.getInstance().getScoreTextureRegion().deepCopy());

        mIScoreHandler = pIScoreHandler;
    }


    public void show5() {
        setCurrentTileIndex(0);

        animate(0);
    }


    public void show10() {
        setCurrentTileIndex(1);

        animate(1);
    }


    public void show20() {
        setCurrentTileIndex(2);

        animate(2);
    }


    public void show40() {
        setCurrentTileIndex(3);

        animate(3);
    }


    /**
     * Plays the one chosen tile for two 500 ms frames, which is one second in total. Inside the
     * listener, ScoreSprite.this refers to the sprite, not to the listener.
     */
    private void animate(int pIndex) {

        animate(new long[]{500, 500}, new int[]{pIndex, pIndex}, 0, new IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                mIScoreHandler.removeSprite(ScoreSprite.this);
            }

        });
    }

}
