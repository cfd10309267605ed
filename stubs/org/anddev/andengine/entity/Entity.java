/* Stand-in for the AndEngine (GLES1) engine class Entity, for this project under Robolectric: a node of
 * the entity tree with position, alpha, scale, z-index, children, update handlers and modifiers.
 * It draws nothing. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pA, final IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};

	protected float mX;
	protected float mY;
	private float mAlpha = 1;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	/**
	 * Only the current position is kept; AndEngine's Entity also records these values as the
	 * initial position that its reset restores, while reset in this stub does nothing.
	 */
	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		this.mParent = pParent;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if(pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		pEntity.setParent(this);
		this.mChildren.add(pEntity);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if(removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	public void detachChildren() {
		for(final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/* Stable sort by z-index. */
	public void sortChildren() {
		Collections.sort(this.mChildren, Z_INDEX_COMPARATOR);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/* The local point, scaled around the scale center and moved by the position, then through the parents. */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		// No rotation enters this conversion in the stub, unlike AndEngine, whose transformation
		// also rotates around the rotation center; here only scale and position count.
		final float x = this.mX + this.mScaleCenterX + (pX - this.mScaleCenterX) * this.mScaleX;
		final float y = this.mY + this.mScaleCenterY + (pY - this.mScaleCenterY) * this.mScaleY;
		return (this.mParent == null) ? new float[] {x, y} : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parentLocal = (this.mParent == null) ? new float[] {pX, pY} : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		return new float[] {
				this.mScaleCenterX + (parentLocal[0] - this.mX - this.mScaleCenterX) / this.mScaleX,
				this.mScaleCenterY + (parentLocal[1] - this.mY - this.mScaleCenterY) / this.mScaleY};
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(0, 0);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/* Update handlers, then modifiers (finished ones are removed), then children. A handler or modifier
	 * removed by an earlier one in the same update is skipped. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(!this.mUpdateHandlers.isEmpty()) {
			for(final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
				if(this.mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if(!this.mEntityModifiers.isEmpty()) {
			for(final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
				if(this.mEntityModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if(modifier.isFinished()) {
						this.mEntityModifiers.remove(modifier);
					}
				}
			}
		}
		for(int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/* The only caller, the in-game menu, detaches the children and clears the child scene right after. */
	public void reset() {
	}
}
