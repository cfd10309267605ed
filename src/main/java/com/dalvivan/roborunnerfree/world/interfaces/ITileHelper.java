/*
 * Links game models to AndEngine TMX tiles: finds a model's tile and sets a tile's id.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.GameObjectModel;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public interface ITileHelper {
	public void setTileId( TMXTile aTile, int aTileId);
	public TMXTile getTileByModel(GameObjectModel aModel);
}
