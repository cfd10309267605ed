/*
 * Respawns a killed guard: it moves back to its starting coordinates and is marked alive, with all
 * three updates made under this handler's lock.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.world.interfaces.IGuardEventHandler;
import com.dalvivan.roborunnerfree.world.model.GuardModel;

public class GuardEvents implements IGuardEventHandler {

    @Override
    public synchronized void guardKilled(GuardModel pGuard) {
        pGuard.setX(pGuard.getInitialX());
        pGuard.setY(pGuard.getInitialY());
        pGuard.setAlive(true);
    }
}
