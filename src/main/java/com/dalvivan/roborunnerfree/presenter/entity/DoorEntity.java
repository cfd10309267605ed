/*
 * Mirrors a door model's state on its level tile; the tile is looked up from the model once and
 * later switched between the normal and opened tile ids.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.model.DoorModel;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public class DoorEntity {

	private ITileHelper mTileHelper;
	private DoorModel mDoorModel;
	private TMXTile mTile;

	public DoorEntity(ITileHelper pLevelTiles, DoorModel pDoorModel) {
		mTileHelper = pLevelTiles;
		mDoorModel = pDoorModel;
		mTile = mTileHelper.getTileByModel(mDoorModel);
	}

	public boolean isModelEqualTo(DoorModel pDoorModel) {
		// Identity comparison, so only the same model instance matches.
		return mDoorModel == pDoorModel;
	}

	public void changeState() {
		// Only the opened state changes the tile; any other state leaves it unchanged, and only
		// respawn restores the normal tile.
		if (mDoorModel.getState() == Constants.Model.DoorState.OPENED) {
			mTileHelper.setTileId(mTile, Constants.TMX.DoorTileId.OPENED);
		}
	}

	public void respawn() {
		mTileHelper.setTileId(mTile, Constants.TMX.DoorTileId.NORMAL);
	}

}
