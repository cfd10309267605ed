package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivan.roborunnerfree.presenter.GameMenuPresenter;
import com.dalvivan.roborunnerfree.presenter.GamePresenter;
import com.dalvivan.roborunnerfree.presenter.entity.GuardEntity;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;
import com.dalvivan.roborunnerfree.ui.activity.GroupLevelActivity;
import com.dalvivan.roborunnerfree.ui.activity.SelectLevelActivity;
import com.dalvivan.roborunnerfree.ui.control.HUD.ChangeableTextHUD;
import com.dalvivan.roborunnerfree.ui.control.MenuDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.MovementDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.TextControl;
import com.dalvivan.roborunnerfree.world.model.SavedGameModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ends of a level and the in-game menus, run from GameActivity as a player would: the hero is
 * walked with the movement pad, the menu buttons are touched through the engine, keys are pressed.
 * Level layout (same in every level file): upper row 8 holds treasures at columns 2 and 19, bricks at
 * 10 and 11, the key door at 20, the easy door at 21 and the exit at 22; the hero starts at (3, 13).
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenusTest {
	private static final float LEFT = 0.1f;
	private static final float RIGHT = 0.9f;
	private static final int RESTART = 1;
	private static final int QUIT = 2;
	private static final int NEXT = 3;
	private static final int CONTINUE = 3;

	private ActivityController<GameActivity> mController;
	private GameActivity mGame;
	private int mTile;
	/** The bonus readout, kept: a menu unbinds the on-screen controls. */
	private ChangeableTextHUD mBonus;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
	}

	@Test
	public void winAddsTheBonusStoresTheScoreOpensTheNextLevelAndNextStartsIt() {
		start(1);
		walkUntilMenu(23, 8, LEFT); // from the cell right of the exit into it
		assertEquals(3, buttons());
		AppTestSupport.runClock(0.3f);
		List<String> counting = panel();
		AppTestSupport.runClock(3);
		List<String> done = panel();
		assertEquals(Arrays.asList("Score: " + mBonus.getValue(), "Level cleared!", "Well done.",
				"On to the next one."), done);
		assertTrue(score(counting) < score(done) && !counting.get(3).equals(done.get(3)));
		assertEquals(score(done), LevelStorage.getInstance().getLevelByIdAndGroup(1, 1).getScore());
		assertTrue(LevelStorage.getInstance().getLevelByIdAndGroup(2, 1).isOpened());

		tap(button(NEXT));
		Intent next = shadowOf(mGame).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("level", 0));
		assertEquals(1, next.getIntExtra("group", 0));
		assertTrue(mGame.isFinishing());
	}

	@Test
	public void lastLevelWonShowsTheWinGameMenu() {
		start(10);
		walkUntilMenu(23, 8, LEFT);
		assertEquals(2, buttons());
		AppTestSupport.runClock(3);
		assertEquals("Last level cleared!", panel().get(1));
		assertEquals(score(panel()), LevelStorage.getInstance().getLevelByIdAndGroup(10, 1).getScore());
	}

	@Test
	public void theGuardKillsTheHeroAndTheLostMenuOffersRestartAndQuit() {
		start(1);
		runUntilMenu(15);
		assertEquals(2, buttons());
		AppTestSupport.runClock(3);
		assertEquals("Score: 0", panel().get(0));
		assertTrue(Arrays.asList("You were caught.", "Level lost.").contains(panel().get(1)));
	}

	@Test
	public void pauseStopsPlayContinueResumesAndRestartPutsTheLevelBack() {
		start(1);
		playToMidLevel();
		for (int opener = 0; opener < 4; opener++) {
			switch (opener) {
			case 0:
				tap(menuButton());
				break;
			case 1:
				pressKey(KeyEvent.KEYCODE_BACK);
				break;
			case 2:
				pressKey(KeyEvent.KEYCODE_MENU);
				break;
			default:
				mController.pause().resume(); // leaving the activity and coming back
			}
			assertEquals("opener " + opener, 3, buttons());
			float guardX = guard().getX();
			AppTestSupport.runClock(0.5f);
			assertEquals(guardX, guard().getX(), 0);
			tap(button(CONTINUE));
			AppTestSupport.runClock(0.1f);
			assertNull(menu());
		}
		float heroX = hero().getX();
		hold(RIGHT, 0.3f);
		assertTrue(hero().getX() > heroX); // the pad drives him again

		tap(menuButton());
		AppTestSupport.runClock(1);
		assertEquals("Score: 40", panel().get(0));
		tap(button(RESTART));
		AppTestSupport.runClock(0.1f);
		assertNull(menu());
		assertHeroAt(3, 13);
		assertEquals(20 * mTile, (int) guard().getX());
		assertEquals(Arrays.asList(44, 31, 31, 44, 63, 61), row8());
		pressKey(KeyEvent.KEYCODE_BACK);
		AppTestSupport.runClock(1);
		assertEquals("Score: 0", panel().get(0));
		assertFalse(mGame.isFinishing());
	}

	@Test
	public void quitMidLevelSavesTheGameAndQuitAfterALossStartsFresh() {
		start(1);
		playToMidLevel();
		pressKey(KeyEvent.KEYCODE_BACK);
		float[] hero = { hero().getX(), hero().getY() };
		float[] guard = { guard().getX(), guard().getY() };
		List<Integer> played = row8();
		tap(button(QUIT));
		assertTrue(mGame.isFinishing());
		mController.pause().stop().destroy();

		start(1);
		assertEquals((int) hero[0], (int) hero().getX());
		assertEquals((int) hero[1], (int) hero().getY());
		// the guard model, which is saved, trails its sprite by one step
		assertEquals(guard[0], guard().getX(), 4);
		assertEquals(guard[1], guard().getY(), 4);
		assertEquals(played, row8());
		pressKey(KeyEvent.KEYCODE_BACK);
		AppTestSupport.runClock(1);
		assertEquals("Score: 40", panel().get(0));

		tap(button(CONTINUE));
		walkUntilMenu(2, 13, LEFT); // onto the spike
		assertEquals(2, buttons());
		tap(button(QUIT));
		mController.pause().stop().destroy();
		start(1);
		assertHeroAt(3, 13);
		assertEquals(Arrays.asList(44, 31, 31, 44, 63, 61), row8());
	}

	@Test
	public void aStoredGameStartsWithItsPointsAndBonusOneThatDoesNotFitTheMapIsDropped() {
		start(1);
		pressKey(KeyEvent.KEYCODE_BACK);
		tap(button(QUIT));
		mController.pause().stop().destroy();
		SavedGameModel saved = SavedGameStorage.getInstance().load(1, 1);
		saved.setPoints(55);
		saved.setBonusPoints(37);
		SavedGameStorage.getInstance().save(saved);
		start(1);
		assertEquals("37", mBonus.getValue());
		pressKey(KeyEvent.KEYCODE_BACK);
		AppTestSupport.runClock(1);
		assertEquals("Score: 55", panel().get(0));

		saved.setStaticObjectsData("1:0;");
		SavedGameStorage.getInstance().save(saved);
		start(1);
		assertTrue(mGame.isFinishing());
		assertFalse(SavedGameStorage.getInstance().load(1, 1).isAvailbale());
	}

	@Test
	public void theGroupListAndTheLevelGridShowTheNewScoreAndRankAfterAWin() throws Exception {
		LevelStorage.getInstance(RuntimeEnvironment.getApplication()).getLevelByIdAndGroup(2, 1).setScore(250);
		LevelStorage.getInstance().save();
		start(1);
		walkUntilMenu(23, 8, LEFT);
		AppTestSupport.runClock(3);
		int score = score(panel());
		assertEquals(Arrays.asList("Level cleared!", "You reached a new rank:", "Cadet"),
				panel().subList(1, 4));
		tap(button(QUIT));
		mController.pause().stop().destroy();

		AppTestSupport.freshApp(); // the lists read what was stored
		GroupLevelActivity groups = Robolectric.buildActivity(GroupLevelActivity.class).setup().get();
		ListView list = groups.findViewById(R.id.list);
		AppTestSupport.runClock(1);
		android.view.View row = list.getChildAt(0);
		assertTrue(((TextView) row.findViewById(R.id.text)).getText().toString().endsWith(": " + (250 + score)));
		assertTrue(((TextView) row.findViewById(R.id.status)).getText().toString().endsWith(": Cadet"));

		Intent group1 = new Intent(RuntimeEnvironment.getApplication(), SelectLevelActivity.class).putExtra("group", 1);
		SelectLevelActivity levels = Robolectric.buildActivity(SelectLevelActivity.class, group1).setup().get();
		GridView grid = levels.findViewById(R.id.select_level_gridview);
		AppTestSupport.runClock(1);
		android.view.View cell = grid.getChildAt(0);
		assertTrue(((TextView) cell.findViewById(R.id.grid_item_text_score)).getText().toString().endsWith(": " + score));
	}

	/* Helpers */

	private void start(int pLevel) {
		mController = AppTestSupport.startGame(pLevel, 1);
		mGame = mController.get();
		mTile = layer().getTMXTile(0, 0).getTileWidth();
		mBonus = ((TextControl) AppTestSupport.field(mGame, "mBonusPointsControl")).getControl();
	}

	/**
	 * Opens both treasures (the second holds the key, which opens the key door) and shoots the
	 * first brick: the hero walks right from column 18 to the closed key door, then left from
	 * column 3 to the wall; 40 points.
	 */
	private void playToMidLevel() {
		place(18, 8);
		hold(RIGHT, 1);
		place(3, 8);
		hold(LEFT, 0.6f);
		pressKey(KeyEvent.KEYCODE_S);
		AppTestSupport.runClock(1.5f);
		assertEquals(Arrays.asList(45, 32, 31, 93, 64, 61), row8());
	}

	/** Treasure, bricks, treasure, key door and easy door tiles of the upper row. */
	private List<Integer> row8() {
		List<Integer> ids = new ArrayList<Integer>();
		for (int column : new int[] { 2, 10, 11, 19, 20, 21 }) {
			ids.add(layer().getTMXTile(column, 8).getGlobalTileID());
		}
		return ids;
	}

	private GamePresenter presenter() {
		return (GamePresenter) AppTestSupport.field(mGame, "mGamePresenter");
	}

	private TMXLayer layer() {
		return presenter().getWorldLayers().get(0);
	}

	private IEntity hero() {
		return presenter().getEntityToChase();
	}

	@SuppressWarnings("unchecked")
	private IEntity guard() {
		return ((List<GuardEntity>) AppTestSupport.field(presenter(), "mGuardEntityList")).get(0).getSprite();
	}

	private void assertHeroAt(int pColumn, int pRow) {
		assertEquals(pColumn * mTile, (int) hero().getX());
		assertEquals(pRow * mTile, (int) hero().getY());
	}

	private void place(int pColumn, int pRow) {
		hero().setPosition(pColumn * mTile, pRow * mTile);
	}

	/** Holds the movement pad at its left or right edge for the given time, then lets go. */
	private void hold(float pSide, float pSeconds) {
		touchPad(pSide, TouchEvent.ACTION_DOWN);
		AppTestSupport.runClock(pSeconds);
		touchPad(0.5f, TouchEvent.ACTION_UP);
		AppTestSupport.runClock(0.2f);
	}

	private void touchPad(float pSide, int pAction) {
		BaseSprite pad = ((MovementDigitalControl) AppTestSupport.field(mGame, "mMovementDigitalControl"))
				.getDigitalOnScreenControl().getControlBase();
		float[] at = pad.convertLocalToSceneCoordinates(pad.getWidth() * pSide, pad.getHeight() / 2);
		mGame.getEngine().onTouch(TouchEvent.obtain(at[0], at[1], pAction, 0));
	}

	/** Puts the hero at a cell and holds the pad until a menu shows. */
	private void walkUntilMenu(int pColumn, int pRow, float pSide) {
		place(pColumn, pRow);
		touchPad(pSide, TouchEvent.ACTION_DOWN);
		runUntilMenu(5);
	}

	private void runUntilMenu(float pSeconds) {
		for (int step = 0; step < pSeconds * 50 && menu() == null; step++) {
			AppTestSupport.runClock(0.02f);
		}
		assertNotNull(menu());
	}

	private BaseSprite menuButton() {
		return ((MenuDigitalControl) AppTestSupport.field(mGame, "mMenuDigitalControl")).getDigitalOnScreenControl()
				.getControlBase();
	}

	/** The in-game menu over the level, shown while the game is paused, or null. */
	private Scene menu() {
		return presenter().isPaused() ? ((GameMenuPresenter) AppTestSupport.field(mGame, "mMenuPresenter")).getScene()
				: null;
	}

	/** Number of buttons: the menu holds its panel, then the buttons. */
	private int buttons() {
		return menu().getChildCount() - 1;
	}

	/** A button by its place: restart, quit, then next or continue, as every menu attaches them. */
	private Sprite button(int pPlace) {
		return (Sprite) menu().getChild(pPlace);
	}

	/** The texts on the menu panel: the score, then the message lines. */
	private List<String> panel() {
		Entity background = (Entity) menu().getChild(0);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < background.getChildCount(); i++) {
			texts.add(((Text) background.getChild(i)).getText());
		}
		return texts;
	}

	private static int score(List<String> pPanel) {
		return Integer.parseInt(pPanel.get(0).substring("Score: ".length()));
	}

	private void tap(BaseSprite pSprite) {
		float[] at = pSprite.convertLocalToSceneCoordinates(pSprite.getWidth() / 2, pSprite.getHeight() / 2);
		mGame.getEngine().onTouch(TouchEvent.obtain(at[0], at[1], TouchEvent.ACTION_DOWN, 0));
		mGame.getEngine().onTouch(TouchEvent.obtain(at[0], at[1], TouchEvent.ACTION_UP, 0));
	}

	private void pressKey(int pKeyCode) {
		AppTestSupport.pressKey(mGame, pKeyCode);
	}
}
