/*
 * Loads the game's sound effects once from the mfx/ asset folder and plays, loops, pauses or stops
 * them when game code asks. The volume passed at construction decides everything: at zero or below
 * no sound is created, and every other method checks mVolume > 0 before touching a sound, so the
 * unset fields are not reached. The three step sounds loop, so playOnMove and stopOnMove work as a
 * pair. mIsPlaying keeps a running loop from being restarted on each movement call.
 */
package com.dalvivan.roborunnerfree.presenter.component;

import android.content.Context;

import com.dalvivan.roborunnerfree.utility.Constants;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.util.Debug;

public class SoundController {

	private Sound mBoxOpen, mDoorOpen, mExplode, mShoot, mStepLadder,
			mStepBridge, mStepBrick, mDying, mBeepMessage, mLanding,
			mKillShoot, mTeleport;

	/**
	 * Volume as the caller gave it; later methods test it to know whether the sounds were loaded.
	 */
	private float mVolume;
	private float mRealVolume = 0;
	/**
	 * Latch set while a step loop runs so repeated move calls don't restart it; only stopOnMove
	 * clears it.
	 */
	private boolean mIsPlaying = false;

	public SoundController(SoundManager pSoundManager, Context pContext,
			float pVolume) {
		mVolume = pVolume;
		// Scales to the engine's per-sound volume, e.g. 50 becomes 0.5 and 100 becomes 1.0.
		mRealVolume = mVolume / 100;
		if (pVolume > 0) {
			try {
				// The asset names below are relative to this base path.
				SoundFactory.setAssetBasePath("mfx/");
				mBoxOpen = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "boxopen.ogg");
				mBoxOpen.setVolume(mRealVolume);
				mDoorOpen = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "door_open.ogg");
				mDoorOpen.setVolume(mRealVolume);
				mExplode = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "explode.ogg");
				mExplode.setVolume(mRealVolume);
				mShoot = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "shoot.ogg");
				mShoot.setVolume(mRealVolume);
				mStepLadder = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "steps_stairs.ogg");
				mStepLadder.setVolume(mRealVolume);
				mStepBridge = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "steps_chain.ogg");
				mStepBridge.setVolume(mRealVolume);
				mStepBrick = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "steps_platform.ogg");
				mStepBrick.setVolume(mRealVolume);
				mDying = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "cogs.ogg");
				mDying.setVolume(mRealVolume);
				mBeepMessage = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "beep_message.ogg");
				mBeepMessage.setVolume(mRealVolume);
				mLanding = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "landing.ogg");
				mLanding.setVolume(mRealVolume);
				mKillShoot = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "kill_shoot.ogg");
				mKillShoot.setVolume(mRealVolume);
				mTeleport = SoundFactory.createSoundFromAsset(pSoundManager,
						pContext, "teleport.ogg");
				mTeleport.setVolume(mRealVolume);

				// set looped
				mStepLadder.setLooping(true);
				mStepBridge.setLooping(true);
				mStepBrick.setLooping(true);
			} catch (final IOException e) {
				// A failed load is only logged, so construction does not throw for a missing or
				// unreadable asset.
				Debug.e("Sound Error", e);
			} catch (final Exception e) {
				Debug.e("Sound Error", e);
			}
		}
	}

	public void pause() {
		if (mVolume > 0) {
			mBoxOpen.pause();
			mDoorOpen.pause();
			mDying.pause();
			mExplode.pause();
			mShoot.pause();
			mStepBrick.pause();
			mStepBridge.pause();
			mStepLadder.pause();
		}
	}

	public void playBoxOpen() {
		if (mVolume > 0) {
			mBoxOpen.play();
		}
	}

	public void playDoorOpen() {
		if (mVolume > 0) {
			mDoorOpen.play();
		}
	}

	public void playDying() {
		if (mVolume > 0) {
			mDying.play();
		}
	}

	public void playExplode() {
		if (mVolume > 0) {
			mExplode.play();
		}
	}

	public void playShoot() {
		if (mVolume > 0) {
			mShoot.play();
		}
	}

	public void playBeepMessage() {
		if (mVolume > 0) {
			mBeepMessage.play();
		}
	}

	public void stopBeepMessage() {
		if (mVolume > 0) {
			mBeepMessage.stop();
		}
	}

	public void playLanding() {
		if (mVolume > 0) {
			mLanding.play();
		}
	}

	public void playKillShoot() {
		if (mVolume > 0) {
			mKillShoot.play();
		}
	}

	public void playTeleport() {
		if (mVolume > 0) {
			mTeleport.play();
		}
	}

	public void unload() {
		// Stops the looping step sounds, which keep playing until stopped.
		if (mVolume > 0) {
			mStepBrick.stop();
			mStepBridge.stop();
			mStepLadder.stop();
		}
	}

	public void playOnMove(int pDirection) {
		// Returns at once while a loop is already running, so repeated calls keep a single loop
		// going.
		if (mVolume > 0 && !mIsPlaying) {
			mIsPlaying = true;
			// Any direction other than LEFT or RIGHT plays the ladder loop; LEFT and RIGHT play
			// the brick loop.
			if (pDirection != Constants.Model.Direction.LEFT && pDirection != Constants.Model.Direction.RIGHT) {
				mStepLadder.play();
			} else {
				mStepBrick.play();
			}
		}
	}

	public void stopOnMove() {
		if (mVolume > 0) {
			mStepBrick.stop();
			mStepBridge.stop();
			mStepLadder.stop();
		}
		// Cleared outside the volume check so the latch is reset even when sound is off.
		mIsPlaying = false;
	}
}
