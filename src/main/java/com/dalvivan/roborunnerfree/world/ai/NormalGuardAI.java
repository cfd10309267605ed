/*
 * Decides on each call to process which way a guard moves toward the hero, or whether it stops, by
 * writing the mDirection and mStop fields inherited from BasicGuardAI. It compares the absolute x
 * and y gaps against a threshold of half the hero's width minus 4. While the guard model is in
 * path mode, it changes nothing. When walking straight cannot close the gap, it asks mGameLocator
 * for a path to a surface or to a ladder, stores that path in mRoundAboud and switches the guard
 * into path mode. A ladder path also sets mFindPathToSurface and mFutureDirection, so a later
 * call, once path mode is off, looks for the matching surface path.
 */
package com.dalvivan.roborunnerfree.world.ai;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.INormalGuardAI;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.RoundAboutModel;

// directions: 0 = left, 1 = right, 2 = up, 3 = down
public class NormalGuardAI extends BasicGuardAI implements INormalGuardAI {

	/**
	 * The direction expected after a ladder path: UP, DOWN, or -1 when the path has fewer than six
	 * entries. It is read only while mFindPathToSurface is set.
	 */
	protected int 		mFutureDirection = -1;
	/**
	 * Set after a ladder path is found. It is cleared when the guard is near the hero, when it
	 * walks straight at the hero along a row, or when a path search fails.
	 */
	protected boolean 	mFindPathToSurface = false;
	protected SettingsManager mSettingsManager;
	
	/**
	 * Holds the current detour path and its active, climb and run flags. The same instance is
	 * reused on every call.
	 */
	protected RoundAboutModel 	mRoundAboud;
	
	
	public NormalGuardAI(IGameWorld pGameWorld, GuardModel pGuardModel,  SettingsManager pSettingsManager) {
		super(pGameWorld, pGuardModel);	
		mSettingsManager = pSettingsManager;
		mRoundAboud = new RoundAboutModel();
	}

	
	/**
	 * Calculate movement operation for next move
	 */
	public void process() throws GameException {
		// While the guard follows a stored path, the direction, the stop flag and the path are all
		// left as they are.
		if(mGuardModel.isPathModeOn()){
			return;
		}
		
		HeroModel vHero = mGameWorld.getHero();
		// Cleared on every call. Only the close-contact branch and the final blocked case set it
		// again.
		mStop = false;
		
		// needed, because behaviour depands on delta X and delta Y
		int x1 = vHero.getX();
		int x2 = mGuardModel.getX();
		int y1 = vHero.getY();
		int y2 = mGuardModel.getY();
		
		int dx = Math.abs(x1-x2);
		int dy = Math.abs(y1-y2);
		// Example: a hero 32 wide gives a threshold of 12, so gaps of at most 12 on both axes
		// count as touching.
		final int threshold = vHero.getWidth()/2 - 4;
		
		// Close on both axes: the guard stops and drops any pending surface search.
		if(dx<=threshold && dy<=threshold){
			mStop = true;
			mFindPathToSurface = false;
			return;
		}else if(dx<=vHero.getWidth() && dy<threshold){
			if(x1 > x2)
				mDirection = Constants.Model.Direction.RIGHT;
			if(x1 < x2)
				mDirection = Constants.Model.Direction.LEFT;
			
			mFindPathToSurface = false;
			return;
		}else{
			
			// Follow-up to an earlier ladder path: UP or DOWN chooses the first boolean passed to
			// findPathToSurface, and any other value clears the path.
			if(mFindPathToSurface){
				if(mFutureDirection==Constants.Model.Direction.UP){
					
					LogGame.debugGuard("findPathToSurface normal guard mFindPathToSurface=up");
					mRoundAboud.setRoundAboudPath(mGameLocator.findPathToSurface(mGuardModel, vHero, true, false));
					
				}
				else if(mFutureDirection==Constants.Model.Direction.DOWN){
					
					LogGame.debugGuard("findPathToSurface normal guard mFindPathToSurface=down");
					mRoundAboud.setRoundAboudPath(mGameLocator.findPathToSurface(mGuardModel, vHero, false, false));
					
				}else{
					LogGame.debugGuard("findPathToSurface normal guard mFindPathToSurface=not defined");
					mRoundAboud.setRoundAboudPath(null);
				}
										
				if(mRoundAboud.getRoundAboudPath()!=null){
					LogGame.debugGuard("findPathToSurface normal guard mFindPathToSurface=true");
					mGuardModel.setPathModeOn(true);
					mRoundAboud.setActive(true);
					mRoundAboud.setClimb(true);
					mRoundAboud.setRun(false);
					return;
				}else{
					// No surface path was found, so the flag is dropped and the checks below
					// decide the move.
					mRoundAboud.setActive(false);
					mGuardModel.setPathModeOn(false);
					mFindPathToSurface = false;
				}
				
			}else{
				LogGame.debugGuard("findPathToSurface normal guard mFindPathToSurface=false");
			}
			
			
			
			// About the same height as the hero: try a joining corridor first, then a surface
			// path, then a ladder path if the guard stands on a surface.
			if(dy<=threshold){			
				// horizontal corridor joint by vertical movement
				if(mGameLocator.isJointByHorizontalCorridor(mGuardModel, vHero)){
					LogGame.debugGuard("Joint by corridor normal guard");
					if(x1 > x2)
						mDirection = Constants.Model.Direction.RIGHT;
					if(x1 < x2)
						mDirection = Constants.Model.Direction.LEFT;
					return;
				}
				
				
				// A non-null result sets climb mode and ends this call. A null result falls
				// through to the ladder search.
				mRoundAboud.setRoundAboudPath(mGameLocator.findPathToSurface(mGuardModel, vHero, false, true));
				if(mRoundAboud.getRoundAboudPath()!=null){
					LogGame.debugGuard("findPathToSurface normal guard 1");
					mGuardModel.setPathModeOn(true);	
					mRoundAboud.setActive(true);
					mRoundAboud.setClimb(true);
					mRoundAboud.setRun(false);	
					return;
				}
				
				mRoundAboud.setActive(false);
				mGuardModel.setPathModeOn(false);

				// A ladder hit sets run instead of climb and arms the surface follow-up with the
				// direction read from the path. In both outcomes, execution continues to the dx
				// check.
				if(mGameLocator.isOnHorizontalSurface(mGuardModel)){
					mRoundAboud.setRoundAboudPath(mGameLocator.findPathToLadder(mGuardModel, vHero, false, false, mSettingsManager));
					LogGame.debugGuard("findPathToLadder normal guard 2");
					if(mRoundAboud.getRoundAboudPath()!=null){	
						mGuardModel.setPathModeOn(true);
						mRoundAboud.setActive(true);
						mRoundAboud.setClimb(false);
						mRoundAboud.setRun(true);	
						mFindPathToSurface = true;
						mFutureDirection = getDirectionFromPath();
						return;
					}
					
					mFindPathToSurface = false;
					mRoundAboud.setActive(false);
					mGuardModel.setPathModeOn(false);
					
				}
				
				
			}
			
			if(dy>threshold){	
				
				// find ladder
				if(this.isOnLadder()){		
					LogGame.debugGuard("deltaY > treashold ");
					// A larger hero y maps to DOWN, a smaller one to UP.
					mDirection = y1 > y2 ? Constants.Model.Direction.DOWN : Constants.Model.Direction.UP;
					
					// If the vertical move is possible, moving up returns at once. Moving down
					// returns unless isHoleBelow, in which case a surface path is tried. If the
					// move is not possible, execution falls through.
					if(mGameLocator.isAbleToMoveToDirectionSafe(mGuardModel, mDirection, true)){
						if(mDirection==Constants.Model.Direction.DOWN){
							if(mGameLocator.isHoleBelow(mGuardModel, mDirection)){						
								LogGame.debugGuard("isOnLadder deltaY > treashold normal guard");
								mRoundAboud.setRoundAboudPath(mGameLocator.findPathToSurface(mGuardModel, vHero, true, true));
								if(mRoundAboud.getRoundAboudPath()!=null){
									LogGame.debugGuard("findPathToSurface normal guard 1");
									mGuardModel.setPathModeOn(true);	
									mRoundAboud.setActive(true);
									mRoundAboud.setClimb(true);
									mRoundAboud.setRun(false);	
									return;
								}
								// No path was found, so execution continues to the dx check and
								// the blocked-move fallback.
								mRoundAboud.setActive(false);
								mGuardModel.setPathModeOn(false);
							}else{
								LogGame.debugGuard(" deltaY > treashold  point 3.1 =" + mDirection);
								return;
							}
						}else{
							LogGame.debugGuard(" deltaY > treashold  point 3.2 =" + mDirection);
							return;
						}
						
					}
									
				}
				else if(mGameLocator.isOnHorizontalSurface(mGuardModel)){
					
					// Off the ladder but on a surface, so the same ladder search as in the level
					// case is used.
					mRoundAboud.setRoundAboudPath(mGameLocator.findPathToLadder(mGuardModel, vHero, false, false, mSettingsManager));
					LogGame.debugGuard("findPathToLadder deltaY > treashold normal guard");
					if(mRoundAboud.getRoundAboudPath()!=null){
						
						mGuardModel.setPathModeOn(true);
						mRoundAboud.setActive(true);
						mRoundAboud.setClimb(false);
						mRoundAboud.setRun(true);
						mFindPathToSurface = true;
						mFutureDirection = getDirectionFromPath();						
						return;
					}
					
					mFindPathToSurface = false;
					mRoundAboud.setActive(false);
					mGuardModel.setPathModeOn(false);
					

				}
			}
			
			// The corridor branch sets a direction without returning, so the blocked-move check
			// below still runs.
			if(dx>threshold){
				
				if(mGameLocator.isJointByHorizontalCorridor(mGuardModel, vHero)){
					LogGame.debugGuard("isJointByHorizontalCorridor deltaX > treashold normal guard");
					
					
					
					if(x1 > x2)
						mDirection = Constants.Model.Direction.RIGHT;
					if(x1 < x2)
						mDirection = Constants.Model.Direction.LEFT;
					
				}else if(mGameLocator.isOnHorizontalSurface(mGuardModel)){
					
					mRoundAboud.setRoundAboudPath(mGameLocator.findPathToLadder(mGuardModel, vHero, false, false, mSettingsManager));
					LogGame.debugGuard("findPathToLadder deltaX > treashold normal guard");
					if(mRoundAboud.getRoundAboudPath()!=null){					
						mGuardModel.setPathModeOn(true);
						mRoundAboud.setActive(true);
						mRoundAboud.setClimb(false);
						mRoundAboud.setRun(true);
						mFindPathToSurface = true;
						mFutureDirection = getDirectionFromPath();
						return;
					}
					
					mFindPathToSurface = false;
					LogGame.debugGuard("findPathToLadder deltaX > treashold normal guard NOT FOUND "+mDirection );
					mRoundAboud.setActive(false);
					mGuardModel.setPathModeOn(false);
					

					
				}
			}
			
			// use old direction. If can not walk just stop
			if(!mGameLocator.isAbleToMoveToDirection(mGuardModel , mDirection)){
				// The fallback tries up, down, left and right, each only when it points toward the
				// hero, and keeps the first safe one. If none passes, mDirection keeps the last
				// value tried and mStop is set.
				if(y1 < y2){
					mDirection = Constants.Model.Direction.UP;
					if(mGameLocator.isAbleToMoveToDirectionSafe(mGuardModel , mDirection, true))
						return;
				}
				
				if(y1 > y2){
					mDirection = Constants.Model.Direction.DOWN;
					if(mGameLocator.isAbleToMoveToDirectionSafe(mGuardModel , mDirection, true))
						return;
				}
				
				if(x1 < x2){
					mDirection = Constants.Model.Direction.LEFT;
					if(mGameLocator.isAbleToMoveToDirectionSafe(mGuardModel , mDirection, true))
						return;
				}
				
				if(x1 > x2){
					mDirection = Constants.Model.Direction.RIGHT;
					if(mGameLocator.isAbleToMoveToDirectionSafe(mGuardModel , mDirection, true))
						return;
				}
				mStop = true;
			}
			
		}
	}
	
	
	// tile type 7 is a ladder
	protected boolean isOnLadder(){				
		// Tests three points on the guard's x: one above its y, at its y, and at its bottom row
		// y+height-1.
		return (mGameWorld.getObject(mGuardModel.getX(), mGuardModel.getY()-1).getType()==Constants.Model.Type.LADDER ||
				mGameWorld.getObject(mGuardModel.getX(), mGuardModel.getY()  ).getType()==Constants.Model.Type.LADDER ||
				mGameWorld.getObject(mGuardModel.getX(), mGuardModel.getY()+mGuardModel.getHeight()-1 ).getType()==Constants.Model.Type.LADDER
		);
	}
	
	
	/**
	 * Returns the live instance, so callers see path changes made by later process calls.
	 */
	public RoundAboutModel getRoundAboud(){
		return mRoundAboud;
	}
	
	
	/**
	 * Called only after a non-null path check. It returns -1 for paths shorter than six entries,
	 * UP when path[3] > path[5], and DOWN otherwise; for example, 10 and 4 give UP.
	 */
	protected int getDirectionFromPath(){		
		int dir = Constants.Model.Direction.DOWN;
		if(mRoundAboud.getRoundAboudPath().length>=6){
			int[] path = mRoundAboud.getRoundAboudPath();
			if(path[3] > path[5]){
				dir = Constants.Model.Direction.UP;
			}
		}else{
			dir = -1;
		}
		
		return dir;
	}
	
	
}
