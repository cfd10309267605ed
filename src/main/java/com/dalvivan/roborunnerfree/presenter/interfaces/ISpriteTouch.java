package com.dalvivan.roborunnerfree.presenter.interfaces;

/**
 * Callback run when the implementing sprite is touched.
 */
public interface ISpriteTouch {
	public void onSpriteTouch();
}
