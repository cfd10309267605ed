/* Stand-in for the AndEngine (GLES1) engine class MusicManager, for this project under Robolectric: the project only passes it along. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
