/*
 * Queries on where dynamic objects and bullets stand in the game world: surface contact,
 * collisions with guards or bullets, allowed moves, collision status and safe positions. The
 * safe-position methods return int arrays whose layout is set by the implementing class.
 */
package com.dalvivan.roborunnerfree.presenter.interfaces;

import com.dalvivan.roborunnerfree.world.model.BulletModel;
import com.dalvivan.roborunnerfree.world.model.DynamicGameObjectModel;
import com.dalvivan.roborunnerfree.world.model.StaticGameObjectModel;

public interface IGameLocator {
	boolean isOnHardSurface(DynamicGameObjectModel pObject);

	int[] getSafePositionAfterFalling(DynamicGameObjectModel pObject);

	int[] getSafePositionWhileFalling(DynamicGameObjectModel pObject);

	boolean isCollidedWithGuard(DynamicGameObjectModel pObject);

	boolean isAbleToMoveToDirection(DynamicGameObjectModel pObject, int pDirection);

	int getCollisionStatus(DynamicGameObjectModel pObject);

	int[] getSafePosition(DynamicGameObjectModel pObject, int pDirection, boolean pDirectionChanged);

	boolean isBulletCollided(BulletModel pBullet);

	boolean isTheSamePosition(DynamicGameObjectModel pObject, StaticGameObjectModel pStaticModel);
}
