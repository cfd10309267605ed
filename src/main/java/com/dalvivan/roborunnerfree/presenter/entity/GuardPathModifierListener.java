/*
 * Animates a guard along a roundabout path: at each waypoint it plays the run or climb animation
 * taken from a three-slot direction table, which is computed once from the path when the listener
 * is built. When the path ends, it turns path mode off, re-enables the guard's updates and drops
 * its references.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.RoundAboutModel;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;

public class GuardPathModifierListener implements PathModifier.IPathModifierListener{
	
	// 0 = left, 1 = right, 2 = up, 3 = down
	private int[] mDirections;		
	private GuardEntity mGuardEntity;
	private RoundAboutModel mRoundAbout;
	
	public GuardPathModifierListener(GuardEntity pGuardEntity,
			RoundAboutModel pRoundAbout) {
		this.mGuardEntity = pGuardEntity;
		this.mRoundAbout = pRoundAbout;
		// The table is built in the constructor, so the roundabout path must already be set.
		this.mDirections = getDirections();
	}
	
	
	@Override
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
		
	}

	@Override
	public void onPathWaypointStarted(PathModifier pPathModifier,
			IEntity pEntity, int pWaypointIndex) {
		LogGame.debugDynamic("Total Auto path running "+pWaypointIndex);
		// Waypoints past the table get no new animation. Slot 2 is never set by getDirections, so
		// it holds the int default 0.
		if (mDirections.length > pWaypointIndex) {
			switch (mDirections[pWaypointIndex]) {
			case Constants.Model.Direction.LEFT:
				LogGame.debugDynamic("Left Auto path running "+mDirections[pWaypointIndex]+" point="+pWaypointIndex);
				mGuardEntity.getSprite().runLeft();
				break;
			case Constants.Model.Direction.RIGHT:	
				LogGame.debugDynamic("Right Auto path running "+mDirections[pWaypointIndex]+" point="+pWaypointIndex);
				mGuardEntity.getSprite().runRight();
				break;
			case Constants.Model.Direction.UP:	
				LogGame.debugDynamic("UP Auto path running "+mDirections[pWaypointIndex]+" point="+pWaypointIndex);
				mGuardEntity.getSprite().climbUp();
				break;
			case Constants.Model.Direction.DOWN:	
				LogGame.debugDynamic("Down Auto path running "+mDirections[pWaypointIndex]+" point="+pWaypointIndex);
				mGuardEntity.getSprite().climbDown();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onPathWaypointFinished(PathModifier pPathModifier,
			IEntity pEntity, int pWaypointIndex) {
		
	}

	/**
	 * This is where mDisableUpdate is cleared, so normal movement resumes on the guard's next
	 * frame.
	 */
	@Override
	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
		mGuardEntity.getModel().setPathModeOn(false);
		mGuardEntity.enableUpdate();
		mGuardEntity = null;
		mRoundAbout = null;
		mDirections = null;
	}
	
	/**
	 * For a run, slot 0 is horizontal, from x at index 0 against index 2, and slot 1 is vertical,
	 * from index 3 against 5 when the path has more than four entries, otherwise index 1 against
	 * 2. For a run path {50,10,20,10,20,40}, 50 > 20 gives LEFT and 10 < 40 gives DOWN. For a
	 * climb, slot 0 is vertical from index 1 against 3, and slot 1 is horizontal from index 2
	 * against 4.
	 */
	private int[] getDirections() {
		int[] result = new int[3];
		if (this.mRoundAbout.isRun()) {
			if (this.mRoundAbout.getRoundAboudPath()[0] > 
				this.mRoundAbout.getRoundAboudPath()[2]) {
				result[0] = Constants.Model.Direction.LEFT;
			} else {
				result[0] = Constants.Model.Direction.RIGHT;
			}
			
			if (this.mRoundAbout.getRoundAboudPath().length > 4) {
				if (this.mRoundAbout.getRoundAboudPath()[3] > 
					this.mRoundAbout.getRoundAboudPath()[5]) {
					result[1] = Constants.Model.Direction.UP;
				} else {
					result[1] = Constants.Model.Direction.DOWN;
				}	
			} else {
				if (this.mRoundAbout.getRoundAboudPath()[1] > 
					this.mRoundAbout.getRoundAboudPath()[2]) {
					result[1] = Constants.Model.Direction.UP;
				} else {
					result[1] = Constants.Model.Direction.DOWN;
				}	
			}
			
		} else {
			if (this.mRoundAbout.getRoundAboudPath()[2] > 
				this.mRoundAbout.getRoundAboudPath()[4]) {
				result[1] = Constants.Model.Direction.LEFT;
			} else {
				result[1] = Constants.Model.Direction.RIGHT;
			}	
			if (this.mRoundAbout.getRoundAboudPath()[1] > 
				this.mRoundAbout.getRoundAboudPath()[3]) {
				result[0] = Constants.Model.Direction.UP;
			} else {
				result[0] = Constants.Model.Direction.DOWN;
			}	
		}				
		return result;
	}
	
};
