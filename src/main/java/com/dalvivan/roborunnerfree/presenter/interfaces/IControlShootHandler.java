/*
 * Callback interface that receives an x, y float pair when a control shoots.
 */
package com.dalvivan.roborunnerfree.presenter.interfaces;

public interface IControlShootHandler {
void controlShoot(float pX, float pY);
}
