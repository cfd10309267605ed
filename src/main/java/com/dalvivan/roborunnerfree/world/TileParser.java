/*
 * Turns the tiles and objects of a Tiled (TMX) map into lists of game models, one list per kind of
 * map item. Each tile-based parse method sends every tile through the private parse, which builds
 * a model of the requested kind and copies the tile's position and size into it; the caller then
 * casts the result to its own model class and collects it. Guards are built straight from TMX
 * objects instead, and can read an optional "ai" property. The hero and guard records also keep
 * their starting position as initial X and Y.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.BridgeModel;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.ExitModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.LadderModel;
import com.dalvivan.roborunnerfree.world.model.PlatformModel;
import com.dalvivan.roborunnerfree.world.model.SpikeModel;
import com.dalvivan.roborunnerfree.world.model.SteelModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

/**
 * Holds no state, so one instance can parse any number of layers.
 */
public class TileParser {

	
	/**
	 * Converts every tile into a BrickModel; the cast holds because parse creates a BrickModel for
	 * the BRICK type. Input order is kept, and an empty tile list gives an empty list rather than
	 * null.
	 */
	public ArrayList<BrickModel> parseBrick (ArrayList<TMXTile> pTMXTileList){
		ArrayList<BrickModel> brickList = new ArrayList<BrickModel>();
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject = parse (eachTMXTile, Constants.Model.Type.BRICK);
			
			if (null!=gameObject){
				BrickModel brickModel= (BrickModel) gameObject;
				brickList.add(brickModel);
			}
		}
		
		return brickList;
	}
	
	/**
	 * Same pattern as parseBrick, but with the DOOR type and DoorModel.
	 */
	public ArrayList<DoorModel> parseDoor (ArrayList<TMXTile> pTMXTileList){
		 ArrayList<DoorModel> doorList= new ArrayList<DoorModel>();
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject =parse(eachTMXTile, Constants.Model.Type.DOOR);
			
			if (null!=gameObject){
				DoorModel doorModel = (DoorModel)gameObject;
				doorList.add(doorModel);
			}
		}
		
		return doorList;
	}
	
	
	/**
	 * Same pattern with EASY_DOOR; this type has its own model class, separate from DoorModel.
	 */
	public ArrayList<EasyDoorModel> parseEasyDoor (ArrayList<TMXTile> pTMXTileList){
		  ArrayList<EasyDoorModel> easyDoorList = new ArrayList<EasyDoorModel>();
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject =parse(eachTMXTile, Constants.Model.Type.EASY_DOOR);
			
			if (null!=gameObject){
				EasyDoorModel easyDoorModel = (EasyDoorModel) gameObject;
				easyDoorList.add(easyDoorModel);
			}
		}
		
		return  easyDoorList;
	}
	
	    /**
	     * Guards come from TMX objects rather than tiles, so they skip parse and take the object's
	     * X, Y, width and height directly.
	     */
	    public ArrayList<GuardModel> parseGuard(ArrayList<TMXObject> pTMXObjectList) {
		ArrayList<GuardModel> guardList = new ArrayList<GuardModel>();
		
		for (TMXObject eachTMXObject: pTMXObjectList){
			GuardModel guard = new GuardModel();
			guard.setX(eachTMXObject.getX());
			guard.setY(eachTMXObject.getY());
			guard.setWidth(eachTMXObject.getWidth());
			guard.setHeight(eachTMXObject.getHeight());
			// Records the spawn point, using the coordinates just set from the object.
			guard.setInitialX(guard.getX());
			guard.setInitialY(guard.getY());
			
			ArrayList<TMXObjectProperty> properties = eachTMXObject.getTMXObjectProperties();
			// Property names match case-insensitively, so "AI" and "ai" both count. If several
			// match, the last one with a numeric value sets the level.
			for (TMXObjectProperty prop: properties){
				if (prop.getName().equalsIgnoreCase("ai")){
					String sLevel = prop.getValue();
					
					 try {
						 // Integer.valueOf throws on a value such as "hard" or an empty string.
						 // The exception is swallowed, so setAILevel is not called and the guard
						 // keeps whatever AI level it already had.
						 int aiLevel = Integer.valueOf(sLevel);
						 guard.setAILevel(aiLevel);
						 
					 } catch (Exception ex) {}
				}
			}
		
			
			guardList.add(guard);
		}
		
		return guardList;
	}
	
	
	public ArrayList<HeroModel> parseHero(ArrayList<TMXTile> pTMXTileList){
		ArrayList<HeroModel> heroList = new ArrayList<HeroModel>();
		
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject = parse(eachTMXTile, Constants.Model.Type.HERO);
			
			if (null!= gameObject){
				HeroModel hero = (HeroModel)gameObject;
				// Stores the hero's starting point from the position parse copied from the tile.
				hero.setInitialX(hero.getX());
				hero.setInitialY(hero.getY());
				heroList.add(hero);
			}
		}
		
		return heroList;
	}
	
	public ArrayList<TreasureModel> parseTreasure(ArrayList<TMXTile> pTMXTileList) {
	
		ArrayList<TreasureModel> treasureList= new ArrayList<TreasureModel>();
		
		for  (TMXTile eachTMXTile: pTMXTileList){
			GameObjectModel gameObject = parse(eachTMXTile, Constants.Model.Type.TREASURE);
			
			if (null!=gameObject){
				TreasureModel treasureModel=   (TreasureModel) gameObject;
				treasureList.add(treasureModel);
			}
		}
		
		return treasureList;
	}
	
	
	/**
	 * Same pattern with STEEL and SteelModel.
	 */
	public ArrayList<SteelModel> parseSteel (ArrayList<TMXTile> pTMXTileList){
	
		ArrayList<SteelModel> steelList=new ArrayList<SteelModel>(); 
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject =parse(eachTMXTile, Constants.Model.Type.STEEL);
			
			if (null!=gameObject){
				SteelModel steelModel=  (SteelModel) gameObject;
				steelList.add(steelModel);
				
			}
		}
		
		return steelList;
	}
	
	
	/**
	 * Same pattern with BRIDGE and BridgeModel, and also logs how many bridges were built.
	 */
	public ArrayList<BridgeModel> parseBridge(ArrayList<TMXTile> pTMXTileList){
		ArrayList<BridgeModel> bridgeList = new ArrayList <BridgeModel>();
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject = parse(eachTMXTile, Constants.Model.Type.BRIDGE);
			
			if (null!=gameObject){
				BridgeModel bridgeModel = (BridgeModel) gameObject;
				bridgeList.add(bridgeModel);
				
			}
		}
		
		LogGame.debug("the number of bridges ="+bridgeList.size());
		
		return bridgeList;
	}
	
	
	/**
	 * Same pattern with LADDER and LadderModel.
	 */
	public ArrayList<LadderModel> parseLadder(ArrayList<TMXTile> pTMXTileList) {
		ArrayList<LadderModel> ladderList = new ArrayList<LadderModel>();
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject =parse(eachTMXTile, Constants.Model.Type.LADDER);
					
			if (null!=gameObject){
				LadderModel ladderModel = (LadderModel) gameObject;
				ladderList.add(ladderModel);
				
			}
		}
		
		return ladderList;
	}
	
	
	/**
	 * Same pattern with EXIT and ExitModel.
	 */
	public ArrayList<ExitModel> parseExit (ArrayList<TMXTile> pTMXTileList) {
	
		ArrayList<ExitModel> exitList=new ArrayList<ExitModel> ();
		
		for (TMXTile eachTMXTile : pTMXTileList){
			GameObjectModel gameObject = parse (eachTMXTile, Constants.Model.Type.EXIT);
			
			if (null!=gameObject){
				ExitModel exitModel= (ExitModel) gameObject;
				exitList.add(exitModel);
				
			}
		}
		
		return exitList;
	}
	
	/**
	 * Same pattern with SPIKE and SpikeModel.
	 */
	public ArrayList<SpikeModel> parseSpike(ArrayList<TMXTile> pTMXTileList) {
	
		ArrayList<SpikeModel> spikeList = new ArrayList<SpikeModel>();
		
		for (TMXTile eachTMXTile: pTMXTileList){
			GameObjectModel gameObject= parse (eachTMXTile, Constants.Model.Type.SPIKE);
			
			if (null!=gameObject){
				SpikeModel spikeModel = (SpikeModel) gameObject;
				spikeList.add(spikeModel);
			}
		}
		
		return spikeList;
	}
	
	/**
	 * Same pattern with PLATFORM and PlatformModel.
	 */
	public ArrayList<PlatformModel> parsePlatform (ArrayList<TMXTile> pTMXTileList){
		
		ArrayList<PlatformModel> platformList= new ArrayList<PlatformModel>();
		
		
		for (TMXTile eachTMXTile: pTMXTileList){
			GameObjectModel gameObject = parse (eachTMXTile, Constants.Model.Type.PLATFORM);
			
			if (null!=gameObject){
				PlatformModel platformModel = (PlatformModel) gameObject;
				platformList.add(platformModel);
				
			}
			
		}
		
		return platformList;
	}
	
	
	// Creates the model for the given item type and copies the tile's position and size into it
	private GameObjectModel parse(TMXTile pTMXTile, int pType){
			// Starts as null; the switch replaces it with a fresh model of the class that matches
			// pType.
			GameObjectModel gameObject = null;
			
			switch (pType){
					// Only the HERO and GUARD cases log the tile coordinates, for debugging their
					// placement.
					case Constants.Model.Type.HERO: // hero
						LogGame.debug("Hero pTMXTile="+pTMXTile.getTileX() );
						LogGame.debug("Hero yTMXTile="+pTMXTile.getTileY());
			
					 gameObject = new HeroModel();
					
					break;
					
					
					case Constants.Model.Type.GUARD: // guard
						LogGame.debug("Guard pTMXTile="+pTMXTile.getTileX() );
						LogGame.debug("Guard yTMXTile="+pTMXTile.getTileY());
						
						GuardModel gameObjectGuard = new GuardModel();
						gameObject = gameObjectGuard;
					break;
					
					
					case Constants.Model.Type.BRICK: // brick
						BrickModel gameObjectBrick = new BrickModel();
						gameObject = gameObjectBrick;
						
					break;
					
					
					case Constants.Model.Type.DOOR: // door
						DoorModel gameObjectDoor = new DoorModel();
						gameObject = gameObjectDoor;
						
					break;
					
					
					case Constants.Model.Type.TREASURE: // treasure
						TreasureModel gameObjectTreasure = new TreasureModel();
						gameObject = gameObjectTreasure;
						
					break;
					
					case Constants.Model.Type.BRIDGE: // bridge
						BridgeModel gameObjectBridge = new BridgeModel();
						gameObject = gameObjectBridge;
						
					break;
					
					case Constants.Model.Type.STEEL: // steel
						SteelModel gameObjectSteel = new SteelModel();
						gameObject = gameObjectSteel;
					
					break;
					
					case Constants.Model.Type.LADDER: // ladder
						LadderModel gameObjectLadder = new LadderModel();
						gameObject = gameObjectLadder;
					
					break;
					
					case Constants.Model.Type.SPIKE: // spike
						SpikeModel spikeModel = new SpikeModel();
						gameObject = spikeModel;
					
					break;
					
					
					case Constants.Model.Type.EXIT: // exit
						ExitModel exitModel = new ExitModel ();
						gameObject = exitModel;
						
					break;
						
					case Constants.Model.Type.EASY_DOOR: // easy door
						EasyDoorModel easyDoorModel = new EasyDoorModel();
						gameObject = easyDoorModel;
					
					break;
					
					case Constants.Model.Type.PLATFORM: // platform
						PlatformModel platformModel = new PlatformModel();
						gameObject = platformModel;
					break;
					
					default:
					break;
			}
			
			
			// Position and size are set after the switch, so every case shares this code instead
			// of repeating it.
			int xTile = pTMXTile.getTileX();
			int yTile = pTMXTile.getTileY();
			gameObject.setX(xTile);
			gameObject.setY(yTile);
			
			// Width and height come from the tile, so every tile-built model takes the map's tile
			// size.
			int width = pTMXTile.getTileWidth();
			int height = pTMXTile.getTileHeight();
			gameObject.setWidth(width);
			gameObject.setHeight(height);
			
			return gameObject;
			
	}
	
	
	
}
