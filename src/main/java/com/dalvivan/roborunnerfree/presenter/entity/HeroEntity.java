/*
 * Drives the player hero on each update by pairing a HeroModel, which holds position and state
 * flags, with a HeroSprite that draws and moves it. The run, stop and shoot calls only record the
 * requested direction and stop flag, or switch sprite animations. onManagedUpdate then copies the
 * sprite position into the model and asks the IGameLocator about guards, tiles, ground and open
 * directions. From those answers it decides whether the hero dies, falls, lands, turns, starts or
 * stops. realive and onRespawnEnd bracket a respawn, during which updates are skipped.
 * setHeroEventHandler must be called before any update or callback that reports treasure, door,
 * exit or death, since the handler field starts null.
 */
package com.dalvivan.roborunnerfree.presenter.entity;

import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.presenter.interfaces.IEntityUpdateHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.ui.sprite.HeroSprite;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickRecoveryHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IHeroEventHandler;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

public class HeroEntity implements IEntityUpdateHandler, IBrickRecoveryHandler {

	/**
	 * Requested stop from input. It starts true, so the hero stands until a run call arrives.
	 * shoot, stopShoot and onManagedUpdate read it to choose between standing and running poses
	 * and to decide whether to start moving.
	 */
	private boolean mStop = true;
	/**
	 * True from shoot until stopShoot. While it is set, the gun-down countdown in onManagedUpdate
	 * is held.
	 */
	private boolean mShoot = false;
	private boolean mPaused = false;
    /**
     * Countdown of standing updates. It is restarted by every shot and read only by
     * onManagedUpdate.
     */
    private int mShootCycle =  0;
	/**
	 * Requested direction from the run calls. setDirection is the only place it is copied into the
	 * model, so the model's facing can lag behind it until the map allows the move.
	 */
	private int mDirection;
	/**
	 * Velocity saved by freeze and restored by unFreeze.
	 */
	private float mSpeedX;
	private float mSpeedY;
	
	private HeroModel mEntityModel;
	private HeroSprite mEntitySprite;
	private IGameLocator mMapLocator;
	private SoundController mSoundController;
	private IHeroEventHandler mHeroEventHandler;

    public HeroEntity(HeroModel pHeroModel, IGameLocator locator, SoundController pSoundController) {
        // The sprite starts at the model's coordinates and is given this entity as its handler.
        mEntitySprite = new HeroSprite(pHeroModel.getX(), pHeroModel.getY(), this);
        this.mMapLocator = locator;
        this.mEntityModel = pHeroModel;
        mSoundController = pSoundController;
    }

    public void setHeroEventHandler(IHeroEventHandler pHeroEventHandler) {
        mHeroEventHandler = pHeroEventHandler;
    }

    public HeroSprite getHeroSprite() {
        return mEntitySprite;
    }

	public boolean isAlive() {
		return mEntityModel.isAlive();
	}

    // directions: 0 - left, 1 - right, 2 - up, 3 - down
    public void runRight() {

        // Only records intent. The next onManagedUpdate starts the run or climb if the locator
        // says the direction is open.
        mDirection = Constants.Model.Direction.RIGHT;
        mStop = false;
    }

    public void runLeft() {

        mDirection = Constants.Model.Direction.LEFT;
        mStop = false;
    }

    public void runDown() {
        mDirection = Constants.Model.Direction.DOWN;
        mStop = false;
    }

    public void runUp() {

    	mDirection = Constants.Model.Direction.UP;
        mStop = false;
    }
		
	/**
	 * Only raises the flag. The hero is halted and snapped to a safe position on a later update.
	 */
	public void stop() {
		this.mStop = true;
	}

    /**
     * Picks a shooting animation by state, checked in order: falling, standing (mStop), then
     * running or climbing; within each state it uses the model's facing and the shot direction.
     * While falling, any shot direction other than RIGHT uses a left-shot pose. In the other
     * states, a shot direction other than LEFT or RIGHT changes no animation but still sets mShoot
     * and the countdown. A dead hero is ignored.
     */
    public void shoot(int pShootDirection){
        if (mEntityModel.isAlive()) {
            mShoot =  true;
            // The countdown only runs while the hero stands with a horizontal requested direction
            // and mShoot is false. So the pose reset comes at least this many such updates after
            // stopShoot.
            mShootCycle =  64; // update cycles before the gun is put down
            if (mEntityModel.isFalling()) {
                if (pShootDirection ==  Constants.Model.Direction.RIGHT){
                    if (mEntityModel.getDirection() ==  Constants.Model.Direction.LEFT) {
                        mEntitySprite.fallDownLeftShootRight();
                    }
                    else
                    {
                         mEntitySprite.fallDownRightShootRight();
                    }
                }else{
                    if (mEntityModel.getDirection() ==  Constants.Model.Direction.LEFT) {
                       mEntitySprite.fallDownLeftShootLeft();
                    }
                    else
                    {
                        mEntitySprite.fallDownRightShootLeft();
                    }
                }
            }
            else if(mStop){             // standing
                switch (mEntityModel.getDirection()){
                    case Constants.Model.Direction.LEFT: // left
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.setDirectionLeftAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                               mEntitySprite.setDirectionLeftAndShootRight();
                                break;
                        }
                        break;
                    case Constants.Model.Direction.RIGHT: // right
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.setDirectionRightAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.setDirectionRightAndShootRight();
                                break;
                        }
                        break;
                    case Constants.Model.Direction.UP: // up
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.setDirectionUpAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.setDirectionUpAndShootRight();
                                break;
                        }
                        break;
                    case Constants.Model.Direction.DOWN: // down
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                               mEntitySprite.setDirectionDownAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.setDirectionDownAndShootRight();
                                break;
                        }
                        break;
                }
            }
            else { // robot move, run
                switch (mEntityModel.getDirection()){
                    case Constants.Model.Direction.LEFT: // left
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.runLeftAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.runLeftAndShootRight();
                                break;
                        }
                        break;
                    case Constants.Model.Direction.RIGHT: // right
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.runRightAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.runRightAndShootRight();
                                break;
                        }
                        break;
                    case Constants.Model.Direction.UP: // up
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.climbUpAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.climbUpAndShootRight();
                                break;
                        }
                        break;
                    case Constants.Model.Direction.DOWN: // down
                        switch (pShootDirection){
                            case Constants.Model.Direction.LEFT: // left
                                mEntitySprite.climbDownAndShootLeft();
                                break;
                            case Constants.Model.Direction.RIGHT: // right
                                mEntitySprite.climbDownAndShootRight();
                                break;
                        }
                        break;
                }
            }
        }
    }
    /**
     * Ignored while respawning or dead, so it cannot replace the respawn or dying animation.
     * Otherwise it returns to the matching non-shooting pose for falling, standing or moving.
     */
    public void stopShoot() {
        if (! mEntityModel.isRespawning() && mEntityModel.isAlive()) {
            mShoot  =  false;
            if (mEntityModel.isFalling()) {
                if (mEntityModel.getDirection() ==  Constants.Model.Direction.LEFT) {
                    mEntitySprite.fallDownLeft();
                }
                else
                {
                    mEntitySprite.fallDownRight();
                }
            }
            else if(mStop){             // put down gun set
                switch (mEntityModel.getDirection()){
                    case Constants.Model.Direction.LEFT: // left
                        mEntitySprite.putDownGunsetDirectionLeft();
                        break;
                    case Constants.Model.Direction.RIGHT: // right
                        mEntitySprite.putDownGunsetDirectionRight();
                        break;
                    case Constants.Model.Direction.UP: // up
                        mEntitySprite.putDownGunsetDirectionUp();
                        break;
                    case Constants.Model.Direction.DOWN: // down
                        mEntitySprite.putDownGunsetDirectionDown();
                        break;
                }
            }
            else { // robot move, run
                switch (mEntityModel.getDirection()){
                    case Constants.Model.Direction.LEFT: // left
                        mEntitySprite.runLeft();
                        break;
                    case Constants.Model.Direction.RIGHT: // right
                        mEntitySprite.runRight();
                        break;
                    case Constants.Model.Direction.UP: // up
                        mEntitySprite.climbUp();
                        break;
                    case Constants.Model.Direction.DOWN: // down
                        mEntitySprite.climbDown();
                        break;
                }
            }
        }
    }

    /**
     * Starts a respawn at the model's current coordinates. Setting respawning makes
     * onManagedUpdate skip all logic until onRespawnEnd clears it.
     */
    public void realive(){
		mEntitySprite.setPosition(mEntityModel.getX(), mEntityModel.getY());
		mEntityModel.setRespawning(true);
		mEntitySprite.respawn();
		mSoundController.playTeleport();
	}

    @Override
	public void onDyingEnd(){
    	// The death is reported here rather than at the collision, so the handler hears of it only
    	// when this callback runs.
    	mHeroEventHandler.heroKilled(mEntityModel);
	}
	@Override
	public void onBrickRevocered(BrickModel pBrickModel){
		// A recovered brick on the hero's cell kills him with the spike sequence. Falling is
		// cleared, movement is halted and snapped, the move sound stops, the dying animation
		// starts, and alive is cleared so updates stop. This runs whether or not the hero is
		// already dead.
		if (mMapLocator.isTheSamePosition(mEntityModel,pBrickModel)) {
			mEntityModel.setFalling(false);
			stopMoving();
			mSoundController.stopOnMove();
			killBySpike();
			mEntityModel.setAlive(false);
		}
	}
    @Override
	public void onRespawnEnd(){
		// Facing is reset to RIGHT on every respawn, whatever it was before death.
		mEntityModel.setRespawning(false);
        mEntityModel.setDirection(Constants.Model.Direction.RIGHT);
		mEntitySprite.setDirectionRight();		
	}

    /**
     * Moves only the sprite to the model's stored coordinates. Flags and velocity are left
     * unchanged.
     */
    public void reload(){
        mEntitySprite.setPosition(mEntityModel.getX(), mEntityModel.getY());
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void setPaused(boolean pPaused) {
        mPaused = pPaused;
    }

    public void freeze() {
    	// A second freeze without an unFreeze in between would save the zero velocity set here,
    	// and unFreeze would then restore zero.
    	mSpeedX = mEntitySprite.getVelocityX();
    	mSpeedY = mEntitySprite.getVelocityY();
    	mEntitySprite.setVelocity(0,0);		
	}

	public void unFreeze() {
		mEntitySprite.setVelocity(mSpeedX, mSpeedY);
	}
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		// A dead or respawning hero gets no update at all, so collisions, falling and movement are
		// all skipped.
		if (! mEntityModel.isRespawning() && mEntityModel.isAlive()) {
            if(mPaused) {
                // While paused, the hero is halted and snapped on every update, and the model
                // position is not refreshed from the sprite.
                stopMoving();
            } else {
                // The cast truncates, e.g. a sprite x of 37.8 becomes 37, so every later map query
                // in this update uses whole coordinates.
                mEntityModel.setX((int) mEntitySprite.getX());
                mEntityModel.setY((int) mEntitySprite.getY());
                // Guard contact is tested before tile status, so a guard kill takes priority over
                // treasure, door, exit or spike on the same update.
                if (mMapLocator.isCollidedWithGuard(mEntityModel)) { // is dying
                    mEntityModel.setFalling(false);
                    stopMoving();
                    mSoundController.stopOnMove();
                    killByGuard();
                    LogGame.debug("Hero killed by  guard");
                    mEntityModel.setAlive(false);
                } else {
                    int status = mMapLocator.getCollisionStatus(mEntityModel);
                    // Treasure and door events fall through to the movement logic in the same
                    // update. Exit and spike return at once.
                    if (status == 2) { // treasure
                        mHeroEventHandler.heroPickedTreasure(mEntityModel);
                    } else if (status == 4) { // door
                        mHeroEventHandler.heroOpenedEasyDoor(mEntityModel);
                    } else if (status == 3) { // exit
                        mHeroEventHandler.heroFinishLevel(mEntityModel);
                        return;
                    } else if (status == 1) { // spike
                        mEntityModel.setFalling(false);
                        stopMoving();
                        mSoundController.stopOnMove();
                        killBySpike();
                        LogGame.debug("Hero killed by  spike");
                        mEntityModel.setAlive(false);
                        return;
                    }
                    // A falling hero keeps the velocity set when the fall began. Each update only
                    // checks whether he has landed.
                    if (mEntityModel.isFalling()) {
                        mSoundController.stopOnMove();
                        LogGame.debug("Hero is falling");
                        if (mMapLocator.isOnHardSurface(mEntityModel)) { // stoped fall
                            mEntityModel.setFalling(false);
                            // correction position
                            stopMovingAfterFalling();
                        }
                    } else { // not falling
                        if (mEntityModel.isMoving()) {  // is moving
                            // A stop request halts the run, but the checks below still run in this
                            // update and can start a fall or a new move.
                            if (mStop) {
                                stopMoving();
                            }

                            // Blocked ahead in the model's current direction: halt and snap to a
                            // safe position.
                            if (! mMapLocator.isAbleToMoveToDirection(mEntityModel, mEntityModel.getDirection())) {
                                LogGame.debug("moving->stopMoving");
                                stopMoving();
                            }
                            // No ground under the moving hero. He is first snapped to a fall
                            // position; if that snap already puts him on ground he lands at once
                            // instead of getting fall velocity.
                            if (! mMapLocator.isOnHardSurface(mEntityModel)) { // isFalling
                                mSoundController.stopOnMove();
                                LogGame.debug("moving->falling");
                                mEntityModel.setFalling(true);
                                // correction position
                                correctHeroPositionWhileFalling();
                                if (mMapLocator.isOnHardSurface(mEntityModel)) { // landed right after the correction
                                    mEntityModel.setFalling(false);
                                    // correction position
                                    stopMovingAfterFalling();
                                } else {
                                    setFallingDown();
                                    mEntitySprite.setVelocity(0,mEntityModel.getFallSpeed());
                                }

                            } else if (isDirectionChanged() && mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {
                                // Switching axis, e.g. running LEFT and then asking UP, halts with
                                // a snap told that the axis changed, then commits the new
                                // direction and restarts.
                                stopMoving(true);
                                setDirection();
                                startMove();
                            } else {
                                // Same-axis reversal, e.g. LEFT to RIGHT. If the new direction is
                                // open, he turns and restarts without stopping or snapping.
                                if (mEntityModel.getDirection()!= mDirection) {
                                    if (mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {
                                        setDirection();
                                        startMove();
                                    }
                                }
                            }
                        }
                        else
                         { // is not moving
                            // While standing, the move sound is silenced on every update.
                            mSoundController.stopOnMove();
                            // Losing ground while standing starts a fall directly, without the
                            // immediate landing check used on the moving path.
                            if (! mMapLocator.isOnHardSurface(mEntityModel)) { // is Falling
                                mEntityModel.setFalling(true);
                                correctHeroPositionWhileFalling();
                                setFallingDown();
                                mEntitySprite.setVelocity(0,mEntityModel.getFallSpeed());
                            } else if (! mStop && mMapLocator.isAbleToMoveToDirection(mEntityModel, mDirection)) {
                                if (isDirectionChanged()) {
                                    // An axis switch from standing snaps the hero first, so he is
                                    // aligned before running or climbing the other way.
                                    correctHeroPosition(true);
                                }
                                LogGame.debug("stopped  mStop =" + mStop);

                                setDirection();
                                startMove();
                            }else{
                                // Cannot or need not move: halt and snap on each update, then run
                                // the gun-down countdown.
                                stopMoving();
                                // The countdown runs only for a horizontal requested direction
                                // while not shooting. Once it reaches zero, setDirection
                                // re-applies the plain facing pose on this and every later such
                                // update.
                                if (mDirection==  Constants.Model.Direction.LEFT || mDirection ==  Constants.Model.Direction.RIGHT) {
                                    if(! mShoot ) {
                                        if (mShootCycle >0) {
                                            mShootCycle--;
                                        }
                                        else
                                        {
                                            setDirection();
                                        }
                                    }
                                }
                                else
                                if (mDirection ==  Constants.Model.Direction.LEFT || mDirection ==  Constants.Model.Direction.RIGHT) {
                                    if(! mShoot ) {
                                        if (mShootCycle >0) {
                                            mShootCycle--;
                                        }
                                        else
                                        {
                                            setDirection();
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
	}

	/**
	 * Any facing other than LEFT, including UP and DOWN, is set to RIGHT in the model, so the fall
	 * pose is always horizontal.
	 */
	private void setFallingDown() {
		if (mEntityModel.getDirection() ==  Constants.Model.Direction.LEFT) {
			mEntitySprite.fallDownLeft();
		} else {
			mEntityModel.setDirection(Constants.Model.Direction.RIGHT);
			mEntitySprite.fallDownRight();
		}

	}

	/**
	 * Landing plays the landing sound, halts, and snaps to the locator's post-fall position when
	 * one is given, then restores the standing pose. A facing of UP or DOWN gets no pose from the
	 * switch below.
	 */
	private void stopMovingAfterFalling() {
		mSoundController.playLanding();
		mEntityModel.setMoving(false);
		mEntitySprite.setVelocity(0,0);
		mEntitySprite.stopMoving(); // stop animation
        int[] position = mMapLocator.getSafePositionAfterFalling(mEntityModel);
		if (position !=  null) {
			LogGame.debugDynamic("Correction after falling hero x="+position[0]+"  ;y="+position[1]);
			mEntitySprite.setPosition(position[0], position[1]);
			mEntityModel.setX(position[0]);
			mEntityModel.setY(position[1]);
		}
		switch (mEntityModel.getDirection()){
			case Constants.Model.Direction.LEFT: // left
				mEntitySprite.setDirectionLeft();				
				break;
			case Constants.Model.Direction.RIGHT: // right
				mEntitySprite.setDirectionRight();
				break;
		}
	}

	/**
	 * Halts without stopping the move sound. The death paths call stopOnMove themselves right
	 * after it. The snap is computed as if the axis had not changed.
	 */
	public void stopMoving() {
		mEntityModel.setMoving(false);
		mEntitySprite.setVelocity(0,0);		
		mEntitySprite.stopMoving(); // stop animation
		correctHeroPosition(false);
	}

    /**
     * Used for an axis switch: it passes the flag to the snap and also silences the move sound.
     */
    private void stopMoving(boolean pIsDirectionChanged) {
		mEntityModel.setMoving(false);
		mEntitySprite.setVelocity(0,0);
		mEntitySprite.stopMoving();  // stop animation
        correctHeroPosition(pIsDirectionChanged);
		mSoundController.stopOnMove();
	}
	private void correctHeroPosition(boolean pDirectionChanged){
        // The safe position is computed for the requested mDirection, not the model's facing. A
        // null result leaves sprite and model where they are.
        int[] position = mMapLocator.getSafePosition(mEntityModel, mDirection, pDirectionChanged);
		if (position !=  null) {
			LogGame.debugDynamic("Correction hero x="+position[0]+"  ;y="+position[1]);
			mEntitySprite.setPosition(position[0], position[1]);
			mEntityModel.setX(position[0]);
			mEntityModel.setY(position[1]);
		}
	}
	private void correctHeroPositionWhileFalling(){
        // Sprite and model are moved together, so the next update's copy from the sprite keeps the
        // snapped position.
        int[] position = mMapLocator.getSafePositionWhileFalling(mEntityModel);
		if (position !=  null) {
			LogGame.debugDynamic("correctHeroPositionWhileFalling hero x="+position[0]+"  ;y="+position[1]);
			mEntitySprite.setPosition(position[0], position[1]);
			mEntityModel.setX(position[0]);
			mEntityModel.setY(position[1]);
		}		
		
	}
	/**
	 * Commits the requested direction to the model and shows its facing pose. It does not start
	 * movement or set velocity.
	 */
	private void setDirection() {
		mEntityModel.setDirection(mDirection);
		switch (mEntityModel.getDirection()){
			case Constants.Model.Direction.LEFT: // left
				mEntitySprite.setDirectionLeft();
				break;
			case Constants.Model.Direction.RIGHT: // right
				mEntitySprite.setDirectionRight();
				break;
			case Constants.Model.Direction.UP: // up
				mEntitySprite.setDirectionUp();
				break;
			case Constants.Model.Direction.DOWN: // down
				mEntitySprite.setDirectionDown();
				break;
		}		
	}

	/**
	 * Sets velocity from the model's speeds, with UP as negative y. E.g. a climb speed of 3 gives
	 * (0, -3) for UP and (0, 3) for DOWN, and a run speed of 5 gives (-5, 0) for LEFT.
	 */
	private void startMove() {
		mEntityModel.setMoving(true);
		mSoundController.playOnMove(mEntityModel.getDirection());
        switch (mEntityModel.getDirection()){
			case Constants.Model.Direction.LEFT: // left
				mEntitySprite.runLeft();
				mEntitySprite.setVelocity(-mEntityModel.getRunSpeed(), 0);
				break;
			case Constants.Model.Direction.RIGHT: // right
				mEntitySprite.runRight();
                mEntitySprite.setVelocity(mEntityModel.getRunSpeed(),0);
				break;
			case Constants.Model.Direction.UP: // up
				mEntitySprite.climbUp();
                mEntitySprite.setVelocity(0,-mEntityModel.getClimbSpeed());
				break;
			case Constants.Model.Direction.DOWN: // down
				mEntitySprite.climbDown();
                mEntitySprite.setVelocity(0,mEntityModel.getClimbSpeed());
				break;
		}
	}

	/**
	 * True only when the request crosses axes, e.g. UP to LEFT or RIGHT to DOWN. A reversal such
	 * as LEFT to RIGHT, or an unchanged direction, gives false.
	 */
	private boolean isDirectionChanged() {
		boolean result = false;
		if (mEntityModel.getDirection() !=  mDirection) {
			// switch between horizontal and vertical movement
			if ((mEntityModel.getDirection() ==  Constants.Model.Direction.UP && (mDirection ==  Constants.Model.Direction.LEFT || mDirection ==  Constants.Model.Direction.RIGHT)) ||
				(mEntityModel.getDirection() ==  Constants.Model.Direction.DOWN && (mDirection ==  Constants.Model.Direction.LEFT || mDirection ==  Constants.Model.Direction.RIGHT)) ||
				(mEntityModel.getDirection() ==  Constants.Model.Direction.LEFT && (mDirection ==  Constants.Model.Direction.UP || mDirection ==  Constants.Model.Direction.DOWN)) ||
				(mEntityModel.getDirection() ==  Constants.Model.Direction.RIGHT && (mDirection ==  Constants.Model.Direction.UP || mDirection ==  Constants.Model.Direction.DOWN))) {
				LogGame.debugDynamic("Direction changed from :"+mEntityModel.getDirection()+ " to :"+mDirection);
				result = true;
			}
		}
		return result;
	}
	/**
	 * Spike and brick deaths share this sound and animation. Guard deaths use killByGuard instead.
	 */
	private void killBySpike() {
		mSoundController.playDying();
		mEntitySprite.killBySpike();
	}
	private void killByGuard() {
		mSoundController.playKillShoot();
		mEntitySprite.killByGuard();
	}

}
