/* Stand-in for the AndEngine (GLES1) engine class SoundManager, for this project under Robolectric: the project only passes it along. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
