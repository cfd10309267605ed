package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import com.dalvivan.roborunnerfree.dataaccess.tmx.GameplayTMXDataAccess;
import com.dalvivan.roborunnerfree.presenter.GroupLevelPresenter;
import com.dalvivan.roborunnerfree.presenter.component.GameLevelHandler;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.GameWorld;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under the level's end and the saved game: the level handler's pass and fail (its
 * restart runs from the menus in GameMenusTest), the world's save format, and the rank from the
 * stored scores.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
		LevelStorage.getInstance(mContext);
	}

	@Test
	public void passingKeepsTheBestScoreAndOpensTheNextLevelBelowTenFailingShowsTheLostMenu() throws Exception {
		final List<String> shown = new ArrayList<String>();
		HeroModel hero = new HeroModel();
		hero.setGroup(2);
		GameLevelHandler handler = new GameLevelHandler(null, null, null, null, null, null, view(shown),
				hero, view(shown), null, null, null, null, null);

		pass(handler, hero, 3, 70);
		pass(handler, hero, 3, 50); // a lower result keeps the best one
		pass(handler, hero, 10, 90);
		assertTrue(handler.isLevelPassed());
		handler.failLevel();
		assertTrue(handler.isLevelFailed());
		assertEquals(Arrays.asList("win level", "win level", "win game", "lost"), shown);

		AppTestSupport.freshApp(); // read back what was stored
		LevelStorage levels = LevelStorage.getInstance(mContext);
		assertEquals(70, levels.getLevelByIdAndGroup(3, 2).getScore());
		assertEquals(90, levels.getLevelByIdAndGroup(10, 2).getScore());
		assertTrue(levels.getLevelByIdAndGroup(4, 2).isOpened());
		assertFalse(levels.getLevelByIdAndGroup(4, 1).isOpened());
		assertFalse(levels.getLevelByIdAndGroup(5, 2).isOpened());
	}

	@Test
	public void aSavedWorldReadsBackIntoAFreshOne() throws Exception {
		GameWorld played = world();
		played.getBricks().get(1).setState(3);
		played.getBricks().get(1).setDamageSide(0);
		played.getTreasures().get(1).setState(1);
		played.getTreasures().get(1).setDoorID(4);
		played.getTreasures().get(1).setIsContainKey(true);
		played.getDoors().get(0).setState(1);
		played.getDoors().get(0).setDoorID(4);
		played.getEasyDoors().get(0).setState(1);
		played.getHero().setX(300);
		played.getHero().setY(250);
		played.getGuards().get(0).setX(500);
		played.getGuards().get(0).setY(400);

		GameWorld fresh = world();
		fresh.deserializeStaticObject(played.serealizeStaticObjects());
		fresh.deserializeDynamicObject(played.serealizeDynamicObjects());
		assertEquals(Arrays.asList(0, 1, 3, 0, 0, 0, 0, 1, 4, 1, 1, 4, 1, 300, 250, 500, 400), Arrays.asList(
				fresh.getBricks().get(0).getState(), fresh.getBricks().get(0).getDamageSide(),
				fresh.getBricks().get(1).getState(), fresh.getBricks().get(1).getDamageSide(),
				fresh.getTreasures().get(0).getState(), fresh.getTreasures().get(0).getDoorID(),
				fresh.getTreasures().get(0).IsContainKey() ? 1 : 0,
				fresh.getTreasures().get(1).getState(), fresh.getTreasures().get(1).getDoorID(),
				fresh.getTreasures().get(1).IsContainKey() ? 1 : 0,
				fresh.getDoors().get(0).getState(), fresh.getDoors().get(0).getDoorID(),
				fresh.getEasyDoors().get(0).getState(), fresh.getHero().getX(), fresh.getHero().getY(),
				fresh.getGuards().get(0).getX(), fresh.getGuards().get(0).getY()));
	}

	@Test
	public void theRankRisesOnlyAboveEachGroupsThresholds() {
		Resources resources = mContext.getResources();
		int[][] groupTotalRank = { { 1, 300, 0 }, { 1, 301, 1 }, { 1, 3826, 7 }, { 2, 400, 0 },
				{ 2, 401, 1 }, { 3, 3585, 6 }, { 3, 3586, 7 } };
		int[] names = { R.string.rank1, R.string.rank2, R.string.rank3, R.string.rank4, R.string.rank5,
				R.string.rank6, R.string.rank7, R.string.rank8 };
		for (int[] row : groupTotalRank) {
			LevelStorage.getInstance().getLevelByIdAndGroup(1, row[0]).setScore(row[1] - 1);
			LevelStorage.getInstance().getLevelByIdAndGroup(7, row[0]).setScore(1);
			assertEquals(Arrays.toString(row), row[2], GroupLevelPresenter.getRank(row[0]));
			assertEquals(resources.getString(names[row[2]]),
					GroupLevelPresenter.getRank(resources, row[0]));
		}
	}

	private static void pass(GameLevelHandler pHandler, HeroModel pHero, int pLevel, int pPoints) {
		pHero.setLevel(pLevel);
		pHero.setPoints(pPoints);
		pHandler.goToNextLevel();
	}

	private GameWorld world() {
		GameplayTMXDataAccess map = new GameplayTMXDataAccess(Constants.TMX.FileName.LEVEL() + "_1_1.tmx");
		map.load(mContext, new TextureManager());
		return new GameWorld(map, new SettingsManager(new SettingsModel()));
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
