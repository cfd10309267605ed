/* Stand-in for the AndEngine (GLES1) engine class PathModifier, for this project under Robolectric: moves
 * the entity along the path's waypoints. The ease function runs over the whole duration and the eased
 * progress is a share of the path length, so each segment takes time in proportion to its length.
 * Segment i (from waypoint i to i + 1) gets onPathWaypointStarted(i) and onPathWaypointFinished(i);
 * onPathStarted and onPathFinished come once each. */
package org.anddev.andengine.entity.modifier;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends DurationEntityModifier {
	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private int mCurrentSegment = -1;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener, pEaseFunction);
		this.mPath = pPath;
		this.mPathModifierListener = pPathModifierListener;
	}

	@Override
	protected void onModifierStarted(final IEntity pEntity) {
		if(this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathStarted(this, pEntity);
		}
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		final int segmentCount = this.mPath.mXs.size() - 1;
		// With fewer than two waypoints, this stub moves the entity to the single point or does
		// nothing, whereas AndEngine's PathModifier rejects such a path with an
		// IllegalArgumentException in its constructor.
		if(segmentCount < 1) {
			if(segmentCount == 0) {
				pEntity.setPosition(this.mPath.mXs.get(0), this.mPath.mYs.get(0));
			}
			return;
		}
		final float distance = pPercentage * this.mPath.getLength();
		int segment = 0;
		float segmentStart = 0;
		while(segment < segmentCount - 1 && segmentStart + this.mPath.getSegmentLength(segment) <= distance) {
			segmentStart += this.mPath.getSegmentLength(segment);
			segment++;
		}
		while(this.mCurrentSegment < segment) {
			if(this.mCurrentSegment >= 0 && this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mCurrentSegment);
			}
			this.mCurrentSegment++;
			if(this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, this.mCurrentSegment);
			}
		}
		final float segmentLength = this.mPath.getSegmentLength(segment);
		final float t = (segmentLength <= 0) ? 1 : Math.min(1, (distance - segmentStart) / segmentLength);
		final float x0 = this.mPath.mXs.get(segment);
		final float y0 = this.mPath.mYs.get(segment);
		pEntity.setPosition(x0 + (this.mPath.mXs.get(segment + 1) - x0) * t, y0 + (this.mPath.mYs.get(segment + 1) - y0) * t);
	}

	@Override
	protected void onModifierFinished(final IEntity pEntity) {
		if(this.mPathModifierListener != null) {
			if(this.mCurrentSegment >= 0) {
				this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mCurrentSegment);
			}
			this.mPathModifierListener.onPathFinished(this, pEntity);
		}
	}

	public static class Path {
		private final ArrayList<Float> mXs;
		private final ArrayList<Float> mYs;

		/**
		 * Here pCapacity is only an initial size, so any number of waypoints can be added;
		 * AndEngine's Path holds exactly that many points in fixed arrays.
		 */
		public Path(final int pCapacity) {
			this.mXs = new ArrayList<Float>(pCapacity);
			this.mYs = new ArrayList<Float>(pCapacity);
		}

		public Path to(final float pX, final float pY) {
			this.mXs.add(pX);
			this.mYs.add(pY);
			return this;
		}

		public float getLength() {
			float length = 0;
			for(int i = 0; i < this.mXs.size() - 1; i++) {
				length += this.getSegmentLength(i);
			}
			return length;
		}

		private float getSegmentLength(final int pSegment) {
			final float dx = this.mXs.get(pSegment + 1) - this.mXs.get(pSegment);
			final float dy = this.mYs.get(pSegment + 1) - this.mYs.get(pSegment);
			return (float) Math.sqrt(dx * dx + dy * dy);
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
