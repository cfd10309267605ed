/*
 * Exposes the guard's round-about state; NormalGuardAI returns its live instance.
 */
package com.dalvivan.roborunnerfree.world.interfaces;

import com.dalvivan.roborunnerfree.world.model.RoundAboutModel;

public interface INormalGuardAI {
	public RoundAboutModel getRoundAboud();
}
