/*
 * Builds a tile-grid model of one level from map tile layers and answers the position queries used
 * for movement, collision and bullet flight. The constructor parses every tile layer into per-type
 * lists, then places those same instances into a row/column matrix framed by steel tiles, with a
 * steel column to the left and a steel row above. Lookups turn pixel coordinates into matrix
 * cells, so changes made through the lists show up in the matrix. Save and restore write and read
 * door, treasure and brick state plus hero and guard positions as ';'-separated records with
 * ':'-separated fields.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces.ITMXTilesAndLayers;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.ISerialization;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.BridgeModel;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.DynamicGameObjectModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.EmptyModel;
import com.dalvivan.roborunnerfree.world.model.ExitModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.LadderModel;
import com.dalvivan.roborunnerfree.world.model.PlatformModel;
import com.dalvivan.roborunnerfree.world.model.SpikeModel;
import com.dalvivan.roborunnerfree.world.model.StaticGameObjectModel;
import com.dalvivan.roborunnerfree.world.model.SteelModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

public class GameWorld implements IGameWorld, ISerialization{
	
	/**
	 * One steel tile per matrix row at x = -mItemWidth; getObject returns these for any point left
	 * of the grid.
	 */
	private GameObjectModel[] mLeftWall;
	/**
	 * One steel tile per matrix column at y = -mItemHeight; getObject returns these for any point
	 * above the grid.
	 */
	private GameObjectModel[] mUpperWall;
	/**
	 * Indexed [row][column]. The last row and last column are always steel, and every cell is
	 * filled, so lookups never yield null.
	 */
	private GameObjectModel[][] mWorldMatrix;
	private ArrayList<BrickModel> bricks;
	private ArrayList<GuardModel> guards;
	private ArrayList<DoorModel> doors;
	private ArrayList<EasyDoorModel> easyDoors;
	private ArrayList<HeroModel> heroes;
	private ArrayList<TreasureModel> treasures;
	private ArrayList<LadderModel> ladders;
	private ArrayList<SteelModel> steels;
	private ArrayList<BridgeModel> bridges;
	private ArrayList<SpikeModel> spikes;
	private ArrayList<ExitModel> exits;
	private ArrayList<PlatformModel> platforms;
	
	
	private int mItemWidth;
	private int mItemHeight;
	private int mNumberOfRows;
    private int mNumberOfColumns;
    private ITMXTilesAndLayers mTMXDataAccess;
    private SettingsManager mSettingsManager;
    /**
     * Starts at the built-in default and is replaced only when the map supplies a parsable
     * threshold.
     */
    private int mKeyThreshold = Constants.Business.TRESURE_TREASHOLD;

	/**
	 * The order matters: initWorldMatrix reads the tile size from the first hero, so initWorld
	 * must have parsed the heroes first. A map with no hero makes heroes.get(0) throw here. A
	 * threshold text that is not an integer leaves the default in place.
	 */
	public GameWorld(ITMXTilesAndLayers pTMXDataAccess, SettingsManager pSettingsManager) {
		mTMXDataAccess = pTMXDataAccess;
		mSettingsManager = pSettingsManager;
		initWorld();
		initWorldMatrix();
		initKey();
		try{
			if (mTMXDataAccess.getThreshold() != null && mTMXDataAccess.getThreshold().length() != 0) {
				mKeyThreshold = Integer.valueOf(mTMXDataAccess.getThreshold());
			}
		}catch (NumberFormatException e){
			//threshold hardcoded
		}
	}
	
	@Override
	public String serealizeStaticObjects() {
		// Walks the matrix row by row, left to right, and writes records only for brick, treasure,
		// door and easy-door tiles. A brick with state 2 and damage side 1 gives "2:1;". A
		// treasure with state 0, door 3 and a key gives "0:3:1;".
		StringBuffer data = new StringBuffer();
		for (int countRow = 0; countRow < mNumberOfRows; countRow++) {
			for (int countColumn = 0; countColumn < mNumberOfColumns; countColumn++) {
				GameObjectModel model = mWorldMatrix[countRow][countColumn];
				if (model.getType() == Constants.Model.Type.BRICK){
					BrickModel brickModel = (BrickModel) model;
					data.append(brickModel.getState());
					data.append(":");
					data.append(brickModel.getDamageSide());
					data.append(";");
				}else if (model.getType() == Constants.Model.Type.TREASURE){
					TreasureModel treasureModel = (TreasureModel) model;
					data.append(treasureModel.getState());
					data.append(":");
					data.append(treasureModel.getDoorID());
					data.append(":");
					data.append(treasureModel.IsContainKey() ? 1 : 0);
					data.append(";");
				}else if (model.getType() == Constants.Model.Type.DOOR){
					DoorModel doorModel = (DoorModel) model;
					data.append(doorModel.getState());
					data.append(":");
					data.append(doorModel.getDoorID());
					data.append(";");
				}else if (model.getType() == Constants.Model.Type.EASY_DOOR){
					EasyDoorModel doorModel = (EasyDoorModel) model;
					data.append(doorModel.getState());
					data.append(";");
				}
			}
		}
		return data.toString();
	}
	
	@Override
	public void deserializeStaticObject(String pData) {
		// The input must come from serealizeStaticObjects on the same map. Records carry no
		// position, so the nth record goes to the nth matching tile in the same row-major walk,
		// and the field count must fit each tile's type.
		String[] data = pData.split(";");
		int count = 0;
		for (int countRow = 0; countRow < mNumberOfRows; countRow++) {
			for (int countColumn = 0; countColumn < mNumberOfColumns; countColumn++) {
				GameObjectModel model = mWorldMatrix[countRow][countColumn];
				if (model.getType() == Constants.Model.Type.BRICK){
					BrickModel brickModel = (BrickModel) model;
					String[] subData = data[count].split(":");
					brickModel.setState(Integer.valueOf(subData[0]));
					brickModel.setDamageSide(Integer.valueOf(subData[1]));
					count++;
				}else if (model.getType() == Constants.Model.Type.TREASURE){
					TreasureModel treasureModel = (TreasureModel) model;
					String[] subData = data[count].split(":");
					treasureModel.setState(Integer.valueOf(subData[0]));
					treasureModel.setDoorID(Integer.valueOf(subData[1]));
					treasureModel.setIsContainKey(Integer.valueOf(subData[2]) == 1 ? true : false);
					count++;
				}else if (model.getType() == Constants.Model.Type.DOOR){
					DoorModel doorModel = (DoorModel) model;
					String[] subData = data[count].split(":");
					doorModel.setState(Integer.valueOf(subData[0]));
					doorModel.setDoorID(Integer.valueOf(subData[1]));
					count++;
				}else if (model.getType() == Constants.Model.Type.EASY_DOOR){
					EasyDoorModel doorModel = (EasyDoorModel) model;
					String[] subData = data[count].split(":");
					doorModel.setState(Integer.valueOf(subData[0]));
					count++;
				}
			}
		}
	}
	
	@Override
	public String serealizeDynamicObjects() {
		// Writes all heroes first, then all guards, each as "x:y;". For example, a hero at
		// (64,128) followed by one guard at (320,96) gives "64:128;320:96;".
		StringBuffer data = new StringBuffer();
		Iterator<? extends DynamicGameObjectModel> iterator = heroes.iterator();
		while (iterator.hasNext()) {
			DynamicGameObjectModel model = iterator.next();
			data.append(model.getX());
			data.append(":");
			data.append(model.getY());
			data.append(";");
		}
		iterator = guards.iterator();
		while (iterator.hasNext()) {
			DynamicGameObjectModel model = iterator.next();
			data.append(model.getX());
			data.append(":");
			data.append(model.getY());
			data.append(";");
		}
		return data.toString();
	}
	
	@Override
	public void deserializeDynamicObject(String pData) {
		// Record 0 is applied to the hero at index 0 only. The records after it go to guards in
		// list order. Guards left over once the records run out keep their current positions.
		String[] data = pData.split(";");
		int count = 1;
		String[] subData = data[0].split(":");
		heroes.get(0).setX(Integer.valueOf(subData[0]));
		heroes.get(0).setY(Integer.valueOf(subData[1]));
		Iterator<? extends DynamicGameObjectModel> iterator = guards.iterator();
		while (iterator.hasNext()) {
			DynamicGameObjectModel model = iterator.next();
			if (count < data.length) {
				subData = data[count].split(":");
				model.setX(Integer.valueOf(subData[0]));
				model.setY(Integer.valueOf(subData[1]));
				count++;
			}
		}
	}


	
	@Override
	public ArrayList<HeroModel> getHeroes() {
		// These getters return the live lists, not copies. Changes that callers make to the listed
		// models also change the tiles held in the matrix.
		return heroes;
	}
	
	@Override
	public ArrayList<BrickModel> getBricks() {
		return bricks;
	}
	
	@Override
	public ArrayList<GuardModel> getGuards() {
		return guards;
	}
	
	@Override
	public ArrayList<TreasureModel> getTreasures() {
		return treasures;
	}
	
	@Override
	public ArrayList<DoorModel> getDoors() {
		return doors;
	}
	
	@Override
	public ArrayList<EasyDoorModel> getEasyDoors() {
		return easyDoors;
	}
		
	@Override
	public HeroModel getHero() throws GameException {
		// Exactly one hero is required: none and more than one both throw.
		if (heroes == null || heroes.size() == 0) throw new GameException("No hero defined on the map");
		if (heroes.size() > 1) throw new GameException("Ambigious hero definition");
		return heroes.get(0);
	}
	
	@Override
	public GameObjectModel getObject(int pX, int pY) {
		GameObjectModel model = null;
		int row = pY / mItemHeight;
		int column = pX / mItemWidth;
		
		if (row < 0){
			if (column < 0) column = 0;
			if (column >= mNumberOfColumns) column = mNumberOfColumns-1;
			model = mUpperWall[column];
		}else if (column < 0){
			if (row >= mNumberOfRows) row = mNumberOfRows-1;
			model = mLeftWall[row];
		}else{
			if (row >= mNumberOfRows) row = mNumberOfRows-1;
			if (column >= mNumberOfColumns) column = mNumberOfColumns-1;
			model = mWorldMatrix[row][column];
		}

		return model;
	}
	
	@Override
	public GameObjectModel[] getModelsForSurfaceVerification(DynamicGameObjectModel pModel) {
		GameObjectModel[] result = new GameObjectModel[2];
		
		int x = pModel.getX() + pModel.getWidth()/2;
		int y = pModel.getY() + pModel.getWidth();
		
		GameObjectModel mainTile = getObject(x, y);
		
		y = pModel.getY();
		
		GameObjectModel extraTile = getObject(x, y);
		
		result[0] = mainTile;
		result[1] = extraTile;
		
		return result;
	}
	
	@Override
	public GameObjectModel[] getModelsForSameDirection(DynamicGameObjectModel pModel, int pDirection){
		GameObjectModel[] result = new GameObjectModel[2];
		
		int x = pModel.getX();
		int y = pModel.getY();		
	
		GameObjectModel mainTile = getObject(x, y);	
		
		x = x + pModel.getWidth() - 1;
		y = y + pModel.getHeight() - 1;
		GameObjectModel extraTile = getObject(x, y);
		
		if (Constants.Model.Direction.LEFT == pDirection || Constants.Model.Direction.UP == pDirection){
			result[0] = mainTile;
			result[1] = extraTile;
		}else{
			result[0] = extraTile;
			result[1] = mainTile;
		}

		return result;
	}
	
	@Override
	public GameObjectModel[] getModelsForDifferentDirection(DynamicGameObjectModel pModel, int pDirection) {
		GameObjectModel[] result = new GameObjectModel[3];
		
		int x = pModel.getX() + pModel.getWidth()/2;
		int y = pModel.getY() + pModel.getHeight()/2;
		
		GameObjectModel mainTile = getObject(x, y);
		
		x = mainTile.getX();
		y = mainTile.getY();
		
		switch (pDirection) {
			case Constants.Model.Direction.LEFT:
				x = x - (pModel.getWidth()-1);
				break;
			case Constants.Model.Direction.RIGHT:
				x = x + pModel.getWidth() +1;
				break;
			case Constants.Model.Direction.UP:
				y = y - (pModel.getHeight()-1);
				break;
			case Constants.Model.Direction.DOWN:
				y = y + pModel.getHeight()+1;
				break;
		}
		
		GameObjectModel extraTile = getObject(x, y);
		
		result[0] = extraTile;
		result[1] = mainTile;
		
		// Only horizontal moves fill index 2, which is the tile one step below the neighbour. For
		// UP and DOWN, index 2 stays null.
		if (pDirection == Constants.Model.Direction.LEFT || pDirection == Constants.Model.Direction.RIGHT){
			x = result[0].getX();
			y = result[0].getY() + pModel.getHeight()+1;
			result[2] = getObject(x,y);
		}		
		
		return result;
	}
	
	@Override
	public GameObjectModel getNeighbourModelByDirection(GameObjectModel pModel, int pDirection){
		int x = pModel.getX();
		int y = pModel.getY();	
		
		switch (pDirection) {
			case Constants.Model.Direction.LEFT:
				x = x - (pModel.getWidth()-1);
				break;
			case Constants.Model.Direction.RIGHT:
				x = x + pModel.getWidth() +1;
				break;
			case Constants.Model.Direction.UP:
				y = y - (pModel.getHeight()-1);
				break;
			case Constants.Model.Direction.DOWN:
				y = y + pModel.getHeight()+1;
				break;
		}
	
		return getObject(x,y);
	}

	@Override
	public boolean isDirectionChanged(DynamicGameObjectModel pModel,int pDirection) {
		// True only when the move switches between the vertical and horizontal axes. Reversing on
		// the same axis, such as LEFT to RIGHT, returns false, and so do values outside the four
		// directions.
		return (pModel.getDirection() != pDirection &&
				((pModel.getDirection() == Constants.Model.Direction.UP && (pDirection == Constants.Model.Direction.LEFT || pDirection == Constants.Model.Direction.RIGHT)) ||
				(pModel.getDirection() == Constants.Model.Direction.DOWN && (pDirection == Constants.Model.Direction.LEFT || pDirection == Constants.Model.Direction.RIGHT)) ||
 				(pModel.getDirection() == Constants.Model.Direction.LEFT && (pDirection == Constants.Model.Direction.UP || pDirection == Constants.Model.Direction.DOWN)) ||
 				(pModel.getDirection() == Constants.Model.Direction.RIGHT && (pDirection == Constants.Model.Direction.UP || pDirection == Constants.Model.Direction.DOWN))));

	}

	/**
	 * Decides whether a new bullet from pX should stop at this brick. Bullets already in flight,
	 * counted by getBulletCount, are added to the current state, so a brick that is already due to
	 * be destroyed does not absorb another shot. When those bullets would exactly destroy it, the
	 * shot still counts if the brick will have recovered by the time this bullet arrives.
	 */
	private boolean isTargetForBullet(BrickModel pBrick, int pX){
		boolean isTarget = true;
		
		if(pBrick.getState() < Constants.Model.BrickState.DESTROYED){
			int cumulativeState = pBrick.getState() + pBrick.getBulletCount();
			if (cumulativeState < Constants.Model.BrickState.DESTROYED){
				isTarget = true;
			}else{
				if (cumulativeState == Constants.Model.BrickState.DESTROYED){
					long deltaT = System.currentTimeMillis() - pBrick.getStateChanged();
					// Travel time is the horizontal distance divided by bullet speed. For example,
					// a brick 128 pixels away at a speed of 4 adds 128 to the elapsed time before
					// it is compared with the recovery time.
					deltaT += Math.abs(pX - pBrick.getX())/ mSettingsManager.getSpeed(Constants.Model.Speed.BULLET_SPEED(), false);
					if (deltaT > mSettingsManager.getTime(Constants.Model.Speed.BRICK_RECOVERY_SPEED)){
						isTarget = true;
					}else{
						isTarget = false;
					}
				}else{
					isTarget = false;
				}
			}
		}else if (pBrick.getState() == Constants.Model.BrickState.ALMOST_RECOVERED && pBrick.getBulletCount() == 0){
			// An almost-recovered brick with nothing in flight is a target only if its recovery
			// will be over when this bullet arrives. This branch reads the constants directly, not
			// the speed settings.
			long deltaT = System.currentTimeMillis() - pBrick.getStateChanged();
			if (deltaT + Math.abs(pX - pBrick.getX())/ Constants.Model.Speed.BULLET_SPEED() > Constants.Model.Speed.BRICK_RECOVERY_SPEED){
				isTarget = true;
			}else{
				isTarget = false;
			}	
		}else{
			isTarget = false;
		}

		return isTarget;
	}

	@Override
	public ArrayList<Integer> getBulletPath(DynamicGameObjectModel pModel, int pDirection) {
		// The result holds the bullet's y, its starting x, and, only when something stops it, the
		// x of the tile it hits. A two-element result means the bullet met no obstacle within the
		// loop bound.
		ArrayList<Integer> result = new ArrayList<Integer>();
		
		GameObjectModel modelTile = getObject(pModel.getX() + pModel.getWidth()/2, pModel.getY() + pModel.getHeight()/2 );
		int tileX = 0;
		int bulletX = pModel.getX();
		int rowY = pModel.getY();
		int column = 0;

		result.add(rowY);
		// Tiles are probed at the bullet's vertical middle, but the y stored in the result is the
		// model's top.
		rowY += Constants.UILayer.BULLET_HEIGHT() / 2;

		if (pDirection == Constants.Model.Direction.LEFT){
			//Расчитвыем координаты для начала полета пули
			bulletX = pModel.getX() - 3 * pModel.getWidth()/4;
			result.add(bulletX);
			//Координаты тайла, куда устанавливается начало пули
			tileX = modelTile.getX() - mItemWidth;

			column = bulletX / mItemWidth;
			
			// The counter only limits the number of steps, running down to two columns past the
			// left edge. Past x=0, getObject returns left-wall steel, which ends the scan.
			for (int count = column; count >= -2; count--){
				GameObjectModel nextTile = getObject(tileX, rowY);
				if (nextTile.getType() == Constants.Model.Type.STEEL){
					result.add(tileX);
					break;
				}else if (nextTile.getType() == Constants.Model.Type.BRICK){
					BrickModel brickModel = (BrickModel) nextTile;
					// Incrementing the bullet count reserves this brick, so later shots see it as
					// already hit. A brick that is not a target lets the bullet pass through.
					if (isTargetForBullet((BrickModel)nextTile,bulletX)){
						//На пути пуля только один брик
						brickModel.incrementBulltCount();
						result.add(tileX);
						break;
					}
				} else if ((nextTile.getType() == Constants.Model.Type.DOOR || nextTile.getType() == Constants.Model.Type.EASY_DOOR) && ((StaticGameObjectModel)nextTile).getState() == Constants.Model.DoorState.CLOSED){
					//Пуля доходи до закрытой двери
					result.add(tileX);
					break;
				}
				tileX -= mItemWidth;
			}
		}else{
			//Расчитвыем координаты для начала полета пули
			bulletX = pModel.getX() + 3 * pModel.getWidth()/4;
			result.add(bulletX);
			//Координаты тайла, куда устанавливается начало пули
			tileX = modelTile.getX() + mItemWidth;

			column = bulletX / mItemWidth;

			// The limit of two columns past the grid is reached only in theory, because the last
			// matrix column is steel and stops the scan.
			for (int count = column; count < mNumberOfColumns + 2; count++){
				GameObjectModel nextTile = getObject(tileX, rowY);
				if (nextTile.getType() == Constants.Model.Type.STEEL){
					result.add(tileX);
					break;
				}else if (nextTile.getType() == Constants.Model.Type.BRICK){
					BrickModel brickModel = (BrickModel) nextTile;
					if (isTargetForBullet((BrickModel)nextTile,bulletX)){
						//На пути пуля только один брик
						brickModel.incrementBulltCount();
						result.add(tileX);
						break;
					}
				} else if ((nextTile.getType() == Constants.Model.Type.DOOR || nextTile.getType() == Constants.Model.Type.EASY_DOOR) && ((StaticGameObjectModel)nextTile).getState() == Constants.Model.DoorState.CLOSED){
					//Пуля доходи до закрытой двери
					result.add(tileX);
					break;
				}
				tileX += mItemWidth;
			}
		}

		return result;
	}
	
	@Override
	public void respawnWorld() {
		Iterator<TreasureModel> iterator = treasures.iterator();
		while (iterator.hasNext()) {
			TreasureModel model = iterator.next();
			model.setState(Constants.Model.TreasureState.CLOSED);
			model.setDoorID(0);
			model.setIsContainKey(false);
		}
		
		Iterator<DoorModel> dIterator = doors.iterator();
		while (dIterator.hasNext()) {
			DoorModel model = dIterator.next();
			model.setState(Constants.Model.DoorState.CLOSED);
		}
		
		Iterator<EasyDoorModel> eDIterator = easyDoors.iterator();
		while (eDIterator.hasNext()) {
			EasyDoorModel model = eDIterator.next();
			model.setState(Constants.Model.DoorState.CLOSED);
		}		
		
		Iterator<BrickModel> brickIterator = bricks.iterator();
		while (brickIterator.hasNext()) {
			BrickModel model = brickIterator.next();
			model.setState(Constants.Model.BrickState.NORMAL);
		}
		
		initKey();
	}
	
	private void initWorld(){
		// Each tile layer from the map is parsed into its own list. These same instances are later
		// placed into the matrix.
		TileParser parser = new TileParser();
		
		bricks = parser.parseBrick(mTMXDataAccess.getBrickTiles());
		guards = parser.parseGuard(mTMXDataAccess.getGuardTiles());		
		doors = parser.parseDoor(mTMXDataAccess.getDoorTiles());
		easyDoors = parser.parseEasyDoor(mTMXDataAccess.getEasyDoorTiles());
		heroes = parser.parseHero(mTMXDataAccess.getHeroTiles());
		treasures = parser.parseTreasure(mTMXDataAccess.getTreasureTiles());
		ladders = parser.parseLadder(mTMXDataAccess.getLadderTiles());
		steels = parser.parseSteel(mTMXDataAccess.getSteelTiles());
		bridges = parser.parseBridge(mTMXDataAccess.getBridgeTiles());
		spikes = parser.parseSpike(mTMXDataAccess.getSpikeTiles());
		exits = parser.parseExit(mTMXDataAccess.getExitTiles());
		platforms = parser.parsePlatform(mTMXDataAccess.getPlatformTiles());

		Iterator<HeroModel> iteratorH = heroes.iterator();
		while (iteratorH.hasNext()) {
			HeroModel hero = iteratorH.next();
			// Hero speeds are read with the flag false and guard speeds with true.
			hero.setRunSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.HERO_RUN_SPEED(), false));
			hero.setClimbSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.HERO_CLIMB_SPEED(), false));
			hero.setFallSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.HERO_FALL_SPEED(), false));
		}
		
		Iterator<GuardModel> iteratorG = guards.iterator();
		while (iteratorG.hasNext()) {
			GuardModel guard = iteratorG.next();
			// Guards at the advanced AI level get the advanced run and climb speeds. Every guard
			// gets the same fall speed.
			if (guard.getAILevel() == Constants.Model.AI_LEVEL.ADVANCED){
				guard.setRunSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.GUARD_ADVANCED_RUN_SPEED(), true));
				guard.setClimbSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.GUARD_ADVANCED_CLIMB_SPEED(), true));
			}else{
				guard.setRunSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.GUARD_RUN_SPEED(), true));
				guard.setClimbSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.GUARD_CLIMB_SPEED(), true));
			}		
			guard.setFallSpeed(mSettingsManager.getSpeed(Constants.Model.Speed.GUARD_FALL_SPEED(), true));
		}
	}

	
	private void initWorldMatrix(){
		// Tile size is taken from the first hero's size, so map tiles are assumed to match the
		// hero. Steps in the neighbour queries use model size for the same reason.
		mItemWidth = heroes.get(0).getWidth();
		mItemHeight = heroes.get(0).getHeight();
		// The extra row and column hold the steel frame on the bottom and right. Map objects
		// placed there are never entered into the matrix.
		mNumberOfRows = Constants.TMX.Size.ROWS + 1;
		mNumberOfColumns = Constants.TMX.Size.COLUMNS + 1;
		
		int[] dimensions = new int[] {mNumberOfRows, mNumberOfColumns};
		mWorldMatrix = (GameObjectModel[][]) Array.newInstance(GameObjectModel.class, dimensions);
		
		mLeftWall = new GameObjectModel[mNumberOfRows];
		mUpperWall = new GameObjectModel[mNumberOfColumns];
		
		
		for (int countRow = 0; countRow < mNumberOfRows; countRow++){
			int x = -mItemWidth;
			int y = countRow * mItemHeight;
			SteelModel steelModel = new SteelModel();
			steelModel.setX(x);
			steelModel.setY(y);
			steelModel.setHeight(mItemHeight);
			steelModel.setWidth(mItemWidth);
			mLeftWall[countRow] = steelModel;
		}
		
		for (int countColumn = 0; countColumn < mNumberOfColumns; countColumn++){
			int x = countColumn * mItemWidth;
			int y = -mItemHeight;
			SteelModel steelModel = new SteelModel();
			steelModel.setX(x);
			steelModel.setY(y);
			steelModel.setHeight(mItemHeight);
			steelModel.setWidth(mItemWidth);
			mUpperWall[countColumn] = steelModel;
		}
		
		for (int countRow = 0; countRow < mNumberOfRows; countRow++){
			for (int countColumn = 0; countColumn < mNumberOfColumns; countColumn++){
				int x = countColumn * mItemWidth;
				int y = countRow * mItemHeight;
				
				
				
				// Boundary cells always become steel, whatever the map holds at that position.
				if (countRow == mNumberOfRows-1 || countColumn == mNumberOfColumns-1){
					SteelModel steelModel = new SteelModel();
					steelModel.setX(x);
					steelModel.setY(y);
					steelModel.setHeight(mItemHeight);
					steelModel.setWidth(mItemWidth);
					mWorldMatrix[countRow][countColumn] = steelModel;
					continue;
				}
				
				GameObjectModel model = initObjectByCoordinates(x, y, mItemWidth, mItemHeight);
				mWorldMatrix[countRow][countColumn] = model;
			}
		}
	}
	
	/**
	 * Only objects whose origin is exactly (x, y) match, so an object not aligned to the grid
	 * never enters the matrix. Lists are searched in a fixed order: brick, door, easy door,
	 * treasure, ladder, steel, bridge, spike, exit, platform. The first match wins when two layers
	 * share a cell. An unmatched cell gets a new EmptyModel of tile size.
	 */
	private GameObjectModel initObjectByCoordinates(int x, int y, int pWidth, int pHeight){
		
		Iterator<BrickModel> brickIterator = bricks.iterator();
		while (brickIterator.hasNext()) {
			BrickModel model = brickIterator.next();
			if (model.getX() == x && model.getY() == y) return model;
		}
		
		Iterator<DoorModel> dIterator = doors.iterator();
		while (dIterator.hasNext()) {
			DoorModel model = dIterator.next();
			if (model.getX() == x && model.getY() == y) return model;
		}
		
		Iterator<EasyDoorModel> eDIterator = easyDoors.iterator();
		while (eDIterator.hasNext()) {
			EasyDoorModel model = eDIterator.next();
			if (model.getX() == x && model.getY() == y) return model;
		}
		
		Iterator<TreasureModel> iterator = treasures.iterator();
		while (iterator.hasNext()) {
			TreasureModel model = iterator.next();
			if (model.getX() == x && model.getY() == y) return model;
		}
		
		Iterator<LadderModel> iteratorL = ladders.iterator();
		while (iteratorL.hasNext()) {
			LadderModel model = iteratorL.next();
			if (model.getX() == x && model.getY() == y) return model;
		}
		
		Iterator<SteelModel> iteratorS = steels.iterator();
		while (iteratorS.hasNext()){
			SteelModel model = iteratorS.next();
			if (model.getX() == x && model.getY() == y) return model;			
		}

		Iterator<BridgeModel> iteratorB = bridges.iterator();
		while (iteratorB.hasNext()){
			BridgeModel model = iteratorB.next();
			if (model.getX() == x && model.getY() == y){
				LogGame.debug("Bridge x="+x+";y="+y);
				return model;
			}
		}
		
		Iterator<SpikeModel> iteratorSP = spikes.iterator();
		while (iteratorSP.hasNext()){
			SpikeModel model = iteratorSP.next();
			if (model.getX() == x && model.getY() == y) return model;			
		}
		
		Iterator<ExitModel> iteratorE = exits.iterator();
		while (iteratorE.hasNext()){
			ExitModel model = iteratorE.next();
			if (model.getX() == x && model.getY() == y) return model;			
		}

		Iterator<PlatformModel> iteratorP = platforms.iterator();
		while (iteratorP.hasNext()){
			PlatformModel model = iteratorP.next();
			if (model.getX() == x && model.getY() == y) return model;
		}

		EmptyModel result = new EmptyModel();
		result.setX(x);
		result.setY(y);
		result.setHeight(pHeight);
		result.setWidth(pWidth);
		return result;
	}
	
	private void initKey(){
	}
	
	@Override
	public int getTreasureThreshold(){
		// This is either the parsed map threshold or the default set on the field.
		return mKeyThreshold;
	}
}
