/* Stand-in for the AndEngine (GLES1) engine class BaseAudioEntity, for this project under Robolectric: keeps
 * the play and volume state of a sound or music. No audio is played. */
package org.anddev.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/* Nothing plays, so looping changes nothing. */
	public void setLooping(final boolean pLooping) {
	}
}
