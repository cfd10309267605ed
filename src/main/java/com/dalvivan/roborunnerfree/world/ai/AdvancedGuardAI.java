package com.dalvivan.roborunnerfree.world.ai;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.GameException;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

/**
 * Chase logic that adds path searches (to ladders and to surfaces) on top of direct movement.
 * While path mode is on, process changes nothing.
 */
public class AdvancedGuardAI extends NormalGuardAI
{
   public AdvancedGuardAI (IGameWorld pGameWorld, GuardModel pGuardModel,
         SettingsManager pSettingsManager)
   {
      super (pGameWorld, pGuardModel, pSettingsManager);
   }

@Override
public void process() throws GameException
{
   if (mGuardModel.isPathModeOn() == false)
   {
      HeroModel heroModel = mGameWorld.getHero ();
      // mStop is cleared on every pass, so only this pass's checks can stop the guard.
      mStop = false;

      int xHero = heroModel.getX ();
      int xGuard = mGuardModel.getX ();

      int yHero = heroModel.getY ();
      int yGuard = mGuardModel.getY ();

      int deltaX = Math.abs (xHero - xGuard);
      int deltaY = Math.abs (yHero - yGuard);

      // Tolerance derived from the hero's width. A width of 32 gives 32/2-4 = 12 px. Within 12 px
      // on both axes the guard stops.
      int treashold = heroModel.getWidth ()/2 - 4;

      if ( deltaX<=treashold && deltaY<=treashold)
      {
         mStop = true;
         mFindPathToSurface = false;
      }
      else if (deltaX<=heroModel.getWidth ()&& deltaY<treashold)
      {
         // hero and guard are on the same line through 1 brick
         if (xHero>xGuard)
            mDirection = Constants.Model.Direction.RIGHT; // right
         // This branch runs when the guard is within one hero width horizontally and under the
         // tolerance vertically. It moves straight along the row with no path search. If xHero
         // equals xGuard, the previous direction is kept.
         if (xHero<xGuard)
            mDirection = Constants.Model.Direction.LEFT; // left
      }
      else
      {
         // This flag is set after a path to a ladder is found. On a later pass the guard then
         // looks for a surface in the direction the ladder path pointed (2 up, 3 down).
         if (mFindPathToSurface)
         {
            if (mFutureDirection == Constants.Model.Direction.UP) // up
            {
               LogGame.debugGuard ("findPathToSurface " + "normal guard mFindPathToSurface=up");
               // The third argument is true when searching upward and false when searching
               // downward.
               mRoundAboud.setRoundAboudPath (mGameLocator.findPathToSurface (
                     mGuardModel, heroModel, true, false));
            }
            else if (mFutureDirection == Constants.Model.Direction.DOWN) // down
            {
               LogGame.debugGuard ("findPathToSurface " + "normal guard mFindPathToSurface=down");
               
               mRoundAboud.setRoundAboudPath (mGameLocator.findPathToSurface (
                     mGuardModel, heroModel, false, false));
            }
            else
            {
               LogGame.debugGuard ("findPathToSurface " + "normal guard mFindPathToSurface=not defined");
               mRoundAboud.setRoundAboudPath (null);
            }
            
            // we found the path to the level in case hero and guard are on different levels
            if (mRoundAboud.getRoundAboudPath () != null)
            {
               LogGame.debugGuard ("findPathToSurface " + "normal guard mFindPathToSurface=true");
               // Path mode is turned on and the guard climbs rather than runs. The return keeps a
               // direct move from overriding the path on this pass.
               mGuardModel.setPathModeOn (true);
               mRoundAboud.setActive (true);
               mRoundAboud.setClimb (true);
               mRoundAboud.setRun (false);
               return;
            }
            else
            {
               mRoundAboud.setActive (false);
               mGuardModel.setPathModeOn (false);
               // The flag is cleared so a failed surface search is not repeated on every pass.
               mFindPathToSurface = false;
            }
         }// end mFindPathToSurface
         else
        	 LogGame.debugGuard ("findPathToSurface " + "normal guard mFindPathToSurface=false");
         // if the guard and the hero are on the same level
         if (deltaY<=treashold)
         { 
        	 LogGame.debugGuard("deltaY < treashold");
            // If they are joined by a horizontal corridor - just move towards the hero
            
            if (mGameLocator.isJointByHorizontalCorridor (mGuardModel, heroModel) == true)
            {
            	  if (xHero>xGuard)
                        mDirection = Constants.Model.Direction.RIGHT; // right
                     if (xHero<xGuard)
                        mDirection = Constants.Model.Direction.LEFT; // left
                     LogGame.debugGuard("deltaY < treashold 1"+mDirection);
                     return;
            	
            } // Between them is empty space - we have to find the path
            else
            {
               // By the way we need the path only if they are on the same
               // level: horizontal surface
               mRoundAboud.setRoundAboudPath (mGameLocator.findPathToSurface (
                     mGuardModel, heroModel, true, false));
                
                  if (mRoundAboud.getRoundAboudPath () != null)
                  {
                     // we found the path to the level
                     mGuardModel.setPathModeOn (true);
                     mRoundAboud.setActive (true);
                     mRoundAboud.setClimb (true);
                     mRoundAboud.setRun (false);
                     LogGame.debugGuard("deltaY < treashold 2 findPathToSurface");
                     return;
                  }
                  else
                  {
                	  LogGame.debugGuard("deltaY <  treashold 2.1 findPathToSurface ");
                     mRoundAboud.setActive (false);
                     mGuardModel.setPathModeOn (false);
                  
                    // don't start search for hidden ladder
                    // if we are not on a platform
                    if( mGameLocator.isOnHorizontalSurface (mGuardModel)==true)
                    {
                    	 LogGame.debugGuard("deltaY < treashold isOnHorizontalSurface 3" );
                        // we are on horizontal surface on the same level as hero
                        // but we can not get ho him and it seems that hero is inaccessible or there are no path
                        // so it make sense to search for hidden ladder on this horizontal surface
                        // we need the path only if they are on the same
                        // horizontal level
                        mRoundAboud.setRoundAboudPath (mGameLocator.findPathToLadder (mGuardModel,
                              heroModel, false, false, mSettingsManager));
                        if (mRoundAboud.getRoundAboudPath () != null)
                        {
                        	 LogGame.debugGuard("deltaY < treashold isOnHorizontalSurface getRoundAboudPath 4" );
                           // we found the path to the support
                           mGuardModel.setPathModeOn (true);
                           mRoundAboud.setActive (true);
                           mRoundAboud.setClimb (false);
                           mRoundAboud.setRun (true);
                           
                           // search for the path to the surface afterwards
                           mFindPathToSurface = true;
                           // The direction is taken from the new path so that the surface search
                           // on a later pass knows whether to look up or down.
                           mFutureDirection = getDirectionFromPath();
                         
                         return; 
                        }
                        else
                        {
                        	LogGame.debugGuard("deltaY < treashold isOnHorizontalSurface getRoundAboudPath 5" );
                           mFindPathToSurface = false;
                           mRoundAboud.setActive (false);
                           mGuardModel.setPathModeOn (false);
                        }
                    }
                  }
             
            }    // end else 
            
           
         }
         
           // end deltaY<=treashold
         if (deltaY > treashold )
         {
      	   // the hero and the guard are on different levels
      	   // We have to find the path to the ladder robot can reach
      	   // There are three cases
      	   // Hero is below
      	   // Hero is above
      	   // Hardest case - Hero is on the floor below and the guard is on the
      	   // floor above
      	   if (isOnLadder ())
      	   {
      		   
      		   LogGame.debugGuard ("deltaY > treashold ");
      		   // On a ladder, the guard moves vertically toward the hero if that is safe. If not,
      		   // it falls through to the horizontal step.
      		   mDirection = yHero>yGuard ? Constants.Model.Direction.DOWN : Constants.Model.Direction.UP; // down : up
      		   
      		  
	                    // The third argument is false here and true in the final fallback below.
	                    if (mGameLocator.isAbleToMoveToDirectionSafe (
	                  mGuardModel, mDirection, false) == true)
	            {
	            	 LogGame.debugGuard(" deltaY > treashold  point 3 ="+mDirection);
	               // We can move to this direction freely
	               // We don't look for path here
	            	
	               return;
	            }
      		   
      	   }// on ladder
          	   
      	   else if(mGameLocator.isOnHorizontalSurface (mGuardModel) == true)
      	   {
      		   // Off the ladder, standing on a surface: the search is for a ladder that leads to
      		   // the hero's level.
      		   LogGame.debugGuard(" deltaY > treashold  point 4 ="+mDirection);
      		   // For this case we need path to the ladder robot can reach
      		   mRoundAboud.setRoundAboudPath (mGameLocator.findPathToLadder (
      	            mGuardModel, heroModel, true, false, mSettingsManager));
      		   if (mRoundAboud.getRoundAboudPath () != null)
      		   {
      			   LogGame.debugGuard(" deltaY > treashold  point 5 ="+mDirection);
      			   // we found the path to the ladder
                    mGuardModel.setPathModeOn (true);
                    mRoundAboud.setActive (true);
                    mRoundAboud.setClimb (false);
                    mRoundAboud.setRun (true);
                  
                    return;
      		   }// found the path to the level
      		   else
      		   {
      			   mRoundAboud.setActive (false);
                   mGuardModel.setPathModeOn (false);
      		   }// didn't find the path to the level
      	   }// horizontal
      }// deltaY=yHero-yGuard>treashold
      
     
        // This step runs whenever no earlier branch returned, and it overwrites any direction
        // chosen above.
        if (deltaX>treashold) 
        {
           mDirection = xHero>xGuard ? Constants.Model.Direction.RIGHT : Constants.Model.Direction.LEFT; // right : left
           LogGame.debugGuard(" deltaX > treashold  point 6 ="+mDirection);
           // This move only if this direction is free else it doesn't make
           // sense to calculate the path
           if (mGameLocator.isAbleToMoveToDirection (mGuardModel,
                 mDirection)!=true)
           {
              // If the guardModel on the ladder we need another path if
              // hero is just below
              if (isOnLadder ())
              {
                 // the guard is on a ladder and hero is below, above or
                 // on the same level
                 // we have to go to horizontal surface because we can't
                 // move we need path up or down
                 mRoundAboud.setRoundAboudPath (mGameLocator.findPathToSurface (
                       mGuardModel, heroModel, false, true));
                 if (mRoundAboud.getRoundAboudPath () != null)
                 {
                	   LogGame.debugGuard(" deltaX > treashold  point 6.5 ="+mDirection);
                    mGuardModel.setPathModeOn (true);
                    mRoundAboud.setActive (true);
                    mRoundAboud.setClimb (true);
                    mRoundAboud.setRun (false);
                    return;
                 }
                 else
                 {
                    // didn't find the path to the surface
                    mRoundAboud.setActive (false);
                    mGuardModel.setPathModeOn (false);
                 }
              }
              else// not on ladder and can't move on the level
              {
            	  
            	  LogGame.debugGuard(" deltaX > treashold  point 7 ="+mDirection);
                 // here the guard is on the level but can't move
                 // the reason is that there is a wall ( built brick ) in
                 // the direction of the hero
                 // The main goal is to try to find path to ladder or
                 // ladder to the level because the move on the level is
                 // blocked
                 if (mGameLocator.isOnHorizontalSurface (mGuardModel) == true)
                 {
                    // we try to go to the ladder the robot can reach
                    mRoundAboud.setRoundAboudPath (mGameLocator.findPathToLadder (
                          mGuardModel, heroModel, false, false, mSettingsManager));
                     LogGame.debugGuard(" deltaX > treashold  point 8 ="+mDirection);
                    if (mRoundAboud.getRoundAboudPath () != null)
                    {
                    	 LogGame.debugGuard(" deltaX > treashold  point 11 ="+mDirection);
                       mGuardModel.setPathModeOn (true);
                       mRoundAboud.setActive (true);
                       mRoundAboud.setClimb (false);
                       mRoundAboud.setRun (true);
                       
                       // search for the path to the surface afterwards
                       mFindPathToSurface = true;
                       // As on the same-level branch, the surface search is queued for the pass
                       // after the ladder is reached.
                       mFutureDirection = getDirectionFromPath();
                     return;
                    }// path to level found
                    else
                    {
                       mFindPathToSurface = false;
                       LogGame.debugGuard ("findPathToLadder " + "deltaX > treashold normal guard NOT FOUND "+ mDirection);
                       mRoundAboud.setActive (false);
                       mGuardModel.setPathModeOn (false);
                    }// didn't find the path
                    
                 }// horizontal
              }// not on ladder
              
              LogGame.debugGuard("point 12 ="+mDirection);
             
              // it doesn't help to go in the original direction
              // we have to try to look for the direction robot can move
              // (or can't move safe, freeway)
              // to the hero direction or free
              // if original direction is so defined choose direction UP
              // or Down
              // try direction up or down
              if (mGameLocator.isAbleToMoveToDirection (mGuardModel,
                    mDirection) == false)
              {
                 if (yHero<yGuard)
                 {
                    mDirection = Constants.Model.Direction.UP; // up
                    
                    if (mGameLocator.isAbleToMoveToDirectionSafe (
                          mGuardModel, mDirection,true) == true) {
                    	
                    	return;
                    }
                       
                 }
                 if (yHero>yGuard)
                 {
                    mDirection = Constants.Model.Direction.DOWN; // down
                    if (mGameLocator.isAbleToMoveToDirectionSafe (
                          mGuardModel, mDirection,true) == true)
                       return;
                 }
                 if (xHero<xGuard)
                 {
                    mDirection = Constants.Model.Direction.LEFT; // left
                    if (mGameLocator.isAbleToMoveToDirectionSafe (
                          mGuardModel, mDirection,true) == true)
                       return;
                 }
                 if (xHero>xGuard)
                 {
                    mDirection = Constants.Model.Direction.RIGHT; // right
                    if (mGameLocator.isAbleToMoveToDirectionSafe (
                          mGuardModel, mDirection,true) == true)
                       return;
                 }
                 LogGame.debugGuard("point 13 ="+mDirection);
                 // No safe move was found. mDirection keeps the last direction tried.
                 mStop = true;
              }
           }
         }
        else
        {
           // It is strict vertical position and level is the same
           LogGame.debugGuard(" deltaX > treashold  point 10 ="+mDirection);
           // Within the horizontal tolerance the guard moves vertically. Equal y picks down.
           if (yHero<yGuard)
              mDirection = Constants.Model.Direction.UP; // up
           else if (yHero>=yGuard)
              mDirection = Constants.Model.Direction.DOWN; // down
           else
              mStop = true;
        }// deltaX=|xHero-xGuard|>treashold
      }
        
   }// path mode is off
}// function
   
  
}
