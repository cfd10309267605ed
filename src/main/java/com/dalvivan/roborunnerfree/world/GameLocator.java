/*
 * Answers movement, support, collision and simple path questions for moving models such as heroes,
 * guards and bullets. It asks the game world for the tiles around a model and judges them by type
 * and by brick or door state. Most checks get a two-tile array from the world, chosen by whether
 * the model is changing direction; they judge tiles[0] as the tile to enter or stand on and use
 * tiles[1] as the tile the model occupies. The path finders walk the grid one model width or
 * height at a time and return flat arrays of x,y pairs, starting with the guard's own position.
 * Most public methods are synchronized on this locator, but the world they read is not locked
 * here.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.BulletModel;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.DynamicGameObjectModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.StaticGameObjectModel;

public class GameLocator implements IGameLocator {
	
	/**
	 * Integer codes returned by getCollisionStatus. TREASURE, EASY_DOOR and EXIT are only returned
	 * for heroes; SPIKE can be returned for any model.
	 */
	public static class Collision {
		public static final int NOT_DETECTED 	= 0;
		public static final int SPIKE 			= 1;
		public static final int TREASURE 		= 2;
		public static final int EXIT 			= 3;
		public static final int EASY_DOOR 		= 4;
	};
	
	/**
	 * Set once in the constructor; every tile lookup and every guard and hero list comes from this
	 * world.
	 */
	private IGameWorld mGameWorld;
	
	public GameLocator(IGameWorld pGameWorld){
		mGameWorld=pGameWorld;
	}
	
	// Directions: 2 = up, 3 = down, others horizontal
	@Override
	public synchronized boolean isAbleToMoveToDirection(DynamicGameObjectModel pModel, int pDirection){
		boolean result=false;
		boolean isDirectionChanged=mGameWorld.isDirectionChanged(pModel,pDirection);
		GameObjectModel[] tiles;
		if(!isDirectionChanged){
			tiles=mGameWorld.getModelsForSameDirection(pModel,pDirection);
		}else{
			tiles=mGameWorld.getModelsForDifferentDirection(pModel,pDirection);
		}
		// When the world returns the same cell twice, the model fits in one cell, so the target
		// becomes that cell's neighbour in the direction of travel; with no neighbour the move is
		// refused.
		if(tiles[0].getX()==tiles[1].getX()&&tiles[0].getY()==tiles[1].getY()){
			tiles[0]=mGameWorld.getNeighbourModelByDirection(tiles[0],pDirection);
			if(tiles[0]==null)return result;
		}
		if(Constants.Model.Direction.DOWN==pDirection||Constants.Model.Direction.UP==pDirection){
			if(isLadder(tiles[1])){
				if(!isSteel(tiles[0])){
					if(isBrick(tiles[0])){
						result=isBrickPenetratable((BrickModel)tiles[0]);
					}else if(isDoor(tiles[0])){
						result=isDoorOpened((DoorModel)tiles[0]);
					}else if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[0])){
						result=isEasyDoorOpened((EasyDoorModel)tiles[0]);
					}else if(isBridge(tiles[0])){
						if(Constants.Model.Direction.DOWN==pDirection)result=true;
					}else if(isPlatform(tiles[0])||isTreasure(tiles[0])){
						if(Constants.Model.Direction.DOWN==pDirection)result=true;
					}else result=true;
				}
			}else{
				if(Constants.Model.Direction.DOWN==pDirection){
					if(isLadder(tiles[0])||isExit(tiles[0]))result=true;
				}else if(Constants.Model.Direction.UP==pDirection)result=isLadder(tiles[0]);
			}
		}else{
			if(!isSteel(tiles[0])){
				if(isBrick(tiles[0])){
					result=isBrickPenetratable((BrickModel)tiles[0]);
				} else if(isDoor(tiles[0])){
					result=isDoorOpened((DoorModel)tiles[0]);
				} else if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[0])){
					result=isEasyDoorOpened((EasyDoorModel)tiles[0]);
				} else if(isExit(tiles[0])){
					result=true;
				} else{
					result=true;
				}
			}
		}
		return result;
	}

	/**
	 * True when the tile ahead is empty and the tile one tile height below it is empty or a spike.
	 * For example, an empty tile at y=64 with height 32 makes the check read the tile at y=96. A
	 * dug brick ahead is always a hole, because the second condition repeats the brick test.
	 */
	public synchronized boolean isHoleBelow(DynamicGameObjectModel pModel, int pDirection){
		GameObjectModel mainTile=mGameWorld.getModelsForSameDirection(pModel,pDirection)[0];
		
		if(isEmpty(mainTile)||(isBrick(mainTile)&&isBrickPenetratable((BrickModel)mainTile))){
			GameObjectModel tileBelow=mGameWorld.getObject(mainTile.getX(), mainTile.getY()+mainTile.getHeight());
			if(isEmpty(tileBelow)||isSpike(tileBelow)||(isBrick(mainTile)&&isBrickPenetratable((BrickModel)mainTile))){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Stricter than isAbleToMoveToDirection: a spike in either tile refuses the move. On a ladder,
	 * a bridge or platform target is refused in both directions, while a treasure still passes.
	 */
	public synchronized boolean isAbleToMoveToDirectionSafe(DynamicGameObjectModel pModel, int pDirection,boolean pCheckHoles){
		boolean result=false;
		boolean isDirectionChanged=mGameWorld.isDirectionChanged(pModel,pDirection);
		GameObjectModel[] tiles;
		if(!isDirectionChanged){
			tiles=mGameWorld.getModelsForSameDirection(pModel,pDirection);
		}else{
			tiles=mGameWorld.getModelsForDifferentDirection(pModel,pDirection);
		}
		
		if(tiles[0].getX()==tiles[1].getX()&&tiles[0].getY()==tiles[1].getY()){
			tiles[0]=mGameWorld.getNeighbourModelByDirection(tiles[0],pDirection);
			if(tiles[0]==null)return result;
		}
		
		if(isSpike(tiles[0])||isSpike(tiles[1])){
			return result;
		}
		
		if(Constants.Model.Direction.DOWN==pDirection||Constants.Model.Direction.UP==pDirection){
			if(isLadder(tiles[1])){
				result=true;
				// These checks run one after another, and each can overwrite the result. A tile
				// has one type, so at most one of them applies, and the default true stands for
				// any other type.
				if(isSteel(tiles[0]))result=false;
				if(isBrick(tiles[0]))result=isBrickPenetratable((BrickModel)tiles[0]);
				if(isDoor(tiles[0]))result=isDoorOpened((DoorModel)tiles[0]);
				if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[0])){
					result=isEasyDoorOpened((EasyDoorModel)tiles[0]);
				}
				if(isBridge(tiles[0]))result=false;
				if(isPlatform(tiles[0]))result=false;
			}else{
				result=false;
				if(Constants.Model.Direction.DOWN==pDirection){
					if(isLadder(tiles[0])||isExit(tiles[0]))result=true;
					else result=false;
				}
				if(Constants.Model.Direction.UP==pDirection)result=isLadder(tiles[0]);
			}
		}else{
			if(!isSteel(tiles[0])){
				if(isBrick(tiles[0])){
					result=isBrickPenetratable((BrickModel)tiles[0]);
				} else if(isDoor(tiles[0])){
					result=isDoorOpened((DoorModel)tiles[0]);
				} else if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[0])){
					result=isEasyDoorOpened((EasyDoorModel)tiles[0]);
				} else if(isExit(tiles[0])){
					result=true;
				} else{
					result=true;
				}
			}
		}
		return result;
	}

	/**
	 * Support is granted at once when either tile is a ladder or tiles[1] is a platform, treasure,
	 * door, exit or easy door. A bridge in tiles[1] supports only a model that is not falling; a
	 * falling model goes on to the checks on tiles[0].
	 */
	@Override
	public synchronized boolean isOnHardSurface(DynamicGameObjectModel pModel){
		boolean result=true;
		GameObjectModel[] tiles=mGameWorld.getModelsForSurfaceVerification(pModel);
		
		if(isLadder(tiles[1])||isLadder(tiles[0])||isPlatform(tiles[1])||isTreasure(tiles[1])||isDoor(tiles[1])||isExit(tiles[1])||isEasyDoor(tiles[1])){
			return result;
		}
		if(isBridge(tiles[1])){
			LogGame.debugGuard("Bridge is below");
			if(!pModel.isFalling()){
				LogGame.debugGuard("Bridge is below true");
				return result;
			}else{
				LogGame.debugGuard("Bridge is below false");
			}
		}
		
		// tiles[0] holds up the model when it is steel, an undug brick, a closed door, or a closed
		// easy door under a guard. Any other type, including an easy door under a hero, gives no
		// support.
		if(isEmpty(tiles[0])){
			result=false;
		} else if(isSteel(tiles[0])){
			result=true;
		} else if(isBrick(tiles[0])){
			result=!isBrickPenetratable((BrickModel)tiles[0]);
		} else if(isDoor(tiles[0])){
			result=true;
			if(isDoorOpened((DoorModel)tiles[0]))	result=false;
		} else if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[0])){
			result=!isEasyDoorOpened((EasyDoorModel)tiles[0]);
		} else{
			result=false;
		}
		return result;
	}
	
	
	/**
	 * Looks only at the neighbour in the bullet's own direction. Only steel and undug bricks stop
	 * it. This method is not synchronized.
	 */
	@Override
	public boolean isBulletCollided(BulletModel pBulletModel){
		boolean result=true;
		GameObjectModel tile=mGameWorld.getNeighbourModelByDirection(pBulletModel,pBulletModel.getDirection());
		if(!isSteel(tile)){
			if(isBrick(tile)){
				if(isBrickPenetratable((BrickModel)tile))	result=false;
			}else{
				result=false;
			}
		}
		return result;
	}
	/**
	 * The argument is not read: every guard is tested against every hero. The first guard that
	 * overlaps a hero is flagged as killing before true is returned, so calling this has a side
	 * effect.
	 */
	@Override
	public synchronized boolean isCollidedWithGuard(DynamicGameObjectModel pModel){
		boolean result=true;
		for(GuardModel guard:mGameWorld.getGuards()){
			for(HeroModel hero:mGameWorld.getHeroes()){
				if(isModelsColided(guard, hero)){
					guard.setKilling(true);
					return result;
				}
			}
		}
		result=false;
		return result;
	}
	
	/**
	 * True when model2's centre lies strictly inside model1's box, with a one-pixel margin on the
	 * left and top only. For model1 at x=64 and width 32, x11=65 and x12=96, so the centre x must
	 * be 66 to 95.
	 */
	private boolean isModelsColided(DynamicGameObjectModel model1,DynamicGameObjectModel model2){
		int deltaX=1;
		int deltaY=1;
		int x11=model1.getX()+deltaX;
		int x12=model1.getWidth()+x11-deltaX;
		int y11=model1.getY()+deltaY;
		int y12=model1.getHeight()+y11-deltaY;
		
		int x2Center=model2.getX()+model2.getWidth()/2;
		int y2Center=model2.getY()+model2.getHeight()/2;
		
		if(x11<x2Center&&x2Center<x12){
			if(y11<y2Center&&y2Center<y12){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Uses the model's own direction to fetch tiles. For heroes, a treasure or easy door ahead is
	 * reported at once. An exit ahead counts only when the tile under the hero's centre is the
	 * exit; otherwise NOT_DETECTED is returned and the spike check is skipped.
	 */
	@Override
    public synchronized int getCollisionStatus(DynamicGameObjectModel pModel){
		int status=Collision.NOT_DETECTED;
		GameObjectModel[] tiles=mGameWorld.getModelsForSameDirection(pModel,pModel.getDirection());
		if(pModel.getType()==Constants.Model.Type.HERO){
			if(tiles[0]!=null&&isTreasure(tiles[0]))return Collision.TREASURE;
			if(tiles[0]!=null&&isEasyDoor(tiles[0]))return Collision.EASY_DOOR;
			if(tiles[0]!=null&&isExit(tiles[0])){
				int x=pModel.getX()+pModel.getWidth()/2;
				int y=pModel.getY()+pModel.getHeight()/2;
				GameObjectModel tile=mGameWorld.getObject(x, y);
				if(isExit(tile))status=Collision.EXIT;
				return status;
			}
		}
		// A spike ahead is reported only once the model's centre lies on a spike tile, so brushing
		// the spike's edge does not count.
		if(tiles[0]!=null&&isSpike(tiles[0])){
			int x=pModel.getX()+pModel.getWidth()/2;
            int y=pModel.getY()+pModel.getHeight()/2;
            GameObjectModel tile=mGameWorld.getObject(x, y);
            if(isSpike(tile))status=Collision.SPIKE;
            return status;
        }
		return status;
	}
	
	/**
	 * Snaps to the coordinates of the tile under the model's centre, or returns null when the
	 * world has no tile there.
	 */
	@Override
	public synchronized int[] getSafePositionWhileFalling(DynamicGameObjectModel pModel){
		int x=pModel.getX()+pModel.getWidth()/2;
		int y=pModel.getY()+pModel.getHeight()/2;
		
		GameObjectModel tile=mGameWorld.getObject(x, y);
		if(tile!=null)return getModelCoordinates(tile);
		LogGame.debugGuard("Safe position null");
		return null;
	}
	
	/**
	 * Passable: empty, platform, bridge, treasure, exit and spike tiles, open doors and easy doors
	 * for any model, and dug bricks. Every other type, ladders included, counts as solid here.
	 */
	private boolean isNotCollidable(GameObjectModel pModel){
		boolean result=true;
		if(isEmpty(pModel)||isPlatform(pModel)||isBridge(pModel)){
			// passable tiles keep the default
		}else if(isDoor(pModel)){
			result=isDoorOpened((DoorModel)pModel);
		}else if(isEasyDoor(pModel)){
			result=isEasyDoorOpened((EasyDoorModel)pModel);
		}else if(isBrick(pModel)){
			result=isBrickPenetratable((BrickModel)pModel);
		}else if(!isTreasure(pModel)&&!isExit(pModel)&&!isSpike(pModel)){
			result=false;
		}
		return result;
	}
	
	@Override
	public synchronized int[] getSafePositionAfterFalling(DynamicGameObjectModel pModel){
		// Samples the model's left edge at half its height, not its centre, so the snapped tile is
		// the one under that edge.
		int x=pModel.getX();
		int y=pModel.getY()+pModel.getHeight()/2;
		
		GameObjectModel tile=mGameWorld.getObject(x, y);
		
		// On a solid tile, steps up one model height at a time to the first passable tile. A tile
		// at y=96 with height 32 gives start=3, so up to three tiles above are tried, down to y=0,
		// and the last one tried is returned if none is passable.
		if(!isNotCollidable(tile)){
			y=tile.getY();
			int start=y/pModel.getHeight();
			for(int count=start;count>0;count--){
				y-=pModel.getHeight();
				tile=mGameWorld.getObject(x, y);
				if(isNotCollidable(tile))return getModelCoordinates(tile);
			}
			return getModelCoordinates(tile);
		}else{
			return getModelCoordinates(tile);
		}
	}
	
	/**
	 * With a direction change, snaps to the tile under the centre. Otherwise, if tiles[0] is a
	 * blocking steel, closed door, undug brick or closed easy door (guards only), it snaps back to
	 * tiles[1]. The same tests on tiles[1] then snap forward to tiles[0]. The same kinds of tile
	 * in a passable state, like an open door, give null at once.
	 */
	@Override
	public synchronized int[] getSafePosition(DynamicGameObjectModel pModel,int pDirection,boolean pDirectionChanged){
		if(pDirectionChanged){
			int x=pModel.getX()+pModel.getWidth()/2;
            int y=pModel.getY()+pModel.getHeight()/2;
            GameObjectModel mainTile=mGameWorld.getObject(x, y);
            if(mainTile!=null) return getModelCoordinates(mainTile);
		}else{
			GameObjectModel[] tiles=mGameWorld.getModelsForSameDirection(pModel,pDirection);
			
			// Moving up through two empty tiles has no ladder to hold the model, so it stays at
			// tiles[1].
			if(pDirection==Constants.Model.Direction.UP&&isEmpty(tiles[0])&&isEmpty(tiles[1])){
				return getModelCoordinates(tiles[1]);
			}
			if(isSteel(tiles[0]))return getModelCoordinates(tiles[1]);
			if(isDoor(tiles[0])){
				return isDoorOpened((DoorModel)tiles[0])?null:getModelCoordinates(tiles[1]);
			}
			if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[0])){
				return isEasyDoorOpened((EasyDoorModel)tiles[0])?null:getModelCoordinates(tiles[1]);
			}
			if(isBrick(tiles[0])){
				return isBrickPenetratable((BrickModel)tiles[0])?null:getModelCoordinates(tiles[1]);
			}
	
			if(isSteel(tiles[1]))return getModelCoordinates(tiles[0]);
			if(isDoor(tiles[1])){
				return isDoorOpened((DoorModel)tiles[1])?null:getModelCoordinates(tiles[0]);
			}
			if(pModel.getType()==Constants.Model.Type.GUARD&&isEasyDoor(tiles[1])){
				return isEasyDoorOpened((EasyDoorModel)tiles[1])?null:getModelCoordinates(tiles[0]);
			}
			if(isBrick(tiles[1])){
				return isBrickPenetratable((BrickModel)tiles[1])?null:getModelCoordinates(tiles[0]);
			}
		}
		return null;
	}
	
	/**
	 * Compares object identity, so this is true only when the world returns that very model for
	 * the point under the dynamic model's centre.
	 */
	@Override
	public synchronized boolean isTheSamePosition(DynamicGameObjectModel pDynamicModel,StaticGameObjectModel pStaticModel){
		int x=pDynamicModel.getX()+pDynamicModel.getWidth()/2;
		int y=pDynamicModel.getY()+pDynamicModel.getHeight()/2;
		GameObjectModel mainTile=mGameWorld.getObject(x, y);
		return mainTile==pStaticModel;
	}
	
    /**
     * Scans sideways from the guard, first toward the hero and then away from it. It looks for a
     * ladder it can use, a dug brick it can reach in time, or, when pIncludePit is set and the
     * guard is going down, a pit to drop into. Results are {guard x,y, target x,y} or, for
     * ladders, {guard x,y, side tile x,y, ladder tile x,y}; null means neither direction found
     * one.
     */
    public int[] findPathToLadder(GuardModel mGuardModel,HeroModel mHeroModel,boolean pIncludePit,boolean pOnlyUp,SettingsManager pSettingsManager){
		int xg=mGuardModel.getX();
		int yg=mGuardModel.getY();
		int xh=mHeroModel.getX();
		int yh=mHeroModel.getY();
		
		int deltaX,deltaY;
		if(xg>xh){
			deltaX=-mGuardModel.getWidth();
		}else{
			deltaX=mGuardModel.getWidth();
		}
		
		boolean movingUp;
		// Screen y grows downward, so a guard at or below the hero's height has to climb. pOnlyUp
		// forces this choice either way.
		if(yg>=yh){
			deltaY=-mGuardModel.getHeight();
			movingUp=true;
		}else{
			deltaY=mGuardModel.getHeight();
			movingUp=false;
		}
		
		BrickModel brickToRun=null;
		boolean isBrickToRun=false;
		if(pOnlyUp)movingUp=true;
		
		boolean isEmptyFound=false;
		for(int count=0;count<2;count++){
			xg=mGuardModel.getX();
			// Each pass restarts at the guard and scans along its mid-height row, one guard width
			// per step, until it leaves the active width or hits a blocking tile.
			yg=mGuardModel.getY()+mGuardModel.getHeight()/2;
			while(xg>=0&&xg<Constants.TMX.Size.ACTIVE_WIDTH()){
				xg+=deltaX;
				GameObjectModel sideTile=mGameWorld.getObject(xg, yg);
				int yBelow=sideTile.getY()+ sideTile.getHeight();
				int yUpper=sideTile.getY()-sideTile.getHeight();
				
				if(isSteel(sideTile))									break;
				else if(isDoor(sideTile)&&!isDoorOpened((DoorModel)sideTile))			break;
				else if(isSpike(sideTile))								break;
				else if(isEasyDoor(sideTile)&&!isEasyDoorOpened((EasyDoorModel)sideTile)) break;
				else if(isBrick(sideTile)){
					if(!isBrickPenetratable((BrickModel)sideTile))		break;
					else{
						// run into a dug brick only if it stays open long enough to reach it
						brickToRun=(BrickModel)sideTile;
						long deltaTime=pSettingsManager.getTime(Constants.Model.Speed.BRICK_RECOVERY_SPEED)-(System.currentTimeMillis()-brickToRun.getStateChanged());
						// The brick stays open for what is left of getTime(10000) since its last
						// state change, plus one such period for each state step below 6. State 4
						// adds two such periods and state 5 adds one.
						long extraDelta=pSettingsManager.getTime(Constants.Model.Speed.BRICK_RECOVERY_SPEED)*(Constants.Model.BrickState.ALMOST_RECOVERED-brickToRun.getState());
						deltaTime+=extraDelta;
						int distance=Math.abs(mGuardModel.getX()-brickToRun.getX());
					    // The run time is the distance over the guard's run speed, scaled by 1000,
					    // plus a fixed 1000. For a distance of 96 and a speed of 96 that gives
					    // 2000, and the brick is used only if it stays open at least that long.
					    float timeToRun=distance*1000/mGuardModel.getRunSpeed() + 1000; 
					    if(timeToRun>deltaTime)							break;
					    isBrickToRun=true;
					    isEmptyFound=true;
					}
				}
				
				if(isEmpty(sideTile))isEmptyFound=true;
	
				// An empty tile, or a dug brick the guard can reach, is a pit unless the tile
				// below is an undug brick, steel, a ladder, or a closed door or easy door.
				if(isEmptyFound){
					boolean pitFound;
					GameObjectModel belowTile=mGameWorld.getObject(xg, yBelow);
					if(isBrick(belowTile)){
						if(!isBrickPenetratable((BrickModel)belowTile))pitFound=false;
						else pitFound=true;
					}else if(isSteel(belowTile)){
						pitFound=false;
					}else if(isLadder(belowTile)){
						pitFound=false;
					}else if(isDoor(belowTile)){
						if(!isDoorOpened((DoorModel)belowTile))pitFound=false;
						else pitFound=true;
					}else if(isEasyDoor(belowTile)){
						if(!isEasyDoorOpened((EasyDoorModel)belowTile))pitFound=false;
						else pitFound=true;
					}else{
						pitFound=true;
					}
					if(pitFound){
						// When climbing, or when pits are not wanted, a pit ends the scan in this
						// direction, and the guard does not cross it.
						if(movingUp||!pIncludePit)	break;
						LogGame.debugGuard("Pit found to fall");
						if(isBrickToRun){
							LogGame.debugGuard("Run to brick movingUp 2 points ;"+brickToRun.getX()+";"+brickToRun.getY());
							return new int[]{ mGuardModel.getX(),mGuardModel.getY(),brickToRun.getX(),brickToRun.getY()};
						}
						return new int[]{ mGuardModel.getX(),mGuardModel.getY(),sideTile.getX(),sideTile.getY()};
					}
				}
				isEmptyFound=false;
				// A reachable dug brick with solid ground below it is still a target, so it is
				// returned before any ladder check.
				if(isBrickToRun){
					return new int[]{ mGuardModel.getX(),mGuardModel.getY(),brickToRun.getX(),brickToRun.getY()};
				}
	
				// Going up, a ladder directly above the side tile, or a ladder side tile with
				// empty space above, counts. With pOnlyUp only the side tile is returned.
				if(movingUp){
					GameObjectModel upperTile=mGameWorld.getObject(xg, yUpper);
					if(isLadder(upperTile)||(isLadder(sideTile)&&isEmpty(upperTile))){
						LogGame.debugGuard("Moving movingUp 3 points");
						if(pOnlyUp)return new int[]{ mGuardModel.getX(),mGuardModel.getY(),sideTile.getX(),sideTile.getY()};
						return new int[]{ mGuardModel.getX(),mGuardModel.getY(),sideTile.getX(),sideTile.getY(),upperTile.getX(),upperTile.getY()};
					}
				}else{
					GameObjectModel belowTile=mGameWorld.getObject(xg, yBelow);
					if(isLadder(belowTile)){
						LogGame.debugGuard("Moving moving down 3 points");
						return new int[]{ mGuardModel.getX(),mGuardModel.getY(),sideTile.getX(),sideTile.getY(),belowTile.getX(),belowTile.getY()};
					}
				}
			}
			deltaX=-deltaX;
		}
		return null;
	}
	/**
	 * Unlike isOnHardSurface, a ladder in either tile gives false here. A door or easy door in
	 * tiles[0] is not treated as a floor, so it also gives false.
	 */
	public synchronized boolean isOnHorizontalSurface(DynamicGameObjectModel pModel){
		boolean result=true;
		
		GameObjectModel[] tiles=mGameWorld.getModelsForSurfaceVerification(pModel);
		if(isLadder(tiles[1])||isLadder(tiles[0])){result=false;}
		else if(isPlatform(tiles[1])||isTreasure(tiles[1])){}
		else if(isBridge(tiles[1])){
			if(pModel.isFalling())result=false;
		}
		else if(isDoor(tiles[1])||isExit(tiles[1])||isEasyDoor(tiles[1])){}
		else if(isEmpty(tiles[0]))result=false;
		else if(isSteel(tiles[0]))result=true;
		else if(isBrick(tiles[0]))result=!isBrickPenetratable((BrickModel)tiles[0]);
		else result=false;
		
		return result;
	}
	
	/**
	 * Both models are snapped to the tiles under their left edge at mid-height. The scan then
	 * steps one tile width from the guard's tile toward the hero's row position. Example with
	 * width 32: guard tile x=64 and hero tile x=160 check 96 and 128, then match at 160.
	 */
	public boolean isJointByHorizontalCorridor(GuardModel mGuardModel,HeroModel mHeroModel){
		int xg=mGuardModel.getX();
		int yg=mGuardModel.getY()+mGuardModel.getHeight()/2;
		int xh=mHeroModel.getX();
		int yh=mHeroModel.getY()+ mHeroModel.getHeight()/2;
		GameObjectModel guardTile=mGameWorld.getObject(xg, yg);
		GameObjectModel heroTile=mGameWorld.getObject(xh, yh);

		int deltaX;
		if(xg>xh){
			deltaX=-guardTile.getWidth();
		}else{
			deltaX=guardTile.getWidth();
		}

		xg=guardTile.getX();
		xh=heroTile.getX();
		yg=guardTile.getY();
		while(xg>=0&&xg<Constants.TMX.Size.ACTIVE_WIDTH()){
			xg+=deltaX;
			if(xg==xh){
				return true;
			}
			GameObjectModel sideTile=mGameWorld.getObject(xg, yg);
			if(isSteel(sideTile))									return false;
			else if(isBrick(sideTile)&&!isBrickPenetratable((BrickModel)sideTile))	return false;
			else if(isDoor(sideTile)&&!isDoorOpened((DoorModel)sideTile))			return false;
			else if(isSpike(sideTile))								return false;
			else if(isEasyDoor(sideTile)&&!isEasyDoorOpened((EasyDoorModel)sideTile)) return false;
			else if(isEmpty(sideTile)){
				// an empty tile needs solid ground below it
				GameObjectModel belowTile=mGameWorld.getObject(xg, guardTile.getHeight()+yg);
				if(isBrick(belowTile)){
					if(isBrickPenetratable((BrickModel)belowTile))return false;
				}else if(isSteel(belowTile)){
				}else if(isLadder(belowTile)){
				}else{
					return false;
                }

            }
		}
		
		// Leaving the active width without hitting a blocking tile also counts as joined.
		return true;
	}

	/**
	 * Climbs or descends in a vertical line from the guard's tile until a sideways step toward the
	 * hero reaches a platform, bridge, treasure or open easy door. It returns {guard x,y, vertical
	 * tile x,y, side tile x,y}, or null. pBothWay tries the direction toward the hero first and
	 * then the opposite one; otherwise pIsUp alone picks the direction.
	 */
	public int[] findPathToSurface(GuardModel mGuardModel,HeroModel mHeroModel,boolean pIsUp,boolean pBothWay){
		int xg=mGuardModel.getX();
		int yg=mGuardModel.getY();
		int xh=mHeroModel.getX();
		int yh=mHeroModel.getY();
		
		
		int deltaX,deltaY;
		if(xg>xh)deltaX=-mGuardModel.getWidth();
		else deltaX=mGuardModel.getWidth();

		if(pBothWay){
			if(yg>yh)	deltaY=-mGuardModel.getHeight();
			else deltaY=mGuardModel.getHeight();
		}else{
			if(pIsUp)	deltaY=-mGuardModel.getHeight();
			else deltaY=mGuardModel.getHeight();
		}

		int size=pBothWay?2:1;
		for(int count=0;count<size;count++){
			// The guard's own position is read only once, so a second pass starts from wherever
			// the first pass left yg. That is the guard tile if the first pass was skipped, or the
			// last scanned row if it ran.
			GameObjectModel guardTile=mGameWorld.getObject(xg, yg);
			yg=guardTile.getY();
			xg=guardTile.getX();
			if(deltaY>0){
				// The first vertical step must be allowed for the guard itself. If it is not, the
				// direction flips and this pass is skipped.
				if(!isAbleToMoveToDirection(mGuardModel,Constants.Model.Direction.DOWN)){
					LogGame.debugGuard("Path DOWN not FOUND findPathToSurface=1.1");
					deltaY=-deltaY;
					continue;
				}
			}else{
				if(!isAbleToMoveToDirection(mGuardModel,Constants.Model.Direction.UP)){
					LogGame.debugGuard("Path DOWN not FOUND findPathToSurface=1.2");
					deltaY=-deltaY;
					continue;
				}
			}
	
			while(yg>=0&&yg<Constants.TMX.Size.ACTIVE_HEIGHT()){
				yg+=deltaY;
				GameObjectModel directionTile=mGameWorld.getObject(xg, yg);

				boolean isLadderFound=isLadder(directionTile);
				boolean isNotCollidable=false;
				if(!isLadderFound){
					// Going up, only ladders, empty tiles and open doors or easy doors can be
					// passed. Going down, platforms, bridges and treasures can also be passed.
					if(deltaY<0){//up
						if(isEmpty(directionTile)||(isEasyDoor(directionTile)&&isEasyDoorOpened((EasyDoorModel)directionTile))||(isDoor(directionTile)&&isDoorOpened((DoorModel)directionTile))){
							isNotCollidable=true;
						}else{
							isNotCollidable=false;
						}
					}else{
						if(isEmpty(directionTile)||isPlatform(directionTile)||isBridge(directionTile)||isTreasure(directionTile)
						   ||(isEasyDoor(directionTile)&&isEasyDoorOpened((EasyDoorModel)directionTile))||(isDoor(directionTile)&&isDoorOpened((DoorModel)directionTile))){
							isNotCollidable=true;
						}else{
							isNotCollidable=false;
						}
					}
				}
				
				if(!isLadderFound&&!isNotCollidable){
					LogGame.debugGuard("Path UP not FOUND 4="+directionTile.getY()+"   yg="+directionTile.getType());
					break;
				}
				
				GameObjectModel sideTile=mGameWorld.getObject(directionTile.getX()+deltaX, directionTile.getY());
				if(isPlatform(sideTile)||isBridge(sideTile)||isTreasure(sideTile)||(isEasyDoor(sideTile)&&isEasyDoorOpened((EasyDoorModel)sideTile)))
					return new int[]{ mGuardModel.getX(),mGuardModel.getY(),directionTile.getX(),directionTile.getY(),sideTile.getX(),sideTile.getY()};
				else if(isNotCollidable){
					LogGame.debugGuard("Path UP not FOUND 2="+sideTile.getY()+"   yg="+sideTile.getType()+";"+sideTile.getX());
					break;
				}
				LogGame.debugGuard("Path UP not FOUND 31="+sideTile.getY()+"   yg="+sideTile.getType()+";"+sideTile.getX());
			}
	
			deltaY=-deltaY;
		}
		return null;
	}

	/**
	 * The type checks below compare getType with the model type constants and read the model
	 * directly, so each expects a non-null model.
	 */
	private boolean isEmpty(GameObjectModel pModel){
		return pModel.getType()==Constants.Model.Type.EMPTY;
	}
	
	private boolean isSteel(GameObjectModel pModel){
		return pModel.getType()==Constants.Model.Type.STEEL;
	}
	
	private boolean isBrick(GameObjectModel pModel){
		return pModel.getType()==Constants.Model.Type.BRICK;
	}
	
	private boolean isBridge(GameObjectModel pModel){
        return pModel.getType()==Constants.Model.Type.BRIDGE;
    }
	
	private boolean isSpike(GameObjectModel pModel){
        return pModel.getType()==Constants.Model.Type.SPIKE;
    }

	private boolean isDoor(GameObjectModel pModel){
		return pModel.getType()==Constants.Model.Type.DOOR;
	}
	
	private boolean isEasyDoor(GameObjectModel pModel){
		return pModel.getType()==Constants.Model.Type.EASY_DOOR;
	}
	
	private boolean isLadder(GameObjectModel pModel){
        return pModel.getType()==Constants.Model.Type.LADDER;
    }

	private boolean isTreasure(GameObjectModel pModel){
        return pModel.getType()==Constants.Model.Type.TREASURE;
    }
	private boolean isExit(GameObjectModel pModel){
        return pModel.getType()==Constants.Model.Type.EXIT;
    }
	private boolean isPlatform(GameObjectModel pModel){
        return pModel.getType()==Constants.Model.Type.PLATFORM;
    }
	private boolean isDoorOpened(DoorModel pModel){
		return pModel.getState()==Constants.Model.DoorState.OPENED;
	}
	/**
	 * Any brick state at or above DESTROYED counts as dug and open to pass through; lower states
	 * are solid.
	 */
	private boolean isBrickPenetratable(BrickModel pModel){
		return pModel.getState()>=Constants.Model.BrickState.DESTROYED;
	}
	private boolean isEasyDoorOpened(EasyDoorModel pModel){
		return pModel.getState()==Constants.Model.DoorState.OPENED;
	}
	
	/**
	 * Returns a new two-element array {x, y} of the model's position.
	 */
	private int[] getModelCoordinates(GameObjectModel pModel){
		int[] result = { pModel.getX(),pModel.getY()};
		return result;
	}
}
