/*
 * Mirrors an easy door model's state on its level tile, using the easy-door tile ids; the tile is
 * found once in the constructor and reused by every later change.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public class EasyDoorEntity {

	private ITileHelper mTileHelper;
	private EasyDoorModel mEasyDoorModel;
	private TMXTile mTile;

	public EasyDoorEntity(ITileHelper pLevelTiles, EasyDoorModel pDoorModel) {
		mTileHelper = pLevelTiles;
		mEasyDoorModel = pDoorModel;
		mTile = mTileHelper.getTileByModel(mEasyDoorModel);
	}

	public boolean isModelEqualTo(EasyDoorModel pDoorModel) {
		// Matches only the identical model instance, not an equal one.
		return mEasyDoorModel == pDoorModel;
	}

	public void changeState() {
		// Any state other than opened leaves the tile as it is; respawn is the only way back to
		// the normal tile id.
		if (mEasyDoorModel.getState() == Constants.Model.DoorState.OPENED) {
			mTileHelper.setTileId(mTile, Constants.TMX.EasyDoorTileId.OPENED);
		}
	}

	public void respawn() {
		mTileHelper.setTileId(mTile, Constants.TMX.EasyDoorTileId.NORMAL);
	}

}
