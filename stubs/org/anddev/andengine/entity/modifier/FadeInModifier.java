/* Stand-in for the AndEngine (GLES1) engine class FadeInModifier, for this project under Robolectric: alpha 0 to 1. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class FadeInModifier extends DurationEntityModifier {
	public FadeInModifier(final float pDuration, final IEntityModifierListener pModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setAlpha(pPercentage);
	}
}
