/* Stand-in for the AndEngine (GLES1) engine interface IShape, for this project under Robolectric. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IShape extends IEntity, Scene.ITouchArea {
	float getWidth();

	float getHeight();
}
