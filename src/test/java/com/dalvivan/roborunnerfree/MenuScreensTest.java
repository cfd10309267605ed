/*
 * Opens each menu screen from MenuActivity, or from a direct intent where the screen is reached
 * another way, and clicks its real views. Each test then checks the intent started next, what
 * landed in SharedPreferences and how many button-click sounds played. setUp records every
 * MediaPlayer shadow that is created, so clicks() can count the click sounds started during one
 * test. Screens are chained by taking the intent one screen started and building the next activity
 * from it with open.
 */
package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalvivan.roborunnerfree.presenter.MenuPresenter;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.ui.activity.EnterNameActivity;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;
import com.dalvivan.roborunnerfree.ui.activity.GroupLevelActivity;
import com.dalvivan.roborunnerfree.ui.activity.HelpActivity;
import com.dalvivan.roborunnerfree.ui.activity.HighscoreActivity;
import com.dalvivan.roborunnerfree.ui.activity.MenuActivity;
import com.dalvivan.roborunnerfree.ui.activity.OptionsActivity;
import com.dalvivan.roborunnerfree.ui.activity.SelectLevelActivity;
import com.dalvivan.roborunnerfree.ui.activity.TutorialActivity;
import com.dalvivan.roborunnerfree.utility.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The menu screens, each run from its activity by clicking its real views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuScreensTest {

	/**
	 * ARGB text colours: white for the label of a ticked option and grey for an unticked one.
	 */
	private static final int BRIGHT = 0xFFFFFFFF;
	private static final int GREY = 0xFF808080;

	/**
	 * Filled by the create listener set in setUp. JUnit makes a new test instance per test, so the
	 * count starts empty each time.
	 */
	private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
		// Set by the menu; cleared so that no earlier test's context is used.
		MenuPresenter.ApplicationContext = null;
	}

	/** The app's menu, which every screen but "enter name" is reached from. */
	private static MenuActivity menu() {
		// setup() takes the activity through create, start and resume before it is returned.
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	private static <T extends Activity> T open(Class<T> pType, Intent pIntent) {
		return Robolectric.buildActivity(pType, pIntent).setup().get();
	}

	/**
	 * Also used by MenuRulesTest, and read directly to check what the screens stored.
	 */
	static SharedPreferences prefs(String pName) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(pName, Context.MODE_PRIVATE);
	}

	/** Number of click sounds started so far. */
	private int clicks() {
		// The click sound is matched by its android.resource URI built from the raw resource id.
		DataSource click = DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.button_click);
		int count = 0;
		for (ShadowMediaPlayer player : mPlayers) {
			// A player that has played and then been released reports END, so both states count as
			// a click that was heard.
			boolean started = player.getState() == State.STARTED || player.getState() == State.END;
			count += click.equals(player.getDataSource()) && started ? 1 : 0;
		}
		return count;
	}

	private static Intent started(Activity pActivity, Class<?> pType) {
		// Takes the next started intent off the queue and checks its target class. Calling it when
		// nothing was started fails on the null intent.
		Intent next = shadowOf(pActivity).getNextStartedActivity();
		assertEquals(pType.getName(), next.getComponent().getClassName());
		return next;
	}

	private static void click(Activity pActivity, int pId) {
		// performClick returns true only if the view has a click listener, so a view that cannot
		// be clicked fails here.
		assertTrue(pActivity.findViewById(pId).performClick());
	}

	private static int selected(Activity pActivity, int pId) {
		return ((Spinner) pActivity.findViewById(pId)).getSelectedItemPosition();
	}

	private static boolean checked(Activity pActivity, int pId) {
		return ((CheckBox) pActivity.findViewById(pId)).isChecked();
	}

	private static int colour(Activity pActivity, int pId) {
		return ((TextView) pActivity.findViewById(pId)).getCurrentTextColor();
	}

	private static String text(View pParent, int pId) {
		return ((TextView) pParent.findViewById(pId)).getText().toString();
	}

	@Test
	public void menuButtonsOpenScreensStorePagesAndQuit() {
		MenuActivity menu = menu();
		click(menu, R.id.menu_new_game);
		started(menu, GroupLevelActivity.class);
		click(menu, R.id.menu_options);
		started(menu, OptionsActivity.class);
		click(menu, R.id.menu_buy);
		Intent buy = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("market://details?id=" + Constants.Main.APP_ID, buy.getDataString());
		click(menu, R.id.menu_like);
		assertEquals("market://details?id=" + Constants.Main.APP_WAR_ON_WATER,
				shadowOf(menu).getNextStartedActivity().getDataString());
		// Continue is hidden and its id does nothing.
		assertEquals(View.GONE, menu.findViewById(R.id.menu_continue_game).getVisibility());
		// The hidden continue button still takes the click but starts nothing and does not finish
		// the menu.
		click(menu, R.id.menu_continue_game);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
		click(menu, R.id.menu_quit);
		assertTrue(menu.isFinishing());
		// Six clicks and six sounds, so even the hidden continue button plays one.
		assertEquals(6, clicks());
	}

	@Test
	public void optionsShowStoredSettingsAndSaveTheChanges() {
		// Difficulty and speed as an earlier run of the full version stored them.
		prefs("SETTINGS_PREFERENCES").edit().putInt("Difficulty", 2).putInt("Speed", 4).putInt("Music", 0)
				.putBoolean("RightHanded", false).commit();
		MenuActivity menu = menu();
		click(menu, R.id.menu_options);
		OptionsActivity options = open(OptionsActivity.class, started(menu, OptionsActivity.class));
		assertEquals(2, selected(options, R.id.options_spinner_difficulty));
		assertEquals(4, selected(options, R.id.options_spinner_speed));
		// Control size is not stored, so its spinner shows position 3.
		assertEquals(3, selected(options, R.id.options_spinner_control_size));
		assertFalse(checked(options, R.id.options_checkbox_music) || checked(options, R.id.options_checkbox_right_handed));
		assertTrue(checked(options, R.id.options_checkbox_sound) && checked(options, R.id.options_checkbox_digital_control)
				&& checked(options, R.id.options_checkbox_display_menu) && checked(options, R.id.options_checkbox_display_score));
		assertEquals(GREY, colour(options, R.id.options_text_music));
		assertEquals(BRIGHT, colour(options, R.id.options_text_sound));

		// The user ticks music: its label turns bright.
		click(options, R.id.options_checkbox_music);
		assertEquals(BRIGHT, colour(options, R.id.options_text_music));
		click(options, R.id.options_button_save);

		assertTrue(options.isFinishing());
		SharedPreferences stored = prefs("SETTINGS_PREFERENCES");
		assertEquals(4, stored.getInt("Speed", -1));
		// A ticked music box is saved as 100. The values not touched on the screen are saved back
		// as they were shown.
		assertEquals(100, stored.getInt("Music", -1));
		assertEquals(2, stored.getInt("Difficulty", -1));
		assertFalse(stored.getBoolean("RightHanded", true));
		// The menu click, the checkbox click and the save click give two click sounds.
		assertEquals(2, clicks());
	}

	@Test
	public void lockedDifficultyAndSpeedOfferTheFullVersion() {
		MenuActivity menu = menu();
		click(menu, R.id.menu_options);
		OptionsActivity options = open(OptionsActivity.class, started(menu, OptionsActivity.class));
		// The spinner gets a real touch rather than performClick, and the touch brings up the
		// dialog.
		tap(options.findViewById(R.id.options_spinner_speed));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(options.getString(R.string.options_disabled_spinner_title),
				shadowOf(dialog).getTitle().toString());
		// The negative button closes the dialog and starts nothing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.runClock(0.1f);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(options).getNextStartedActivity());

		tap(options.findViewById(R.id.options_spinner_difficulty));
		// The positive button on the difficulty dialog opens the market page for this app.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.runClock(0.1f);
		assertEquals("market://details?id=" + Constants.Main.APP_ID,
				shadowOf(options).getNextStartedActivity().getDataString());
	}

	/** A finger's tap: down, then up. */
	private static void tap(View pView) {
		// Down at time 0 and up at 50 ms, both at 5,5 inside the view.
		pView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		pView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void optionsCancelClosesAndStoresNothing() {
		MenuActivity menu = menu();
		click(menu, R.id.menu_options);
		OptionsActivity options = open(OptionsActivity.class, started(menu, OptionsActivity.class));
		click(options, R.id.options_checkbox_sound);
		assertEquals(GREY, colour(options, R.id.options_text_sound));
		click(options, R.id.options_button_cancel);
		assertTrue(options.isFinishing());
		// Cancel after unticking sound leaves the settings preferences with no entries at all.
		assertTrue(prefs("SETTINGS_PREFERENCES").getAll().isEmpty());
	}

	@Test
	public void groupListShowsScoreAndRankAndOpensTheLevelGrid() {
		// Level 1 of group 2 is scored 500 and saved before the menu opens, so the list must read
		// it from storage.
		LevelStorage.getInstance(RuntimeEnvironment.getApplication()).getLevelByIdAndGroup(1, 2).setScore(500);
		LevelStorage.getInstance().save();
		MenuActivity menu = menu();
		click(menu, R.id.menu_new_game);
		GroupLevelActivity groups = open(GroupLevelActivity.class, started(menu, GroupLevelActivity.class));
		AppTestSupport.runClock(1);
		ListView list = groups.findViewById(R.id.list);
		assertEquals(3, list.getChildCount());
		View first = list.getChildAt(0);
		View second = list.getChildAt(1);
		assertEquals("Group 1", text(first, R.id.name));
		assertEquals("Score: 0", text(first, R.id.text));
		assertEquals("Status: Rookie", text(first, R.id.status));
		assertEquals("Group 2", text(second, R.id.name));
		assertEquals("Score: 500", text(second, R.id.text));
		// 500 is past group 2's first threshold (400 gives rank 0), so the second row shows rank
		// 1, "Cadet".
		assertEquals("Status: Cadet", text(second, R.id.status));
		assertEquals("Group 3", text(list.getChildAt(2), R.id.name));
		assertTrue(((ImageView) second.findViewById(R.id.icon)).getDrawable() != null);

		// Clicking the row at position 1 opens the level grid for group 2.
		list.performItemClick(second, 1, list.getItemIdAtPosition(1));
		assertEquals(2, started(groups, SelectLevelActivity.class).getIntExtra("group", 0));
		click(groups, R.id.button_back);
		assertTrue(groups.isFinishing());
		// The menu button, the row and the back button give three click sounds.
		assertEquals(3, clicks());
	}

	@Test
	public void levelGridLocksLevelsAndStartsTutorialThenGame() {
		// The menu is built first so that it sets MenuPresenter's context before the grid is
		// opened directly.
		menu();
		SelectLevelActivity grid = open(SelectLevelActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SelectLevelActivity.class).putExtra("group", 2));
		AppTestSupport.runClock(1);
		GridView cells = grid.findViewById(R.id.select_level_gridview);
		assertEquals(10, cells.getChildCount());
		View first = cells.getChildAt(0);
		View third = cells.getChildAt(2);
		assertEquals("Level 1", text(first, R.id.grid_item_text_level));
		assertEquals("Score: 0", text(first, R.id.grid_item_text_score));
		assertEquals(R.drawable.level_ok, imageOf(first));
		assertEquals("Level 3", text(third, R.id.grid_item_text_level));
		// A locked level shows an empty score after the label, and the locked image.
		assertEquals("Score: ", text(third, R.id.grid_item_text_score));
		assertEquals(R.drawable.level_na, imageOf(third));

		third.findViewById(R.id.grid_item_image).performClick();
		// A locked level shows a toast and starts nothing.
		assertEquals(grid.getString(R.string.level_unaccessible), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(grid).getNextStartedActivity());

		first.findViewById(R.id.grid_item_image).performClick();
		// The first click on an open level goes to the tutorial with the level and group as
		// extras, and stores the help flag as true.
		Intent tutorial = started(grid, TutorialActivity.class);
		assertEquals(1, tutorial.getIntExtra("level", 0));
		assertEquals(2, tutorial.getIntExtra("group", 0));
		assertTrue(prefs("SETTINGS_PREFERENCES").getBoolean("HelpDisplayed", false));
		// With the flag stored, the same cell now starts the game itself.
		first.findViewById(R.id.grid_item_image).performClick();
		Intent game = started(grid, GameActivity.class);
		assertEquals(1, game.getIntExtra("level", 0));
		assertEquals(2, game.getIntExtra("group", 0));
		assertEquals(3, clicks());
	}

	private static String row(TableLayout pTable, int pIndex) {
		TableRow row = (TableRow) pTable.getChildAt(pIndex);
		// Each row's first two cells are read as name then score.
		return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
	}

	static int imageOf(View pCell) {
		// The drawable's source resource id, compared with R.drawable ids.
		return shadowOf(((ImageView) pCell.findViewById(R.id.grid_item_image)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void highscoreFromTheMenuShowsARowPerStoredEntry() {
		MenuActivity menu = menu();
		// Entry 4 of the menu's text-view listener opens the highscore screen.
		menu.getTextViewClickListener().onViewClick(4);
		HighscoreActivity highscore = open(HighscoreActivity.class, started(menu, HighscoreActivity.class));
		TableLayout table = highscore.findViewById(R.id.highscore_table);
		// With no stored data the table shows two rows, bbb 45 then aaa 21.
		assertEquals(2, table.getChildCount());
		assertEquals("bbb 45", row(table, 0));
		assertEquals("aaa 21", row(table, 1));
		assertEquals(1, clicks());
	}

	@Test
	public void enterNameAddsTheScoreUnderTheTypedNameAndOpensHighscores() {
		prefs("SETTINGS_PREFERENCES").edit().putString("Name", "Zed").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterNameActivity.class)
				.putExtra("score", 50);
		EnterNameActivity enterName = open(EnterNameActivity.class, intent);
		EditText name = enterName.findViewById(R.id.enter_name_edittext);
		// The stored name fills the field. The typed name replaces it before OK is pressed.
		assertEquals("Zed", name.getText().toString());
		name.setText("Ann");
		click(enterName, R.id.enter_name_ok_button);

		started(enterName, HighscoreActivity.class);
		assertTrue(enterName.isFinishing());
		// The score of 50 is put first under the typed name, and the whole list is stored as
		// name:score; entries. The typed name is also stored as the name for next time.
		assertEquals("Ann:50;bbb:45;aaa:21;",
				prefs("HIGHSCORE_PREFERENCES").getString("HighscoreData", null));
		assertEquals("Ann", prefs("SETTINGS_PREFERENCES").getString("Name", null));
	}

	@Test
	public void helpFromTheMenuShowsTheHelpPage() {
		MenuActivity menu = menu();
		// Entry 5 of the same listener opens the help screen.
		menu.getTextViewClickListener().onViewClick(5);
		HelpActivity help = open(HelpActivity.class, started(menu, HelpActivity.class));
		WebView page = help.findViewById(R.id.help_webview);
		assertTrue(page.isShown());
		// The page is loaded from the app's assets.
		assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
		assertEquals(1, clicks());
	}
}
