/* Stand-in for the AndEngine (GLES1) engine class Sound, for this project under Robolectric: state only, no audio. */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound() {
	}
}
