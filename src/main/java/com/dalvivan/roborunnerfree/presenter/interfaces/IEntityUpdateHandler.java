/*
 * Callback with an update hook taking elapsed seconds, plus notifications when respawn and dying
 * end.
 */
package com.dalvivan.roborunnerfree.presenter.interfaces;

public interface IEntityUpdateHandler {
        void onManagedUpdate(final float pSecondsElapsed);
        void onRespawnEnd();
        void onDyingEnd();
    }
