/*
 * Keeps a treasure chest's map tile in step with its TreasureModel. The tile is looked up once
 * from the model at construction. changeState swaps it to a key or empty tile when the model is
 * opened, and respawn restores the normal tile.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public class TreasureEntity {
	private TreasureModel mTreauseModel;
    private TMXTile mTile;
    private ITileHelper mTileHelper;

    public TreasureEntity(ITileHelper pTileHelper, TreasureModel treauseModel) {
        mTileHelper = pTileHelper;
    	mTreauseModel = treauseModel;
    	mTile = mTileHelper.getTileByModel(mTreauseModel);
	}
	
	public boolean isModelEqualTo(TreasureModel model) {
		// Compares by reference, so a different model object with equal data does not match.
		return mTreauseModel == model;
	}

    public void changeState() {
        // States other than OPENED leave the tile unchanged.
        if (mTreauseModel.getState() == Constants.Model.TreasureState.OPENED) {
            if (mTreauseModel.IsContainKey()) {
                mTileHelper.setTileId(mTile,Constants.TMX.TreasureTileId.KEY);
            }
            else
            {
                mTileHelper.setTileId(mTile,Constants.TMX.TreasureTileId.EMPTY);
            }
        }
    }

    public void respawn() {
        mTileHelper.setTileId(mTile,Constants.TMX.TreasureTileId.NORMAL);
    }

}
