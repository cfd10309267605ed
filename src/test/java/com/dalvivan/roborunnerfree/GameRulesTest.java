/*
 * Drives GameLevelHandler's pass and fail directly, with a stub view that records which menu each
 * result asks for. Levels are fed by setting level and points on the hero model given to the
 * handler, and the level storage is then rebuilt to confirm what was persisted.
 */
package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvivan.roborunnerfree.presenter.component.GameLevelHandler;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under the level's end: the level handler's pass and fail (its restart runs from the
 * menus in GameMenusTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
		// freshApp cleared the storage singleton, so this rebuilds it on the test application
		// before the handler stores anything.
		LevelStorage.getInstance(mContext);
	}

	@Test
	public void passingKeepsTheBestScoreAndOpensTheNextLevelBelowTenFailingShowsTheLostMenu() throws Exception {
		final List<String> shown = new ArrayList<String>();
		HeroModel hero = new HeroModel();
		hero.setGroup(2);
		// Only the view, passed in two places, and the hero are real objects; the pass and fail
		// paths leave the null arguments untouched.
		GameLevelHandler handler = new GameLevelHandler(null, null, null, null, null, null, view(shown),
				hero, view(shown), null, null, null, null, null);

		pass(handler, hero, 3, 70);
		pass(handler, hero, 3, 50); // a lower result keeps the best one
		// Level 10 is the last, so it shows the win-game menu instead of the win-level one, as the
		// recorded list checks.
		pass(handler, hero, 10, 90);
		assertTrue(handler.isLevelPassed());
		handler.failLevel();
		assertTrue(handler.isLevelFailed());
		assertEquals(Arrays.asList("win level", "win level", "win game", "lost"), shown);

		// Dropping the singleton forces stored preferences to be read again, so the checks below
		// prove the results were saved, not just held in memory.
		AppTestSupport.freshApp(); // read back what was stored
		LevelStorage levels = LevelStorage.getInstance(mContext);
		assertEquals(70, levels.getLevelByIdAndGroup(3, 2).getScore());
		assertEquals(90, levels.getLevelByIdAndGroup(10, 2).getScore());
		assertTrue(levels.getLevelByIdAndGroup(4, 2).isOpened());
		// Only the next level in the same group opens: group 1's level 4 and group 2's level 5
		// stay closed.
		assertFalse(levels.getLevelByIdAndGroup(4, 1).isOpened());
		assertFalse(levels.getLevelByIdAndGroup(5, 2).isOpened());
	}

	private static void pass(GameLevelHandler pHandler, HeroModel pHero, int pLevel, int pPoints) {
		pHero.setLevel(pLevel);
		pHero.setPoints(pPoints);
		pHandler.goToNextLevel();
	}

	private static IGameActivityView view(final List<String> pShown) {
		return new IGameActivityView() {
			public void registerTouch(Scene.ITouchArea pArea) {
			}

			public void attachChild(IEntity pEntity) {
			}

			public void detachChild(IEntity pEntity) {
			}

			public void updatePoints(String pValue) {
			}

			public void updateBonusPoints(String pValue) {
			}

			public void showLostMenu() {
				pShown.add("lost");
			}

			public void finishGameActivity() {
			}

			public void showWinLevelMenu() {
				pShown.add("win level");
			}

			public void showWinGameMenu() {
				pShown.add("win game");
			}
		};
	}
}
