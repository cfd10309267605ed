/*
 * Declares a class with no fields or methods, so it carries no state.
 */
package com.dalvivan.roborunnerfree.ui.control;

public class ScreenHelper {
}
