/* Stand-in for the AndEngine (GLES1) engine class FadeOutModifier, for this project under Robolectric: alpha 1 to 0. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class FadeOutModifier extends DurationEntityModifier {
	public FadeOutModifier(final float pDuration, final IEntityModifierListener pModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setAlpha(1 - pPercentage);
	}
}
