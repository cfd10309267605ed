/*
 * Chooses a direction each time process is called to move a guard toward the hero, or tells it to
 * stop when they overlap or its path is blocked. The result is read back through getDirection and
 * isStop. process compares hero and guard positions against a threshold of half the hero's width
 * minus 3, and asks GameLocator whether a move is possible. Switching between horizontal and
 * vertical movement sets a skip counter. While that counter is above zero, the following calls
 * return early and leave the last direction and stop flag unchanged.
 */
package com.dalvivan.roborunnerfree.world.ai;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.GameLocator;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardAI;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

public class BasicGuardAI implements IGuardAI
{
   protected IGameWorld mGameWorld;
   protected GuardModel mGuardModel;
   /**
    * The last direction chosen by process, as a Constants.Model.Direction value.
    */
   protected int mDirection;
   protected boolean mStop = false;
   /**
    * How many upcoming process calls to skip; set by isDirectionChanged.
    */
   private int mSkip = 0;
   protected GameLocator mGameLocator;

   public BasicGuardAI (IGameWorld pGameWorld, GuardModel pGuardModel)
   {
      mGameWorld = pGameWorld;
      mGuardModel = pGuardModel;
      mGameLocator = new GameLocator (mGameWorld);
      
   }
   
   public int getDirection()
   {
      return mDirection;
   }
   
   public boolean isStop()
   {
      return mStop;
   }
   
   public void process() throws GameException
   {
      // During a skip, mStop and mDirection keep their previous values.
      if (mSkip>0)
      {
         mSkip--;
         LogGame.debugGuard ("mSkipStep =true");
         return;
      }
      
      HeroModel heroModel = mGameWorld.getHero();
      mStop = false;
      
      int xHero = heroModel.getX();
      int xGuard = mGuardModel.getX();
      
      int yHero = heroModel.getY();
      int yGuard = mGuardModel.getY();
      
      int deltaX = Math.abs (xHero-xGuard);
      int deltaY = Math.abs (yHero-yGuard);
      
      // Example: a hero 32 wide gives 32/2 - 3 = 13, so positions within 13 pixels on an axis
      // count as aligned. The same value serves both axes.
      int treasholdX = heroModel.getWidth ()/2 - 3;
      int treasholdY = heroModel.getWidth ()/2 - 3;
      
      // Horizontally aligned: stop if the two are also vertically close; otherwise climb up or
      // down toward the hero, or stop if that way is blocked.
      if (deltaX<=treasholdX)
      {
         if (deltaY<=treasholdY)
            mStop = true;
         else
         {
            mDirection = yHero<=yGuard ? Constants.Model.Direction.UP : Constants.Model.Direction.DOWN; // up : down
            if (mGameLocator.isAbleToMoveToDirection(mGuardModel, mDirection)==false)
            {
               mStop = true;
            }
            else
            {
            	isDirectionChanged ();
            }
         }
      }
      else
      {
         if (xHero>xGuard && deltaX>treasholdX)
         {
            mDirection = Constants.Model.Direction.RIGHT; // right
         }
         else if (xHero<xGuard && deltaX>treasholdX)
         {
            mDirection = Constants.Model.Direction.LEFT; // left
         }
         else if (yHero>yGuard && deltaY>treasholdY)
         {
            mDirection = Constants.Model.Direction.DOWN; // down
         }
         else if (yHero<yGuard && deltaY>treasholdY)
         {
            mDirection = Constants.Model.Direction.UP; // up
         }
         
         // When the chosen direction is blocked, fall back to vertical movement toward the hero.
         // If both are at the same Y, stop, and mDirection keeps the blocked value.
         if (mGameLocator.isAbleToMoveToDirection(mGuardModel, mDirection)==false)
         {
            if (yHero < yGuard)
            {
               mDirection = Constants.Model.Direction.UP; // up
            }
            else if (yHero > yGuard)
            {
               mDirection = Constants.Model.Direction.DOWN; // down
            }
            else
            {
               mStop = true;
            }
         }
         else
         {
        	 isDirectionChanged ();
         }
      }
      
   }

// Switching between horizontal and vertical movement pauses the guard for 16 steps
private boolean isDirectionChanged ()
{
	boolean directionChanged=false;
	// Cleared first, so a reversal on the same axis, such as LEFT to RIGHT, leaves no pending
	// skip.
	mSkip = 0;
      if (mGuardModel.getDirection()!= mDirection && ((mGuardModel.getDirection()==Constants.Model.Direction.UP && (mDirection==Constants.Model.Direction.LEFT || mDirection==Constants.Model.Direction.RIGHT))) 
            || (mGuardModel.getDirection()==Constants.Model.Direction.DOWN && (mDirection==Constants.Model.Direction.LEFT || mDirection==Constants.Model.Direction.RIGHT))
            || (mGuardModel.getDirection()==Constants.Model.Direction.LEFT && (mDirection==Constants.Model.Direction.UP || mDirection==Constants.Model.Direction.DOWN))
            || (mGuardModel.getDirection()==Constants.Model.Direction.RIGHT && (mDirection==Constants.Model.Direction.UP || mDirection==Constants.Model.Direction.DOWN))
            
            ) {
         mSkip = 16;
         directionChanged=true;		
      }
      return directionChanged;
}// function
}
