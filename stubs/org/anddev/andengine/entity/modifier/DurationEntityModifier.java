/* Stand-in for the AndEngine (GLES1) engine's duration modifiers, for this project under Robolectric: runs
 * for a duration, hands the eased progress to the subclass, and tells the listener when it starts and ends. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier implements IEntityModifier {
	/* Absorbs float rounding, so 25 steps of 0.02 s finish a 0.5 s modifier. */
	private static final float EPSILON = 1e-4f;

	private final float mDuration;
	private final IEntityModifierListener mModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration, final IEntityModifierListener pModifierListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mModifierListener = pModifierListener;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.mFinished) {
			return;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pEntity);
			if(this.mModifierListener != null) {
				this.mModifierListener.onModifierStarted(this, pEntity);
			}
		}
		this.mSecondsElapsed += pSecondsElapsed;
		if(this.mSecondsElapsed >= this.mDuration - EPSILON) {
			this.mSecondsElapsed = this.mDuration;
		}
		final boolean finished = this.mSecondsElapsed >= this.mDuration;
		this.onSetValue(pEntity, finished ? 1 : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if(finished) {
			this.mFinished = true;
			this.onModifierFinished(pEntity);
			if(this.mModifierListener != null) {
				this.mModifierListener.onModifierFinished(this, pEntity);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	protected void onModifierStarted(final IEntity pEntity) {
	}

	/* pPercentage is the eased progress: 0 at the start, 1 at the end. */
	protected abstract void onSetValue(IEntity pEntity, float pPercentage);

	protected void onModifierFinished(final IEntity pEntity) {
	}
}
