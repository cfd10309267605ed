/*
 * Sets one shared gradient drawable as the background of any view passed in. It loads the drawable
 * the first time and reuses it for every later call.
 */
package com.dalvivan.roborunnerfree.ui.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalvivan.roborunnerfree.R;

public class DrawableHelper {

	// ===========================================================
	// Fields
	// ===========================================================
	private static Drawable background1 = null;

	// ===========================================================
	// Methods
	// ===========================================================
	public static void setBackground(Context pContext, 
			View pView) {
		// The drawable is cached in a static field, so later calls reuse it even when a different
		// context is passed, and every view gets the same Drawable instance.
		if (background1 == null) {
			background1 = pContext.getResources()
					.getDrawable(
							R.drawable.gradient_background1);
		}
		pView.setBackgroundDrawable(background1);
	}

}
