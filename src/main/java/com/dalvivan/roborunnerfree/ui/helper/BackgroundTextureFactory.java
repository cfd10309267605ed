/*
 * Loads the background image for a level group into a texture atlas. The asset folder and atlas
 * size depend on whether the display counts as HD. The getters return the atlas and region from
 * the most recent load and are null before any load.
 */
package com.dalvivan.roborunnerfree.ui.helper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BackgroundTextureFactory {
	private BitmapTextureAtlas mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;

	public TextureRegion getBackgroundTextureRegion() {
		return mBackgroundTextureRegion;
	}

	public BitmapTextureAtlas getBackgroundTexture() {
		return mBackgroundTexture;
	}

	public void loadTextures(Engine pEngine,
			BaseGameActivity pBaseGameActivity, int pGroup, int pLevel, DisplayHelper pDisplayHelper) {
		// HD screens read from gfx/64/ into a 2048x1024 atlas, and others read from gfx/32/ into a
		// 1024x512 atlas.
		if (pDisplayHelper.isScreenHD())  {
			loadTextures64(pEngine, pBaseGameActivity, pGroup, pLevel);
		}
		else {
			loadTextures32(pEngine, pBaseGameActivity, pGroup, pLevel);
		}
	}
	
	private void loadTextures32(Engine pEngine,
			BaseGameActivity pBaseGameActivity, int pGroup, int pLevel) {

		// The asset base path is static in the region factory, so it also applies to later
		// createFromAsset calls elsewhere until changed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/32/");

		// BACKGROUND
		mBackgroundTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.NEAREST);

		// The file name comes from the group, for example group 3 gives background3.png. It is
		// placed at the atlas origin, so the image must fit within the atlas size.
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBackgroundTexture, pBaseGameActivity,
						"background" + pGroup + ".png", 0, 0);

		// Each call builds a new atlas, replaces both fields and hands the atlas to the engine's
		// texture manager.
		pEngine.getTextureManager().loadTextures(mBackgroundTexture);
	}

	private void loadTextures64(Engine pEngine,
			BaseGameActivity pBaseGameActivity, int pGroup, int pLevel) {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/64/");

		// BACKGROUND
		mBackgroundTexture = new BitmapTextureAtlas(2048, 1024,
				TextureOptions.NEAREST);

		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBackgroundTexture, pBaseGameActivity,
						"background" + pGroup + ".png", 0, 0);

		pEngine.getTextureManager().loadTextures(mBackgroundTexture);
	}

}
