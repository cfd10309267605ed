/*
 * Applies a bullet explosion to whatever sits at the bullet's impact point. If that object is a
 * brick, the brick is moved one damage state further, its damage side and time are recorded, and
 * the brick handler is notified; otherwise the call reports the event as not handled.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IWorldEventHandler;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.BulletModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;

public class WorldEvents implements IWorldEventHandler{

	private IGameWorld mGameWorld;
	private IBrickHandler mBrickHandler;
	
	public WorldEvents (IGameWorld pGameWorld, IBrickHandler pBrickHandler){
		mGameWorld= pGameWorld;
		mBrickHandler = pBrickHandler;
		
	}
	
	/**
	 * Synchronized, so overlapping calls on one instance update a brick one at a time.
	 */
	@Override
	public synchronized boolean bulletExploded(BulletModel pBulletModel) {
		boolean handled = true;
		
		int x = pBulletModel.getX();
		// bullet flying right: take its right edge
		if (pBulletModel.getDirection()==Constants.Model.Direction.RIGHT){
			// Example: a bullet at x=100 with width 16 flying right tests x=115, the last pixel of
			// its leading edge. Bullets flying any other way keep their left X.
			x= x+pBulletModel.getWidth()-1;
		}
		
		// Samples the vertical middle of the bullet, so the hit lands inside the row the bullet
		// travels along.
		int y = pBulletModel.getY()+ Constants.UILayer.BULLET_HEIGHT()/2;
		
		GameObjectModel gameObject = mGameWorld.getObject(x, y);
		//it should be brick
		if (gameObject.getType()==Constants.Model.Type.BRICK){
			BrickModel brick = (BrickModel) gameObject;
			int brickState = brick.getState();
			brick.descrementBulletCount();
			// The state rises by one per hit and stops at DESTROYED. The bullet count is still
			// decremented and the handler is still notified after the brick reaches that state.
			if (brickState<Constants.Model.BrickState.DESTROYED){
				brickState++;
				brick.setState(brickState);
				brick.setStateChanged(System.currentTimeMillis());
			}
			
			brick.setDamageSide(pBulletModel.getDirection());
			mBrickHandler.brickStateChanged(brick);
			
		}else {
			LogGame.debug("Not a brick explosion "+ gameObject.getType());
			handled = false;
		}
		
		return handled;
	}

	
	
	
}
