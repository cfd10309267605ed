/*
 * World queries used by the AI and others: lists of each model type, the hero, tile lookup by
 * coordinates, and direction-based model sets for movement checks. It also offers bullet paths,
 * neighbour lookup and respawning the world.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.DynamicGameObjectModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import java.util.ArrayList;

public interface IGameWorld {
	
	public int getTreasureThreshold();
	public boolean isDirectionChanged(DynamicGameObjectModel aObject, int aDir);
	
	public ArrayList<GuardModel> 	getGuards();
	public ArrayList<BrickModel> 	getBricks();
	public ArrayList<TreasureModel> 	getTreasures();
	public ArrayList<DoorModel> 	getDoors();
	public ArrayList<EasyDoorModel> getEasyDoors();
	public ArrayList<HeroModel> 	getHeroes();
	/**
	 * Declared to throw GameException, which NormalGuardAI.process lets propagate.
	 */
	public HeroModel 				getHero() throws GameException;
	public ArrayList<Integer> getBulletPath(DynamicGameObjectModel aGuard, int dir);
	public GameObjectModel[] getModelsForSameDirection( DynamicGameObjectModel aGuard, int aDir);
	public GameObjectModel[] getModelsForDifferentDirection( DynamicGameObjectModel aGuard, int aDir);
	public GameObjectModel[] getModelsForSurfaceVerification( DynamicGameObjectModel aEnemy);
	/**
	 * NormalGuardAI calls this at guard coordinates, including one above its y, and compares the
	 * result's type to LADDER.
	 */
	public GameObjectModel getObject(int aX, int aY);
	public void respawnWorld();
	public GameObjectModel getNeighbourModelByDirection(GameObjectModel aSrc, int mMoveDirection);
}
