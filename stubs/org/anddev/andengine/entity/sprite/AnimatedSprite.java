/* Stand-in for the AndEngine (GLES1) engine class AnimatedSprite, for this project under Robolectric:
 * steps through tiles by frame durations (ms) on each update. It draws nothing.
 * loopCount: LOOP_CONTINUOUSLY (-1) loops forever, 0 plays once, n plays n more times after the first pass.
 * onAnimationEnd fires once, after the last pass; the last frame's tile stays shown. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUSLY = -1;

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private long mAnimationProgress;
	private int mLoopCount;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUSLY : 0, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for(int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		this.animate(pFrameDurations, frames, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		if(pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as the frames.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationDuration = 0;
		for(final long duration : pFrameDurations) {
			this.mAnimationDuration += duration * 1000000L;
		}
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFrames[0]);
	}

	/* Stops where it is; the listener is dropped without being called. */
	public void stopAnimation() {
		this.mAnimationRunning = false;
		this.mAnimationListener = null;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(!this.mAnimationRunning) {
			return;
		}
		this.mAnimationProgress += Math.round(pSecondsElapsed * 1e9);
		if(this.mAnimationDuration <= 0 || (this.mLoopCount != LOOP_CONTINUOUSLY && this.mAnimationProgress >= this.mAnimationDuration * (this.mLoopCount + 1))) {
			final IAnimationListener listener = this.mAnimationListener;
			this.mAnimationRunning = false;
			this.mAnimationListener = null;
			this.setCurrentTileIndex(this.mFrames[this.mFrames.length - 1]);
			if(listener != null) {
				listener.onAnimationEnd(this);
			}
			return;
		}
		long progress = this.mAnimationProgress % this.mAnimationDuration;
		int frame = 0;
		while(frame < this.mFrames.length - 1 && progress >= this.mFrameDurations[frame] * 1000000L) {
			progress -= this.mFrameDurations[frame] * 1000000L;
			frame++;
		}
		this.setCurrentTileIndex(this.mFrames[frame]);
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
