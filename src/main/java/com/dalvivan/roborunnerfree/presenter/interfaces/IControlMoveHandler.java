/*
 * Callback interface that receives an x, y float pair when a control moves.
 */
package com.dalvivan.roborunnerfree.presenter.interfaces;

public interface IControlMoveHandler {
void controlMoved(float pX, float pY);
}
