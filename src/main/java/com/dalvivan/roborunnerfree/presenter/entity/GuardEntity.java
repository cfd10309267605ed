/*
 * Drives one guard each frame by copying the GuardSprite's position into the GuardModel, asking
 * the guard AI for a stop flag and a direction, and turning them into sprite velocity, animation
 * and model flags for running, climbing, falling and dying. The map locator answers the collision,
 * surface and safe-position questions, and each position correction is written to both the sprite
 * and the model so the two stay equal. For guards at NORMAL AI level or above, path mode hands
 * movement to a PathModifier built from the AI's roundabout path. mDisableUpdate then stays true
 * until GuardPathModifierListener ends the path and calls enableUpdate.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.ui.sprite.GuardSprite;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickRecoveryHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardAI;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardEventHandler;
import com.dalvivan.roborunnerfree.world.interfaces.INormalGuardAI;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.RoundAboutModel;

import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class GuardEntity  implements IEntityUpdateHandler, IBrickRecoveryHandler {

	private GuardSprite mEntitySprite;
	private IGameLocator mMapLocator;
	private GuardModel mEntityModel;
	// 0 = left, 1 = right, 2 = up, 3 = down
	private int mDirection;	
	/**
	 * Stop flag copied from the AI on each full frame; it starts true so the guard stands still
	 * until the AI first answers.
	 */
	private boolean mStop = true;
	private IGuardEventHandler mGuardEventHandler;
	private IGuardAI mGuardAI;
	/**
	 * False until one frame has passed after construction, so the first processed frame only syncs
	 * coordinates and does not move the guard.
	 */
	private boolean mReadyToMove = false;
	private SoundController mSoundController;
	/**
	 * True while a path modifier owns the movement; frames still sync coordinates but skip the AI
	 * and the movement logic.
	 */
	private boolean mDisableUpdate = false;
	private boolean mPaused = false;
	/**
	 * Velocity saved by freeze and restored by unFreeze; calling unFreeze before any freeze sets
	 * velocity to 0,0 because float fields default to 0.
	 */
	private float mSpeedX;
	private float mSpeedY;
	
	public GuardEntity(GuardModel pModel,
			IGameLocator pMapLocator,
			IGuardEventHandler pGuardEventHandler,
			IGuardAI pGuardAI,
			SoundController pSoundController) {
		// The sprite starts at the model's coordinates and is given the AI level.
		this.mEntitySprite = new GuardSprite(pModel.getX(), pModel.getY(), this, pModel.getAILevel());
		this.mMapLocator = pMapLocator;
		this.mEntityModel = pModel;
		this.mGuardEventHandler = pGuardEventHandler;
		this.mGuardAI = pGuardAI;
		this.mSoundController = pSoundController;		
	}
	
	public GuardSprite getSprite() {
		return mEntitySprite;
	}	
	
	public GuardModel getModel() {
		return mEntityModel;
	}
	
	public void reload() {
		mEntitySprite.setPosition(mEntityModel.getX(), mEntityModel.getY());
	}	
	
	protected boolean isCollidedWithEnemy() {
		return false;
	}
	
	/**
	 * The respawning flag stays true until onRespawnEnd, and onManagedUpdate returns at once
	 * meanwhile. Modifiers are cleared so an unfinished path cannot keep moving the sprite. The
	 * event handler is told before the sprite is placed, so the sprite takes whatever coordinates
	 * the model holds after guardKilled.
	 */
	public void respawn() {
		mStop = true;
		this.mEntityModel.setRespawning(true);
		this.mEntityModel.setMoving(false);
		mEntitySprite.clearEntityModifiers();
		enableUpdate();
		this.mEntityModel.setPathModeOn(false);
		this.mGuardEventHandler.guardKilled(this.mEntityModel);
		mEntitySprite.setPosition(mEntityModel.getX(), mEntityModel.getY());
		this.mEntityModel.setRespawning(true);
		mEntitySprite.respawn();
		mSoundController.playTeleport();
	}	
	
	
	@Override
	public void onRespawnEnd() {
		this.mEntityModel.setRespawning(false);
		mEntitySprite.setDirectionRight();
	}

	@Override
	public void onDyingEnd() {
		respawn();
	}	
	
	@Override
	public void onBrickRevocered(BrickModel pBrickModel) {
		// A recovered brick on the guard's cell kills it the same way spikes do: the path is
		// dropped, movement stops and the model is marked dead.
		if (this.mMapLocator.isTheSamePosition(this.mEntityModel, pBrickModel)) {
			mEntitySprite.clearEntityModifiers();
			stopMoving();
			mEntitySprite.killBySpike();
			mEntityModel.setAlive(false);			
		}
	}	
	
	public void enableUpdate() {		
		this.mDisableUpdate = false;
	}
	
	public boolean isPaused() {
		return mPaused;
	}

	public void setPaused(boolean pPaused) {
		this.mPaused = pPaused;
	}	
	
	/**
	 * Keeps the current velocity for unFreeze; animations and modifiers are left alone.
	 */
	public void freeze() {
		this.mSpeedX = this.mEntitySprite.getVelocityX();
		this.mSpeedY = this.mEntitySprite.getVelocityY();
		this.mEntitySprite.setVelocity(0, 0);
	}
	
	public void unFreeze() {
		this.mEntitySprite.setVelocity(this.mSpeedX, this.mSpeedY);
	}
	
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		// While respawning or paused nothing runs, not even the coordinate sync.
		if (mEntityModel.isRespawning() || mPaused) {
			return;
		}
		//checking coordinates
		this.mEntityModel.setX((int)mEntitySprite.getX());
		this.mEntityModel.setY((int)mEntitySprite.getY());
		
		if (mDisableUpdate) {
			return;
		}
		
		//skip the first iteration
		if (!mReadyToMove) {
			mReadyToMove = true;
			return;
		}		
		
		// The killing flag is consumed once; only LEFT picks the left shot animation, and any
		// other direction shoots right.
		if (mEntityModel.isKilling()) {
			mEntityModel.setKilling(false);
			mSoundController.playKillShoot();
			if (this.mEntityModel.getDirection() == Constants.Model.Direction.LEFT) {
				
				mEntitySprite.killHeroLeft();
			} else {
				
				mEntitySprite.killHeroRight();				
			}
		}
		
		// The AI is asked only when the guard is not falling; a GameException is logged and the
		// frame goes on with the AI's last answers.
		if (!mEntityModel.isFalling()) {			
			try {
				mGuardAI.process();
			} catch (GameException e) {
				LogGame.error("No hero found. Map error.", e);
				e.printStackTrace();				
			}
		}
		
		// The cast to INormalGuardAI relies on the AI level being NORMAL or higher. stopMoving
		// zeroes the velocity and snaps to a safe cell before the path is tried.
		if (mEntityModel.isPathModeOn() && mEntityModel.getAILevel() >= Constants.Model.AI_LEVEL.NORMAL && !mEntityModel.isFalling()) {
			stopMoving();
			RoundAboutModel roundAbout = ((INormalGuardAI)mGuardAI).getRoundAboud();
			int[] simplePath = roundAbout.getRoundAboudPath();
			// The direction is taken from the path's first two points and is -1 when there is no
			// path.
			int pathDirection = (simplePath == null) ? -1 : getDirectionFromPath(simplePath);
			// Only the first path segment is checked; if it is blocked, path mode is dropped and
			// normal movement continues next frame. A missing path is handled below.
			if (simplePath != null && !mMapLocator.isAbleToMoveToDirection(mEntityModel, pathDirection)) {
				LogGame.debugDynamic("UNABLE TO MOVE TO PATH "+pathDirection);
				this.mEntityModel.setPathModeOn(false);
				mDisableUpdate = false;
				return;
			}
			// From here on, frames only sync coordinates until the listener's onPathFinished calls
			// enableUpdate.
			mDisableUpdate = true;
			mEntitySprite.clearEntityModifiers();			
			if ((roundAbout.isActive()) && (simplePath != null)) {
				// The path is a flat array of x,y pairs, so {10,20,10,60} gives a path of two
				// points.
				PathModifier.Path currentPath = new PathModifier.Path(simplePath.length/2);
				for (int count=0;count<simplePath.length; count=count+2) {
					currentPath.to(simplePath[count], simplePath[count+1]);
					LogGame.debug("guard PATH x = "+simplePath[count]+" y = "+simplePath[count+1]+" count = "+count);
				}
				
				
				// Duration is path length over speed: a length of 80 at a speed of 40 gives 2, and
				// EaseLinear keeps the speed even along the path.
				float duration = 0;
				if (roundAbout.isRun()) {
					duration = currentPath.getLength()/mEntityModel.getRunSpeed();
				} else {
					duration = currentPath.getLength()/mEntityModel.getClimbSpeed();
				}
				
				mEntitySprite.registerEntityModifier(new PathModifier(duration,
						currentPath,
						null,
						new GuardPathModifierListener(this, roundAbout), EaseLinear.getInstance()));
				return;
			} else {
				// No path to follow: path mode is dropped and normal movement goes on.
				LogGame.debug("guard PATH x is null");
				this.mEntityModel.setPathModeOn(false);
				mDisableUpdate = false;
			}
		}
		
		
		// The AI's answers are read even when the AI was skipped because the guard is falling.
		mStop = mGuardAI.isStop();
		mDirection = mGuardAI.getDirection();
		
		if (mEntityModel.isAlive()) {
			int collisionStatus = mMapLocator.getCollisionStatus(mEntityModel);
			// 1 = killed by spikes
			if (collisionStatus == 1) {				
				stopMoving();
				mEntitySprite.killBySpike();
				mEntityModel.setAlive(false);
			} else if (mEntityModel.isFalling()) {
				if (mMapLocator.isOnHardSurface(mEntityModel)) {
					mEntityModel.setFalling(false);
					stopMovingAfterFalling();
				}
				if ((mDirection == Constants.Model.Direction.LEFT) || (mDirection == Constants.Model.Direction.RIGHT)) {
					setDirection();
				}
			} else if (mEntityModel.isMoving()) {
				if (mStop) {
					stopMoving();
				}
				if (!mMapLocator.isAbleToMoveToDirection(mEntityModel, mEntityModel.getDirection())) {
					stopMoving();
				} 
				if (!mMapLocator.isOnHardSurface(mEntityModel)) {
					mEntityModel.setFalling(true);
					correctPositionWhileFalling();					
					if (mMapLocator.isOnHardSurface(mEntityModel)) {
						mEntityModel.setFalling(false);
						stopMovingAfterFalling();
					} else {
						setFallingDown();
						mEntitySprite.setVelocity(0, mEntityModel.getFallSpeed());	
					}				
				} else {
					// A switch between the horizontal and vertical axis stops the guard with the
					// direction-change flag, so the safe position is chosen for the new axis, then
					// restarts it.
					if (isDirectionChanged() && mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {					 
						this.stopMoving(true);									
						this.setDirection();
						startMove();	
					} 
					// A reversal on the same axis, say LEFT to RIGHT, restarts without snapping.
					// After the branch above, the model direction already equals mDirection, so
					// this does not run twice.
					if (mEntityModel.getDirection() != mDirection && mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {
						this.setDirection();
						startMove();									
					}
				}
			}  else {
				// A standing guard with no ground below starts falling straight down at fall
				// speed.
				if (!mMapLocator.isOnHardSurface(mEntityModel)) {
					mEntityModel.setFalling(true);
					correctPositionWhileFalling();
					setFallingDown();					
					mEntitySprite.setVelocity(0, mEntityModel.getFallSpeed());	
					if ((mDirection == Constants.Model.Direction.LEFT) || (mDirection == Constants.Model.Direction.RIGHT)) {
						setDirection();
					}
				} else if (!mStop && mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {					
					// On an axis change the position is snapped for the new axis before the guard
					// starts.
					if (isDirectionChanged()) {
						correctPosition(true);
					}
					setDirection();
					startMove();									

				} else {					
					// A blocked or stopped guard only turns to a horizontal direction, and turns
					// across axes only when that way is open.
					stopMoving();
					if ((mDirection == Constants.Model.Direction.LEFT) || (mDirection == Constants.Model.Direction.RIGHT)) {
						if (isDirectionChanged()) {
							if (mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {
								setDirection();
							}
						} else {
							setDirection();
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Uses the locator's after-falling safe position and then applies the AI's direction; a null
	 * position leaves the guard where it landed.
	 */
	private void stopMovingAfterFalling() {		
		this.mEntityModel.setMoving(false);
		this.mEntitySprite.setVelocity(0, 0);
		this.mEntitySprite.stopMoving();
		int[] safePosition = mMapLocator.getSafePositionAfterFalling(mEntityModel);
		if (null != safePosition) {
			LogGame.debugDynamic("Correction after falling hero x="+safePosition[0]+"  ;y="+safePosition[1]);
			mEntitySprite.setPosition(safePosition[0], safePosition[1]);
			mEntityModel.setX(safePosition[0]);
			mEntityModel.setY(safePosition[1]);
		}		
		setDirection();
	}
	
	public void stopMoving() {
		this.mEntityModel.setMoving(false);
		this.mEntitySprite.setVelocity(0, 0);
		this.mEntitySprite.stopMoving();
		correctPosition(false);
	}
	
	public void reset() {
		mEntitySprite.reset();
	}	

	private void stopMoving(boolean pDirectionChanged) {
		this.mEntityModel.setMoving(false);
		this.mEntitySprite.setVelocity(0, 0);
		this.mEntitySprite.stopMoving();
		correctPosition(pDirectionChanged);
	}

	/**
	 * The safe position depends on mDirection and on whether the axis changed; null means no
	 * correction is needed.
	 */
	private void correctPosition(boolean pDirectionChanged) {
		int[] safePosition = mMapLocator.getSafePosition(mEntityModel, mDirection, pDirectionChanged);
		if (null != safePosition) {
			mEntitySprite.setPosition(safePosition[0], safePosition[1]);
			mEntityModel.setX(safePosition[0]);
			mEntityModel.setY(safePosition[1]);
		}		
	}

	private void correctPositionWhileFalling() {		
		int[] safePosition = mMapLocator.getSafePositionWhileFalling(mEntityModel);
		if (null != safePosition) {
			LogGame.debugDynamic("correctHeroPositionWhileFalling guard x="+safePosition[0]+"  ;y="+safePosition[1]);
			mEntitySprite.setPosition(safePosition[0], safePosition[1]);			
			mEntityModel.setX(safePosition[0]);
			mEntityModel.setY(safePosition[1]);
		}		
	}
	
	/**
	 * The AI's direction is written into the model first, then the sprite faces it; an unknown
	 * value changes only the model.
	 */
	private void setDirection() {
		mEntityModel.setDirection(mDirection);
		switch (mEntityModel.getDirection()) {
			case Constants.Model.Direction.LEFT:
				mEntitySprite.setDirectionLeft();
				break;
			case Constants.Model.Direction.RIGHT:
				mEntitySprite.setDirectionRight();
				break;
			case Constants.Model.Direction.UP:
				mEntitySprite.setDirectionUp();
				break;
			case Constants.Model.Direction.DOWN:
				mEntitySprite.setDirectionDown();
				break;
			default:
				break;
		}
	}
		
	/**
	 * Screen y grows downward here: UP uses negative y velocity, DOWN and falling use positive y
	 * velocity.
	 */
	private void startMove() {
		this.mEntityModel.setMoving(true);
		switch (mEntityModel.getDirection()) {
		case Constants.Model.Direction.LEFT:
			mEntitySprite.runLeft();
			mEntitySprite.setVelocity(-mEntityModel.getRunSpeed(), 0);
			break;
		case Constants.Model.Direction.RIGHT:
			mEntitySprite.runRight();
			mEntitySprite.setVelocity(mEntityModel.getRunSpeed(), 0);
			break;
		case Constants.Model.Direction.UP:
			mEntitySprite.climbUp();
			mEntitySprite.setVelocity(0, -mEntityModel.getClimbSpeed());
			break;
		case Constants.Model.Direction.DOWN:
			mEntitySprite.climbDown();
			mEntitySprite.setVelocity(0, mEntityModel.getClimbSpeed());
			break;
		default:
			break;
		}
	}	
		

	/**
	 * True only for a switch between the horizontal and vertical axis: UP to LEFT is true, while
	 * LEFT to RIGHT or UP to DOWN is false.
	 */
	private boolean isDirectionChanged() {
		return ((mEntityModel.getDirection() != mDirection) && 
			((((mEntityModel.getDirection() == Constants.Model.Direction.UP)&&
			((mDirection == Constants.Model.Direction.LEFT) || (mDirection == Constants.Model.Direction.RIGHT)))) ||
			(((mEntityModel.getDirection() == Constants.Model.Direction.DOWN)&&
			((mDirection == Constants.Model.Direction.LEFT) || (mDirection == Constants.Model.Direction.RIGHT))))) ||
			(((mEntityModel.getDirection() == Constants.Model.Direction.LEFT)&&
			((mDirection == Constants.Model.Direction.UP) || (mDirection == Constants.Model.Direction.DOWN)))) ||
			(((mEntityModel.getDirection() == Constants.Model.Direction.RIGHT)&&
			((mDirection == Constants.Model.Direction.UP) || (mDirection == Constants.Model.Direction.DOWN)))));
	}
	
	/**
	 * Needs at least four entries and looks only at the first two points. Ties go vertical:
	 * (10,20) to (10,60) gives deltaX 0 and deltaY 40 with y rising, so DOWN, and two equal points
	 * also give DOWN.
	 */
	private int getDirectionFromPath(int[] pPath) {
		int result = -1;
		int deltaX = Math.abs(pPath[0] - pPath[2]);
		int deltaY = Math.abs(pPath[1] - pPath[3]);		
		if (deltaX > deltaY) {
			if (pPath[0] < pPath[2]) {
				result = Constants.Model.Direction.RIGHT;
			} else {
				result = Constants.Model.Direction.LEFT;
			}						
		}  else {			
			if (pPath[1] > pPath[3]) {
				result = Constants.Model.Direction.UP;
			}  else {
				result = Constants.Model.Direction.DOWN;
			}
		}
		return result;
	}
	
	/**
	 * Any direction except LEFT uses the right-facing fall animation.
	 */
	private void setFallingDown() {
		if (mEntityModel.getDirection() == Constants.Model.Direction.LEFT) {
			mEntitySprite.fallDownLeft();
		} else {
			mEntitySprite.fallDownRight();
		}
	}		

}
