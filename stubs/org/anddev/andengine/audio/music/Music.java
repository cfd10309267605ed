/* Stand-in for the AndEngine (GLES1) engine class Music, for this project under Robolectric: state only, no audio. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	Music() {
	}
}
