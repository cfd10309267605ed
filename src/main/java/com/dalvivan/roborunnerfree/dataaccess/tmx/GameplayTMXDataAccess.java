/*
 * Loads a TMX tile map from the app's assets and sorts its contents into typed lists for gameplay.
 * After construction with a file name, load() must be called first: it builds the TMXTiledMap,
 * picks out the background and main layers by their "type" property, reads the main layer's
 * threshold property, and then scans the main layer's grid, filing each non-empty tile into a
 * category list by its global tile ID. Hero and guard positions come from object groups rather
 * than tiles. The getters only expose what load() stored, so they return null or empty values
 * before a successful load.
 */
package com.dalvivan.roborunnerfree.dataaccess.tmx;

import android.content.Context;

import com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces.ITMXTilesAndLayers;
import com.dalvivan.roborunnerfree.utility.Constants;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class GameplayTMXDataAccess implements ITMXTilesAndLayers
{

	// ===========================================================
	// Fields
	// ===========================================================
	private String threshold = "";
	
	/**
	 * Set by loadTMXMap; every later parsing step reads from this map.
	 */
	private TMXTiledMap mTMXTiledMap;
	private String mTMXFileName;

	/**
	 * The layer tagged type=main; it is both the grid that parseMainTMX scans and the layer used
	 * to resolve hero tiles.
	 */
	private TMXLayer mainLayer;
	private TMXLayer backgroundLayer;

	/**
	 * Holds the raw map objects from groups tagged type=guard, not grid tiles, unlike the other
	 * lists.
	 */
	private ArrayList<TMXObject> guardTiles;
	private ArrayList<TMXTile> heroTiles;

	private ArrayList<TMXTile> brickTiles;
	private ArrayList<TMXTile> doorTiles;
	private ArrayList<TMXTile> easyDoorTiles;
	private ArrayList<TMXTile> exitTiles;
	private ArrayList<TMXTile> ladderTiles;
	private ArrayList<TMXTile> platformTiles;
	private ArrayList<TMXTile> steelTiles;
	private ArrayList<TMXTile> treasureTiles;
	private ArrayList<TMXTile> spikeTiles;
	private ArrayList<TMXTile> bridgeTiles;

	
	// ===========================================================
	// Constructors
	// ===========================================================
	public GameplayTMXDataAccess(final String pTMXFileName)
	{

		// Only stores the asset name; nothing is read until load() is called.
		mTMXFileName = pTMXFileName;
	}
	
	// ===========================================================
	// Getters and setters
	// ===========================================================

	@Override
	public TMXLayer getMainLayer() 
	{

		return mainLayer;
	}
	
	@Override
	public TMXLayer getBackgroundLayer()
	{

		return backgroundLayer;
	}
	
	/**
	 * Each tile-list getter returns null until load() succeeds, because the lists are only created
	 * in loadTileArrayList, and callers receive the live list held by this object rather than a
	 * copy.
	 */
	@Override
	public ArrayList<TMXTile> getBrickTiles()
	{

		return brickTiles;
	}
	
	@Override
	public ArrayList<TMXTile> getBridgeTiles()
	{

		return bridgeTiles;
	}

	@Override
	public ArrayList<TMXTile> getTreasureTiles()
	{

		return treasureTiles;
	}

	@Override
	public ArrayList<TMXTile> getSteelTiles()
	{

		return steelTiles;
	}

	@Override
	public ArrayList<TMXTile> getSpikeTiles() 
	{

		return spikeTiles;
	}

	@Override
	public ArrayList<TMXTile> getLadderTiles()
	{

		return ladderTiles;
	}

	@Override
	public ArrayList<TMXTile> getDoorTiles()
	{

		return doorTiles;
	}

	@Override
	public ArrayList<TMXTile> getEasyDoorTiles()
	{

		return easyDoorTiles;
	}

	@Override
	public ArrayList<TMXTile> getExitTiles()
	{

		return exitTiles;
	}

	@Override
	public ArrayList<TMXTile> getPlatformTiles()
	{

		return platformTiles;
	}
	
	@Override
	public ArrayList<TMXObject> getGuardTiles()
	{

		return guardTiles;
	}
	
	@Override
	public ArrayList<TMXTile> getHeroTiles()
	{

		return heroTiles;
	}

	@Override
	public TMXTiledMap getTMXTiledMap()
	{

		return mTMXTiledMap;
		
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean load(Context pContext, final TextureManager pTextureManager)
	{

		try
		{
			// The map must exist before any layer or tile lookup below, so a load failure returns
			// early and leaves every layer and list field unset.
			loadTMXMap(pContext, pTextureManager);
		}
		catch (TMXLoadException e)
		{
			return false;
		}
		
		// Layers are resolved before the tile lists because parseMainTMX and getTiles both
		// dereference mainLayer.
		loadTileLayers();
		loadTileArrayList();
		
		return true;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	private void loadTMXMap(Context pContext, final TextureManager pTextureManager) throws TMXLoadException
	{

		// NEAREST filtering keeps tile pixels unblended when textures are scaled.
		final TMXLoader tmxLoader = new TMXLoader(pContext, pTextureManager, TextureOptions.NEAREST);
		
		/* Load the desired tmx file from assets. */
		mTMXTiledMap = tmxLoader.loadFromAsset(pContext, mTMXFileName);
		
	}

	private void loadTileLayers()
	{

		/* Retrieve the main layer from the mTMXTiledMap.*/
		for (int LayerIndex = 0; LayerIndex < mTMXTiledMap.getTMXLayers().size(); LayerIndex++)
		{
			TMXLayer layer = mTMXTiledMap.getTMXLayers().get(LayerIndex);

	    	// A layer is tested separately for each tag; if several layers share a tag, the last
	    	// one in map order wins.
	    	if (layer.getTMXLayerProperties().containsTMXProperty("type", "background"))
	    	{
	    		backgroundLayer = layer;
	    	}

	    	if (layer.getTMXLayerProperties().containsTMXProperty("type", "main"))
	    	{
	    		mainLayer = layer;
	    		
	    		for (TMXProperty property : mainLayer.getTMXLayerProperties()) 
				{
					// The property name is matched ignoring case, and only the first match on the
					// main layer is kept; if none exists, threshold keeps its initial value.
					if (property.getName().equalsIgnoreCase("threshold"))
					{
						threshold = property.getValue(); 
						break;
				     }
	    		}
	    	}
		}
	}

	private void loadTileArrayList()
	{

		brickTiles = new ArrayList<TMXTile>();
		doorTiles = new ArrayList<TMXTile>();
		exitTiles = new ArrayList<TMXTile>();
		easyDoorTiles = new ArrayList<TMXTile>(); // after key pick up
		ladderTiles = new ArrayList<TMXTile>();
		steelTiles = new ArrayList<TMXTile>();
		treasureTiles = new ArrayList<TMXTile>();
		spikeTiles = new ArrayList<TMXTile>(); // kills player
		bridgeTiles = new ArrayList<TMXTile>(); // one time steppable
		platformTiles = new ArrayList<TMXTile>();

		// The lists must be freshly created just above, since parseMainTMX only appends to them.
		parseMainTMX();

		heroTiles = getTiles("hero", mainLayer);
		guardTiles = getObjects("guard", mainLayer);
		
	}

	private void parseMainTMX()
	{

		// iterate over mainTMXLayer
		// put tiles to arrayLists

		// to do ... check the rules of TMXLayer if empty tile exist
		// check if tile is null =/
		
		int numColumns = Constants.TMX.Size.COLUMNS;
		int numRows = Constants.TMX.Size.ROWS;

		// Only cells from the row and column offsets up to the configured grid size are scanned,
		// so tiles outside that window never reach any list.
		for (int row = Constants.TMX.Size.ROW_OFFSET; row < numRows; row++)
		{
			
			for (int column = Constants.TMX.Size.COLUMN_OFFSET; column < numColumns; column++)
			{
				
				TMXTile tile = mainLayer.getTMXTile(column, row);
				int id = tile.getGlobalTileID();
				
				// In the TMX format a global tile ID of 0 means an empty cell, so only placed
				// tiles are classified.
				if (id > 0)
				{

					// The checks run in a fixed order and stop at the first match, so an ID
					// present in several ID arrays lands only in the earliest list; an ID in none
					// of them is dropped.
					if (isArrayContain(Constants.TMX.TileIds.BRICK, id))
					{
						brickTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.BRIDGE, id))
					{
						bridgeTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.EASY_DOOR,
							id))
					{
						easyDoorTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.EXIT, id))
					{
						exitTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.KEY_DOOR, id))
					{
						doorTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.LADDER, id))
					{
						ladderTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.SPIKE, id))
					{
						spikeTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.STEEL, id))
					{
						steelTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.TREASURE, id))
					{
						treasureTiles.add(tile);
					}
					else if (isArrayContain(Constants.TMX.TileIds.PLATFORM, id))
					{
						platformTiles.add(tile);
					}
				}
			}
		}
	}

	/**
	 * Linear scan that returns true on the first equal element; an empty array always gives false.
	 */
	private boolean isArrayContain(int[] pArray, int pValue)
	{

		boolean flag = false;
		
		for (int count = 0; count < pArray.length; count++)
		{
			if (pArray[count] == pValue)
			{
				flag = true;
				break;
			}
		}
		
		return flag;
	}

	private ArrayList<TMXObject> getObjects(String groupType, TMXLayer pTMXLayer)
	{
		
		ArrayList<TMXObject> objectList = new ArrayList<TMXObject>();

		if (!((groupType == "guard") || (groupType == "hero")))
		{
			return objectList;
		}

		// returns the hero or guard objects
		for (TMXObjectGroup tmxGroup : mTMXTiledMap.getTMXObjectGroups())
		{
			
			if (tmxGroup.getTMXObjectGroupProperties().containsTMXProperty("type", groupType))
			{
				
				for (TMXObject tmxObject : tmxGroup.getTMXObjects())
				{
					objectList.add(tmxObject);
				}
			}
		}
		
		return objectList;
	}

	private ArrayList<TMXTile> getTiles(String groupType, TMXLayer pTMXLayer)
	{

		ArrayList<TMXTile> tileList = null;
		
		if (pTMXLayer == null)
		{
			return tileList;
		}
		
		tileList = new ArrayList<TMXTile>();

		// Tile size is taken from the top-left tile of the main layer and assumed to hold for the
		// whole map.
		int tileWidth = mainLayer.getTMXTile(0, 0).getTileWidth();
		int tileHeight = mainLayer.getTMXTile(0, 0).getTileHeight();

		if (!((groupType == "guard") || (groupType == "hero")))
		{
			return tileList;
		}

		// returns the tiles covered by the hero or guard objects
		for (TMXObjectGroup tmxGroup : mTMXTiledMap.getTMXObjectGroups())
		{
			
			if (tmxGroup.getTMXObjectGroupProperties().containsTMXProperty("type", groupType))
			{
				
				for (TMXObject tmxObject : tmxGroup.getTMXObjects())
				{

					// Half a tile is added so each sample point falls in the middle of a tile
					// instead of on its edge.
					int objectX = tmxObject.getX() + tileWidth / 2;
					int objectY = tmxObject.getY() + tileHeight / 2;
					// The object's size is rounded to whole tiles; for example, with 32-pixel
					// tiles, an object at x=64 and width 64 gives objectX=80 and objectWidth=2, so
					// pixels 80 and 112 are sampled, hitting columns 2 and 3.
					int objectHeight = Math.round((float) tmxObject.getHeight() / tileHeight);
					int objectWidth = Math.round((float) tmxObject.getWidth() / tileWidth);
					
					for (int TileRow = 0; TileRow < objectHeight; TileRow++)
					{

						for (int TileColumn = 0; TileColumn < objectWidth; TileColumn++)
						{

							// getTMXTileAt takes scene pixel coordinates, so each step moves one
							// tile width or height from the object's centred origin.
							TMXTile tempTile = pTMXLayer.getTMXTileAt(
									(TileColumn * tileWidth + objectX),
									(TileRow * tileHeight + objectY));

							tileList.add(tempTile);
						}
					}
				}
			}
		}

		return tileList;
	}

	@Override
	public String getThreshold()
	{
	
		return threshold;
	}
	
}
