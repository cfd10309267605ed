/* Stand-in for the AndEngine (GLES1) engine interface ITouchController, for this project under Robolectric:
 * the stand-in's render view feeds touches to the engine itself, so a controller only gets stored. */
package org.anddev.andengine.input.touch.controller;

public interface ITouchController {
}
