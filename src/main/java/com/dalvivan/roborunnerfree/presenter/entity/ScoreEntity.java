/*
 * Shows a floating score label over a collected item. show builds a ScoreSprite with this entity
 * as its handler, places and attaches it, and picks the label from the item's points. removeSprite
 * detaches it, and both are synchronized on this entity.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.presenter.interfaces.IScoreHandler;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.ui.sprite.ScoreSprite;
import com.dalvivan.roborunnerfree.world.model.ValuableModel;

public class ScoreEntity implements IScoreHandler {

	private IGameActivityView mGameActivityView;

	public ScoreEntity(IGameActivityView pGameActivityView){
		mGameActivityView = pGameActivityView;
	}

    public synchronized void show(ValuableModel pModel) {
        ScoreSprite sprite  = new ScoreSprite(0,0, this);
        float x;
        float y;
        float textWidth = sprite.getWidth();
        float textHeight = sprite.getHeight();
        // Centres the label over the item and lifts it by half its height. E.g. an item at x 100,
        // width 32, with a label 48 wide gives x 92. Only negative results are clamped.
        x = pModel.getX() - (textWidth - pModel.getWidth())/2;
        y = pModel.getY() - textHeight/2;
        if (y < 0) {
            y = 0;
        }
        if (x < 0) {
            x = 0;
        }
        sprite.setPosition(x, y);
        mGameActivityView.attachChild(sprite);
        // Points other than 5, 10, 20 or 40 show the 10 label.
        switch (pModel.getPoints()) {
            case 5:
                sprite.show5();
                break;
            case 10:
                sprite.show10();
                break;
            case 20:
                sprite.show20();
                break;
            case 40:
                sprite.show40();
                break;
            default:
                sprite.show10();
                break;
        }
    }
	
	@Override
	public synchronized void removeSprite(ScoreSprite pSprite) {
		mGameActivityView.detachChild(pSprite);
	}

}
