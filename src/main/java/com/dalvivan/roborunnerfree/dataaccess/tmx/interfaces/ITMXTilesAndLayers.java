package com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces;

import android.content.Context;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Provides needed values for all TMX tile types used by the game.
 * 
 */
public interface ITMXTilesAndLayers {
	
	/**
	 * Causes the data to load.
	 * 
	 * @param pContext The current Android application context.
	 * @param pTextureManager The texture manager associated with the game graphics.
	 * 
	 * @return Whether the load was successful.
	 */
	public boolean load(Context pContext, TextureManager pTextureManager);
	
	
	/**
	 * Represents the threshold value for the game. Used to separate game level versions, such as
	 * normal and advanced.
	 * 
	 * @return A String containing the threshold value.
	 */
    public String getThreshold();
    
    /**
	 * Provides the main map layer, used for populating the world.
	 * 
	 * @return The main map layer.
	 */
    public TMXLayer getMainLayer();
    
    /**
	 * Provides the background map layer, used for drawing game level background.
	 * 
	 * @return The background map layer.
	 */
    public TMXLayer getBackgroundLayer();
    
    /**
	 * Provides the reference to the underlying TMX map.
	 * <p>
	 * Should be used only as a last resort.
	 * </p>
	 * 
	 * @return A reference to the underlying TMX map.
	 */
    public TMXTiledMap getTMXTiledMap();
    
    /**
	 * Provides a list of brick TMX tiles.
	 * 
	 * @return A list of brick TMX tiles.
	 */
    public ArrayList<TMXTile> getBrickTiles();
    
    /**
	 * Provides a list of steel TMX tiles.
	 * 
	 * @return A list of steel TMX tiles.
	 */
    public ArrayList<TMXTile> getSteelTiles();
    
    /**
	 * Provides a list of ladder TMX tiles.
	 * 
	 * @return A list of ladder TMX tiles.
	 */
    public ArrayList<TMXTile> getLadderTiles();
    
    /**
	 * Provides a list of spike TMX tiles.
	 * 
	 * @return A list of spike TMX tiles.
	 */
    public ArrayList<TMXTile> getSpikeTiles();
    
    /**
	 * Provides a list of platform TMX tiles.
	 * 
	 * @return A list of platform TMX tiles.
	 */
    public ArrayList<TMXTile> getPlatformTiles();
    
    /**
	 * Provides a list of treasure TMX tiles.
	 * 
	 * @return A list of treasure TMX tiles.
	 */
    public ArrayList<TMXTile> getTreasureTiles();
    
    /**
	 * Provides a list of guard TMX objects.
	 * 
	 * @return A list of guard TMX objects.
	 */
    public ArrayList<TMXObject> getGuardTiles();
    
    /**
	 * Provides a list of hero TMX tiles.
	 * 
	 * @return  A list of hero TMX tiles.
	 */
    public ArrayList<TMXTile> getHeroTiles();
    
    /**
	 * Provides a list of door TMX tiles.
	 * 
	 * @return A list of door TMX tiles.
	 */
    public ArrayList<TMXTile> getDoorTiles();
    
    /**
	 * Provides a list of easy door TMX tiles.
	 * 
	 * @return A list of easy door TMX tiles.
	 */
    public ArrayList<TMXTile> getEasyDoorTiles();
    
    /**
	 * Provides a list of bridge TMX tiles.
	 * 
	 * @return A list of bridge TMX tiles.
	 */
    public ArrayList<TMXTile> getBridgeTiles();
    
    /**
	 * Provides a list of exit TMX tiles.
	 * 
	 * @return A list of exit TMX tiles.
	 */
    public ArrayList<TMXTile> getExitTiles();
	
}
