/*
 * Checks the rules the menu screens rest on: rank thresholds from the sum of a group's level
 * scores, the store buttons' fallback from market links to a web page, a level grid that picks up
 * a level opened while it was paused, and the parsing, sorting, trimming and saving of highscores.
 * setUp resets the app through AppTestSupport and clears the menu presenter's static context
 * before each test. The rank test checks both getRank overloads against each other for every case.
 */
package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.dalvivan.roborunnerfree.presenter.GroupLevelPresenter;
import com.dalvivan.roborunnerfree.presenter.MenuPresenter;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;
import com.dalvivan.roborunnerfree.ui.activity.MenuActivity;
import com.dalvivan.roborunnerfree.ui.activity.SelectLevelActivity;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.model.HighscoreModel;
import com.dalvivan.roborunnerfree.world.model.LevelModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules the menu screens rest on: ranks, store links, locked levels and the highscore storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuRulesTest {

	/**
	 * Indexed by the rank number that getRank(int) returns, so index 0 is the lowest rank string.
	 */
	private static final int[] RANKS = { R.string.rank1, R.string.rank2, R.string.rank3, R.string.rank4,
			R.string.rank5, R.string.rank6, R.string.rank7, R.string.rank8 };

	private Application mApp;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
		mApp = RuntimeEnvironment.getApplication();
		// A static that the menu sets. It is cleared so no earlier test's context is reused.
		MenuPresenter.ApplicationContext = null;
	}

	/** Gives the group's first levels these scores, the others 0, and checks both forms of the rank. */
	private void assertRank(int pExpected, int pGroup, int... pScores) {
		List<LevelModel> levels = LevelStorage.getInstance(mApp).getLevelsListByGroupID(pGroup);
		for (int i = 0; i < levels.size(); i++) {
			// Levels past the scores given are set to 0, so scores left from another test never
			// add to the sum.
			levels.get(i).setScore(i < pScores.length ? pScores[i] : 0);
		}
		assertEquals(mApp.getString(RANKS[pExpected]), GroupLevelPresenter.getRank(mApp.getResources(), pGroup));
		assertEquals(pExpected, GroupLevelPresenter.getRank(pGroup));
	}

	@Test
	public void rankThresholdsAreStrictSummedOverLevelsAndPerGroup() {
		// Group 1: a sum of 300 gives rank 0 and 200 + 101 = 301 gives rank 1, so the threshold
		// must be passed, not met. Likewise 3825 gives 6 and 3826 gives 7. Groups 2 and 3 use
		// their own figures, for example 450 and 3585 in group 3 still give 0 and 6.
		assertRank(0, 1, 300);
		assertRank(1, 1, 200, 101);
		assertRank(6, 1, 3825);
		assertRank(7, 1, 3000, 826);
		assertRank(0, 2, 400);
		assertRank(2, 2, 801);
		assertRank(7, 2, 3226);
		assertRank(0, 3, 450);
		assertRank(6, 3, 3585);
		assertRank(7, 3, 3586);
	}

	@Test
	public void storeLinkFallsBackToTheWebPageAndAFailedFallbackIsOnlyLogged() {
		// With this on, Robolectric fails to start any intent that no activity resolves. Only the
		// web page for this app's own id is registered.
		shadowOf(mApp).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		String web = "http://play.google.com/store/apps/details?id=" + Constants.Main.APP_ID;
		shadowOf(mApp.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
				browser);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		menu.findViewById(R.id.menu_buy).performClick();
		// The market link for this app resolves to nothing, so the buy button falls back to its
		// web page.
		assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
		// Neither the market nor a browser takes the other app's page: nothing starts, nothing throws.
		menu.findViewById(R.id.menu_like).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void levelGridShowsALevelOpenedMeanwhileAndStartsItWithoutTutorial() {
		ActivityController<SelectLevelActivity> controller = Robolectric.buildActivity(SelectLevelActivity.class,
				new Intent(mApp, SelectLevelActivity.class).putExtra("group", 1)).setup();
		SelectLevelActivity grid = controller.get();
		GridView cells = grid.findViewById(R.id.select_level_gridview);
		AppTestSupport.runClock(1);
		// Before the change, level 2 shows the locked image.
		assertEquals(R.drawable.level_na, MenuScreensTest.imageOf(cells.getChildAt(1)));

		// Back from a won level: the next one is open now.
		controller.pause();
		// Level 2 is opened in storage while the grid is paused. The resume must rebuild the cells
		// from storage for the new image to show.
		LevelStorage.getInstance().getLevelByIdAndGroup(2, 1).setOpened(true);
		controller.resume();
		AppTestSupport.runClock(1);
		View second = cells.getChildAt(1);
		assertEquals(R.drawable.level_ok, MenuScreensTest.imageOf(second));
		second.findViewById(R.id.grid_item_image).performClick();
		Intent game = shadowOf(grid).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(2, game.getIntExtra("level", 0));
		// Clicking the open level starts the game directly with level 2, and the help flag stays
		// unset.
		assertFalse(SettingsStorage.getInstance().getSettingsModel().isHelpDisplayed());
	}

	@Test
	public void highscoresAreSortedTrimmedToTenAndComeBackAsSaved() throws Exception {
		MenuScreensTest.prefs(HighscoreStorage.PREFERENCE_NAME).edit()
				.putString("HighscoreData", "low:5;broken;high:90;").commit();
		HighscoreStorage storage = HighscoreStorage.getInstance(mApp);
		List<HighscoreModel> list = storage.getHighscoreList();
		assertEquals(2, list.size());
		assertEquals("high", list.get(0).getPlayerName());
		assertTrue(storage.isScoreFitList(1));

		// Nine entries, 10 to 90, make eleven in all. The last one, score 90, is renamed with both
		// separator characters in it.
		for (int score = 10; score <= 90; score += 10) {
			HighscoreModel model = new HighscoreModel();
			model.setPlayerName("p" + score);
			model.setScore(score);
			list.add(model);
		}
		list.get(list.size() - 1).setPlayerName("Ann:Bo;Cy");
		storage.save();
		// The list is read back after the app is reset, so it must come from what save stored.
		AppTestSupport.freshApp();

		List<HighscoreModel> read = HighscoreStorage.getInstance(mApp).getHighscoreList();
		List<String> names = new ArrayList<>();
		for (HighscoreModel model : read) {
			names.add(model.getPlayerName() + ":" + model.getScore());
		}
		// The name with ":" and ";" comes back whole. The two 90s keep "high" first, and "low:5"
		// falls off when the list is trimmed to ten.
		assertEquals("[high:90, Ann:Bo;Cy:90, p80:80, p70:70, p60:60, p50:50, p40:40, p30:30, p20:20, p10:10]",
				names.toString());
		// With ten entries the lowest is 10. A score of 10 does not fit, while 11 does.
		assertFalse(HighscoreStorage.getInstance().isScoreFitList(10));
		assertTrue(HighscoreStorage.getInstance().isScoreFitList(11));
	}
}
