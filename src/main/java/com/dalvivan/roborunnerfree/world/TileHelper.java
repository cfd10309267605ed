/*
 * Connects game models to the TMX map's main layer. getTileByModel passes the model's x and y
 * unchanged to getTMXTileAt. setTileId rewrites that tile's global id against the loaded map under
 * this helper's lock, which changes the graphic the cell shows.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces.ITMXTilesAndLayers;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public class TileHelper implements ITileHelper {

    private ITMXTilesAndLayers mTMXDataAccess;

    public TileHelper(ITMXTilesAndLayers pTMXDataAccess) {
        mTMXDataAccess = pTMXDataAccess;
    }

    @Override
    public TMXTile getTileByModel(GameObjectModel pModel) {
        int x = pModel.getX();
        int y = pModel.getY();

        return mTMXDataAccess.getMainLayer().getTMXTileAt(x, y);
    }

    @Override
    public synchronized void setTileId(TMXTile pTile, int pTileID) {
        pTile.setGlobalTileID(mTMXDataAccess.getTMXTiledMap(), pTileID);
    }
}
