/*
 * Builds and keeps the gameplay sprite textures in one shared instance. loadTextures picks a low-
 * or high-resolution asset set based on the display helper. It then cuts tiled and single regions
 * from bitmap atlases and hands every atlas to the engine's texture manager in one call. The
 * getters only return fields set by the last load, so they yield null until loadTextures has run
 * once, and each later load replaces the fields it assigns. The control-scheme flag decides which
 * movement art is loaded and whether the knob region is set at all.
 */
package com.dalvivan.roborunnerfree.ui.helper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameplayTextureFactory {
	/**
	 * Created lazily by getInstance and never reset in this class.
	 */
	private static GameplayTextureFactory mInstance;

	private BitmapTextureAtlas mHeroTexture;
	private TiledTextureRegion mHeroTextureRegion;
	private BitmapTextureAtlas mGuardTexture1;
	private TiledTextureRegion mGuardTextureRegion1;
	private BitmapTextureAtlas mGuardTexture2;
	private TiledTextureRegion mGuardTextureRegion2;
	private BitmapTextureAtlas mGuardTexture3;
	private TiledTextureRegion mGuardTextureRegion3;
	private BitmapTextureAtlas mBulltetTexture;
	private TiledTextureRegion mBulletTextureRegion;
	/**
	 * The two font atlases get no region in this class; they are loaded empty and exposed through
	 * getFontTexture1 and getFontTexture2.
	 */
	private BitmapTextureAtlas mFontTexture1;
	private BitmapTextureAtlas mFontTexture2;

	private BitmapTextureAtlas mMenuControlTexture;
	private TiledTextureRegion mMenuControlTextureRegion;

	private BitmapTextureAtlas mMoveControlTexture;
	private TiledTextureRegion mMoveControlTextureRegion;
	/**
	 * Cut from the same atlas as the move base, to its right. Only the analogue branch of a load
	 * assigns it, so in digital mode it keeps its previous value or stays null.
	 */
	private TiledTextureRegion mMoveKnobTextureRegion;

	private BitmapTextureAtlas mShootControlTexture;
	private TiledTextureRegion mShootControlTextureRegion;

	private BitmapTextureAtlas mMenuTexture;
	private TextureRegion mMenuContinueTextureRegion;
	private TextureRegion mMenuRestartTextureRegion;
	private TextureRegion mMenuNextLevelTextureRegion;
	private TextureRegion mMenuQuitTextureRegion;
	
	private BitmapTextureAtlas mMenuBackgroundTexture;
	private TextureRegion mMenuBackgroundTextureRegion;
	
	private BitmapTextureAtlas mScoreTexture;
	private TiledTextureRegion mScoreTextureRegion;
	
	private GameplayTextureFactory() {}

	/**
	 * Returns the single shared factory, creating it on the first call.
	 */
	public static GameplayTextureFactory getInstance() {
		if (mInstance == null) {
			mInstance = new GameplayTextureFactory();
		}
		return mInstance;
	}

	public static void unload() {
	}

	public TextureRegion getMenuBackgroundTextureRegion() {
		return mMenuBackgroundTextureRegion;
	}

	public TiledTextureRegion getHeroTextureRegion() {
		return mHeroTextureRegion;
	}
	
	public TiledTextureRegion getGuardTextureRegion1() {
		return mGuardTextureRegion1;
	}
	
	public TiledTextureRegion getGuardTextureRegion2() {
		return mGuardTextureRegion2;
	}
	
	public TiledTextureRegion getGuardTextureRegion3() {
		return mGuardTextureRegion3;
	}
	
	public TiledTextureRegion getBulletTextureRegion() {
		return mBulletTextureRegion;
	}
	
	public BitmapTextureAtlas getFontTexture1() {
		return mFontTexture1;
	}
	
	public BitmapTextureAtlas getFontTexture2() {
		return mFontTexture2;
	}

	public TiledTextureRegion getMenuControlTextureRegion() {
		return mMenuControlTextureRegion;
	}
	
	public TiledTextureRegion getShootControlTextureRegion() {
		return mShootControlTextureRegion;
	}
	
	public TiledTextureRegion getMoveControlTextureRegion() {
		return mMoveControlTextureRegion;
	}
	
	public TextureRegion getMenuContinueTextureRegion() {
		return mMenuContinueTextureRegion;
	}
	
	public TextureRegion getMenuQuitTextureRegion() {
		return mMenuQuitTextureRegion;
	}
	
	public TextureRegion getMenuRestartTextureRegion() {
		return mMenuRestartTextureRegion;
	}
	
	public TextureRegion getMenuNextLevelTextureRegion() {
		return mMenuNextLevelTextureRegion;
	}
	
	public TiledTextureRegion getScoreTextureRegion() {
		return mScoreTextureRegion;
	}
	
	public TiledTextureRegion getMoveKnobTextureRegion() {
		return mMoveKnobTextureRegion;
	}

	/**
	 * HD screens get the 64 set and other screens the 32 set. Both methods assign the same fields,
	 * so callers of the getters need not know which one ran.
	 */
	public void loadTextures(Engine pEngine, BaseGameActivity pBaseGameActivity, DisplayHelper pDisplayHelper, boolean pIsDigitalControl) {
		if (pDisplayHelper.isScreenHD()) {
			loadTextures64(pEngine, pBaseGameActivity, pIsDigitalControl);
		} else {
			loadTextures32(pEngine, pBaseGameActivity, pIsDigitalControl);
		}
	}
	
	public void loadTextures32(Engine pEngine, BaseGameActivity pBaseGameActivity, boolean pIsDigitalControl) {
		// The region factory's base path is static and global, so it must be set before any
		// createFromAsset call; every asset name below resolves under gfx/32/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/32/");
		// The score image is cut into four frames in a single row.
		mScoreTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		mScoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mScoreTexture, pBaseGameActivity, "scores.png", 0, 0, 4, 1);
		mHeroTexture = new BitmapTextureAtlas(128, 1024, TextureOptions.BILINEAR);
		// The hero sheet is split into a 4-column by 19-row grid, 76 frames, placed at the atlas's
		// top-left corner, so the atlas must be at least as large as the image.
		mHeroTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mHeroTexture, pBaseGameActivity, "hero.png", 0, 0, 4, 19);
		mGuardTexture1 = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		// Each guard sheet is cut into a 4 by 11 grid, 44 frames, with a separate atlas for each
		// variant.
		mGuardTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGuardTexture1, pBaseGameActivity, "guard01.png", 0, 0, 4, 11);
		mGuardTexture2 = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		mGuardTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGuardTexture2, pBaseGameActivity, "guard02.png", 0, 0, 4, 11);
		mGuardTexture3 = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		mGuardTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGuardTexture3, pBaseGameActivity, "guard03.png", 0, 0, 4, 11);
		// For analogue control, the base image sits at x 0 and a five-frame knob strip at x 256 on
		// one 2048-wide atlas. The base image must therefore be at most 256 pixels wide to stay
		// clear of the knob.
		if (!pIsDigitalControl) {
			mMoveControlTexture = new BitmapTextureAtlas(2048, 256, TextureOptions.BILINEAR);
			mMoveControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoveControlTexture, pBaseGameActivity, "control_move.png", 0, 0, 1, 1);
			mMoveKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoveControlTexture, pBaseGameActivity, "control_knob.png", 256, 0, 5, 1);
		} else {
			// Digital control uses a single five-frame strip as the move region and leaves the
			// knob region untouched.
			mMoveControlTexture = new BitmapTextureAtlas(2048, 256, TextureOptions.BILINEAR);
			mMoveControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoveControlTexture, pBaseGameActivity, "control_move_digital.png", 0, 0, 5, 1);
		}
		mMenuControlTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuControlTexture, pBaseGameActivity, "control_menu.png", 0, 0, 1, 1);
		// The shoot control is a three-frame strip. The menu, shoot, bullet, font and menu-button
		// atlases use premultiplied-alpha filtering, unlike the character atlases above.
		mShootControlTexture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mShootControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mShootControlTexture, pBaseGameActivity, "control_shoot.png", 0, 0, 3, 1);
		mBulltetTexture = new BitmapTextureAtlas(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBulltetTexture, pBaseGameActivity, "bullet.png", 0, 0, 5, 1);
		mFontTexture1 = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTexture2 = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The four menu buttons are stacked in one 256 by 512 atlas at y 0, 96, 192 and 288, a
		// 96-pixel pitch. The last slot ends at 384, so each button image must be at most 96
		// pixels tall to avoid overlap.
		mMenuTexture = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuContinueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "menu_resume.png", 0, 0);
		mMenuQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "menu_quit.png", 0, 96);
		mMenuRestartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "menu_restart.png", 0, 192);
		mMenuNextLevelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "menu_next.png", 0, 288);
		// The menu background is a single untiled region anchored at the atlas corner.
		mMenuBackgroundTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBackgroundTexture, pBaseGameActivity, "menu_background.png", 0, 0);
		// The regions above only describe coordinates on their atlases. This single call hands all
		// thirteen atlases to the engine's texture manager, so an atlas missing from the list is
		// not loaded by this method.
		pEngine.getTextureManager().loadTextures(mHeroTexture, mGuardTexture1, mGuardTexture2, mGuardTexture3, mBulltetTexture, mFontTexture1, mFontTexture2, mMenuControlTexture, mMoveControlTexture, mShootControlTexture, mMenuTexture, mMenuBackgroundTexture, mScoreTexture);
	}
	
	public void loadTextures64(Engine pEngine, BaseGameActivity pBaseGameActivity, boolean pIsDigitalControl) {
		// Here the base path is gfx/ and each name carries its own folder. Most art comes from
		// 64/, while the move, knob, menu and shoot controls still come from 32/, so HD screens
		// reuse the low-resolution control images on atlases of the same size.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Atlases in this set are twice the width and height of their 32 counterparts while the
		// grid counts stay the same. For example, score goes from 256x64 to 512x128 and hero from
		// 128x1024 to 256x2048.
		mScoreTexture = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		mScoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mScoreTexture, pBaseGameActivity, "64/scores.png", 0, 0, 4, 1);
		mHeroTexture = new BitmapTextureAtlas(256, 2048, TextureOptions.BILINEAR);
		mHeroTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mHeroTexture, pBaseGameActivity, "64/hero.png", 0, 0, 4, 19);
		mGuardTexture1 = new BitmapTextureAtlas(256, 1024, TextureOptions.BILINEAR);
		mGuardTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGuardTexture1, pBaseGameActivity, "64/guard01.png", 0, 0, 4, 11);
		mGuardTexture2 = new BitmapTextureAtlas(256, 1024, TextureOptions.BILINEAR);
		mGuardTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGuardTexture2, pBaseGameActivity, "64/guard02.png", 0, 0, 4, 11);
		mGuardTexture3 = new BitmapTextureAtlas(256, 1024, TextureOptions.BILINEAR);
		mGuardTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGuardTexture3, pBaseGameActivity, "64/guard03.png", 0, 0, 4, 11);
		if (!pIsDigitalControl) {
			mMoveControlTexture = new BitmapTextureAtlas(2048, 256, TextureOptions.BILINEAR);
			mMoveControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoveControlTexture, pBaseGameActivity, "32/control_move.png", 0, 0, 1, 1);
			mMoveKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoveControlTexture, pBaseGameActivity, "32/control_knob.png", 256, 0, 5, 1);
		} else {
			mMoveControlTexture = new BitmapTextureAtlas(2048, 256, TextureOptions.BILINEAR);
			mMoveControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoveControlTexture, pBaseGameActivity, "32/control_move_digital.png", 0, 0, 5, 1);
		}
		mMenuControlTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuControlTexture, pBaseGameActivity, "32/control_menu.png", 0, 0, 1, 1);
		mShootControlTexture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mShootControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mShootControlTexture, pBaseGameActivity, "32/control_shoot.png", 0, 0, 3, 1);
		mBulltetTexture = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBulltetTexture, pBaseGameActivity, "64/bullet.png", 0, 0, 5, 1);
		mFontTexture1 = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTexture2 = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// HD menu buttons stack at y 0, 258, 516 and 774, a 258-pixel pitch. The last slot ends at
		// 1032, inside the 2048-tall atlas.
		mMenuTexture = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuContinueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "64/menu_resume.png", 0, 0);
		mMenuQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "64/menu_quit.png", 0, 258);
		mMenuRestartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "64/menu_restart.png", 0, 516);
		mMenuNextLevelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, pBaseGameActivity, "64/menu_next.png", 0, 774);
		mMenuBackgroundTexture = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBackgroundTexture, pBaseGameActivity, "64/menu_background.png", 0, 0);
		// The same thirteen atlases as the low-resolution load are handed to the texture manager
		// in one call, after every region has been cut.
		pEngine.getTextureManager().loadTextures(mHeroTexture, mGuardTexture1, mGuardTexture2, mGuardTexture3, mBulltetTexture, mFontTexture1, mFontTexture2, mMenuControlTexture, mMoveControlTexture, mShootControlTexture, mMenuTexture, mMenuBackgroundTexture, mScoreTexture);
	}
}
