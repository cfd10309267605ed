/*
 * Hero event callbacks for treasure pickup, death, finishing the level and opening an easy door,
 * plus a reset.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.HeroModel;

public interface IHeroEventHandler {
	public void heroPickedTreasure(HeroModel m);
	public void heroKilled(HeroModel m);
	public void heroFinishLevel(HeroModel m);
	public void heroOpenedEasyDoor(HeroModel m);
	public void reset();
}
