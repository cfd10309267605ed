/*
 * Declares a class with no fields or methods.
 */
package com.dalvivan.roborunnerfree.ui.sprite;

public class SpriteHelper {

}
