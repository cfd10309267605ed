/*
 * Drives the game screen under Robolectric and checks the world models it builds. Each test starts
 * a game with start, feeds input through the engine's onTouch at points on the HUD pads or through
 * key presses, and advances time with AppTestSupport.runClock. The hero, guards, treasures, bricks
 * and doors are read from the presenter's private fields by name, so renaming those fields breaks
 * these tests. Every helper reads mGame, so a test must call start, or set mGame itself, before it
 * uses any of them.
 */
package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalvivan.roborunnerfree.presenter.GamePresenter;
import com.dalvivan.roborunnerfree.presenter.entity.GuardEntity;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;
import com.dalvivan.roborunnerfree.ui.activity.TutorialActivity;
import com.dalvivan.roborunnerfree.ui.control.HUD.MovementHUD;
import com.dalvivan.roborunnerfree.ui.control.HUD.ShootHUD;
import com.dalvivan.roborunnerfree.ui.control.MenuDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.MovementDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.ShootDigitalControl;
import com.dalvivan.roborunnerfree.ui.control.TextControl;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.BrickProcessor;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;

import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

/**
 * The game screen as the level grid starts it: touches on the HUD pads, keys and the clock.
 * The app's package is instrumented so that System.currentTimeMillis, which the bonus and brick
 * timers read, follows Robolectric's clock. Tiles of tmx/32: T pixels; the layout is in the rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dalvivan.roborunnerfree")
public class GameplayTest {
	/**
	 * Tile size in pixels. place and assertAt multiply a column or row by it, so tile 3,13 is x
	 * 96, y 416.
	 */
	static final int T = 32;
	/**
	 * Set by each start call, so after a second start the helpers read the new game and not the
	 * first one.
	 */
	private GameActivity mGame;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
		// Statics a fresh process starts with; an earlier test's activities may have changed them.
		Constants.mDisplayHelper = null;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
	}

	private SettingsModel settings() {
		return SettingsStorage.getInstance(RuntimeEnvironment.getApplication()).getSettingsModel();
	}

	private GameActivity start(int pLevel, int pGroup) {
		// The activity is stored and returned in one expression, so a test that ignores the return
		// value still has its helpers pointed at this game.
		return mGame = AppTestSupport.startGame(pLevel, pGroup).get();
	}

	private GamePresenter presenter() throws Exception {
		// Read by field name through reflection. The world, the guard list and the controls below
		// are reached the same way.
		return (GamePresenter) AppTestSupport.field(mGame, "mGamePresenter");
	}

	private IGameWorld world() throws Exception {
		return (IGameWorld) AppTestSupport.field(presenter(), "mGameWorld");
	}

	private HeroModel hero() throws Exception {
		return world().getHero();
	}

	private IEntity heroSprite() throws Exception {
		// The presenter's chase target stands in as the hero's sprite: place moves it, and the
		// hero model follows on the next update.
		return presenter().getEntityToChase();
	}

	@SuppressWarnings("unchecked")
	private IEntity guardSprite() throws Exception {
		// Only the first guard is used. Level 1 of every group has exactly one, as
		// levelOpensWithItsObjectsControlsAndMusic asserts.
		return ((List<GuardEntity>) AppTestSupport.field(presenter(), "mGuardEntityList")).get(0).getSprite();
	}

	/** Sets a sprite on a tile; the entity takes the position into its model on the next update. */
	private void place(IEntity pSprite, int pColumn, int pRow) {
		pSprite.setPosition(pColumn * T, pRow * T);
		// A tenth of a second on the clock lets the entity copy the sprite's new position into its
		// model before the caller reads it.
		AppTestSupport.runClock(0.1f);
	}

	/** Puts the guard where he cannot leave: between the closed easy door and the right wall. */
	private void shutGuardAway() throws Exception {
		// Tile 23,8 keeps the guard out of the way, so the other tests see only the hero's own
		// moves.
		place(guardSprite(), 23, 8);
	}

	private MovementHUD movePad() {
		return ((MovementDigitalControl) AppTestSupport.field(mGame, "mMovementDigitalControl")).getDigitalOnScreenControl();
	}

	private ShootHUD shootPad() {
		return ((ShootDigitalControl) AppTestSupport.field(mGame, "mShootDigitalControl")).getDigitalOnScreenControl();
	}

	/** A touch at a fraction of the pad's base, in scene coordinates. */
	private void touch(RectangularShape pBase, float pFx, float pFy, int pAction) {
		// Fractions run from 0 to 1 across the base. For example 0.95, 0.5 is near the right edge
		// at mid height, which the tests use for "right", and 0.5, 0.05 is near the top, used for
		// "up". The point is converted to scene coordinates because the engine takes touches in
		// scene space.
		float[] at = pBase.convertLocalToSceneCoordinates(pBase.getWidth() * pFx, pBase.getHeight() * pFy);
		mGame.getEngine().onTouch(TouchEvent.obtain(at[0], at[1], pAction, 0));
	}

	private void hold(RectangularShape pBase, float pFx, float pFy, float pSeconds) {
		// Down, a wait of pSeconds, then up, so the pad is pressed for that long.
		touch(pBase, pFx, pFy, TouchEvent.ACTION_DOWN);
		AppTestSupport.runClock(pSeconds);
		touch(pBase, pFx, pFy, TouchEvent.ACTION_UP);
		// The extra 0.2 s lets the movement after release settle before the caller asserts
		// positions.
		AppTestSupport.runClock(0.2f);
	}

	private void key(int pKeyCode) {
		AppTestSupport.pressKey(mGame, pKeyCode);
	}

	private String bonusText() {
		// The bonus label is nested two getControl calls deep inside the TextControl.
		return ((TextControl) AppTestSupport.field(mGame, "mBonusPointsControl")).getControl().getControl().getText();
	}

	/** Taps the menu button; true if that paused the game. */
	private boolean menuButtonPauses() throws Exception {
		RectangularShape button = ((MenuDigitalControl) AppTestSupport.field(mGame, "mMenuDigitalControl"))
				.getDigitalOnScreenControl().getControlBase();
		// A tap in the button's centre. The result is the pause state right after it, so a hidden
		// or inactive menu button gives false.
		touch(button, 0.5f, 0.5f, TouchEvent.ACTION_DOWN);
		touch(button, 0.5f, 0.5f, TouchEvent.ACTION_UP);
		return presenter().isPaused();
	}

	private boolean lostMenuShown() throws Exception {
		// The lost menu counts as shown when the level is over and the game is paused together.
		return presenter().isLevelPassedOrFailed() && presenter().isPaused();
	}

	private static void assertAt(int pColumn, int pRow, GameObjectModel pModel) {
		// Pixel-exact, so the model must stand exactly on the tile and not part way through a
		// move.
		assertEquals(pColumn * T, pModel.getX());
		assertEquals(pRow * T, pModel.getY());
	}

	@Test
	public void levelOpensWithItsObjectsControlsAndMusic() throws Exception {
		start(1, 1);
		IGameWorld world = world();
		// Both the model and its sprite start on tile 3,13 (x 96).
		assertAt(3, 13, hero());
		assertEquals(3 * T, heroSprite().getX(), 0);
		assertEquals(1, world.getGuards().size());
		assertAt(20, 13, world.getGuards().get(0));
		assertEquals(0, world.getGuards().get(0).getAILevel());
		assertAt(2, 8, world.getTreasures().get(0));
		assertAt(19, 8, world.getTreasures().get(1));
		assertAt(10, 8, world.getBricks().get(0));
		assertAt(11, 8, world.getBricks().get(1));
		assertAt(20, 8, world.getDoors().get(0));
		assertAt(21, 8, world.getEasyDoors().get(0));
		// Defaults: right handed, menu and score shown, music 60.
		RectangularShape move = movePad().getControlBase();
		// With the default right-handed layout, the move pad's right edge sits at the 800-pixel
		// scene edge and the shoot pad sits at x 0.
		assertEquals(800, move.getX() + move.getWidthScaled(), 1);
		assertEquals(0, shootPad().getControlBase().getX(), 0);
		assertEquals("BONUS:100", bonusText());
		Music music = (Music) AppTestSupport.field(AppTestSupport.field(mGame, "mMusicController"), "mMusicTrack");
		assertTrue(music.isPlaying());
		// Stored music 60 is played at volume 0.6.
		assertEquals(0.6f, music.getVolume(), 0.001f);
		assertTrue(menuButtonPauses());

		// A display that gives no dpi is measured by its density, to the same pad size.
		float padWidth = move.getWidthScaled();
		// Both dpi values are set to zero before the second start, so its pad size must come from
		// the density. The result must match the first game's width within half a pixel.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setXdpi(0);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setYdpi(0);
		// These settings take effect on the next start: the pads swap sides, the menu button stops
		// pausing, music 0 creates no track, and control type 0 gives the knob pad.
		settings().setDisplayMenu(false);
		settings().setRightHanded(false);
		settings().setMusic(0);
		settings().setControlType(0);
		start(1, 1);
		assertEquals(padWidth, movePad().getControlBase().getWidthScaled(), 0.5f);
		assertEquals(0, movePad().getControlBase().getX(), 0);
		RectangularShape shoot = shootPad().getControlBase();
		assertEquals(800, shoot.getX() + shoot.getWidthScaled(), 1);
		assertFalse(menuButtonPauses());
		assertNull(AppTestSupport.field(AppTestSupport.field(mGame, "mMusicController"), "mMusicTrack"));

		// The knob pad: a finger that slides onto the other half and lifts there lets it go.
		touch(movePad().getControlBase(), 0.95f, 0.5f, TouchEvent.ACTION_DOWN);
		// The finger is held on the right edge of the pad for 0.3 s, then slides to 600,100 on the
		// other half of the screen and lifts there.
		AppTestSupport.runClock(0.3f);
		mGame.getEngine().onTouch(TouchEvent.obtain(600, 100, TouchEvent.ACTION_MOVE, 0));
		mGame.getEngine().onTouch(TouchEvent.obtain(600, 100, TouchEvent.ACTION_UP, 0));
		AppTestSupport.runClock(0.3f);
		int stoppedAt = hero().getX();
		// stoppedAt beyond x 96 proves the hero moved before the release. The equal x half a
		// second later proves the lift released the pad.
		assertTrue(stoppedAt > 3 * T);
		AppTestSupport.runClock(0.5f);
		assertEquals(stoppedAt, hero().getX());
	}

	@Test
	public void padRunsClimbsCrossesTheBridgeAndFalls() throws Exception {
		start(1, 1);
		// The guard is parked first so he cannot reach or kill the hero during the moves.
		shutGuardAway();
		hold(movePad().getControlBase(), 0.95f, 0.5f, 1f);
		assertEquals(13 * T, hero().getY());
		assertTrue(hero().getX() > 5 * T);
		// Holding up for 2.5 s from where the run ended must land exactly on tile 6,8. Holding
		// down then brings him back to 6,13.
		hold(movePad().getControlBase(), 0.5f, 0.05f, 2.5f);
		assertAt(6, 8, hero());
		hold(movePad().getControlBase(), 0.5f, 0.95f, 2.5f);
		assertAt(6, 13, hero());
		hold(movePad().getControlBase(), 0.05f, 0.5f, 1f);
		assertTrue(hero().getX() < 5 * T);

		place(heroSprite(), 12, 8);
		// From 12,8, two seconds to the right must keep him on row 8 and take him to column 17 or
		// beyond.
		hold(movePad().getControlBase(), 0.95f, 0.5f, 2f);
		assertEquals(8 * T, hero().getY());
		assertTrue(hero().getX() >= 17 * T);

		// In the air above the bridge: he falls, the bridge does not hold a falling hero, he lands.
		place(heroSprite(), 14, 4);
		// Half a second after he is placed in the air he must be falling. After 3 s in all he must
		// stand on 14,13, alive.
		AppTestSupport.runClock(0.5f);
		assertTrue(hero().isFalling());
		AppTestSupport.runClock(2.5f);
		assertAt(14, 13, hero());
		assertFalse(hero().isFalling());
		assertTrue(hero().isAlive());
	}

	@Test
	public void shotsDigTheFirstBrickWhichRecoversAndKillsTheHeroInside() throws Exception {
		start(1, 1);
		shutGuardAway();
		// Tile 8,8 lies two tiles left of the first brick at 10,8.
		place(heroSprite(), 8, 8);
		BrickModel first = world().getBricks().get(0);
		BrickModel second = world().getBricks().get(1);
		// The S key is pressed with no pad held. A second later the first brick's state must be 1.
		key(KeyEvent.KEYCODE_S);
		AppTestSupport.runClock(1);
		assertEquals(1, first.getState());
		hold(movePad().getControlBase(), 0.95f, 0.5f, 0.5f);
		assertAt(9, 8, hero());
		// Holding the shoot pad to the right from 9,8 must change only the first brick, to state
		// 4. The second brick at 11,8 stays 0.
		hold(shootPad().getControlBase(), 0.95f, 0.5f, 0.7f);
		AppTestSupport.runClock(1);
		assertEquals(4, first.getState());
		assertEquals(0, second.getState());
		hold(movePad().getControlBase(), 0.95f, 0.5f, 1f);
		assertAt(10, 8, hero());

		// Two stages later it closes as he walks back out of it: he dies and his footsteps stop.
		AppTestSupport.runClock(21.2f);
		assertEquals(6, first.getState());
		touch(movePad().getControlBase(), 0.05f, 0.5f, TouchEvent.ACTION_DOWN);
		AppTestSupport.runClock(0.2f);
		Sound steps = (Sound) AppTestSupport.field(AppTestSupport.field(mGame, "mSoundController"), "mStepBrick");
		// Holding left makes him move, and the step sound that plays while he is on the brick is
		// checked before the brick closes.
		assertTrue(hero().isMoving() && steps.isPlaying());
		// Its time is up, and the brick timer's tick comes now.
		first.setStateChanged(0);
		((BrickProcessor) AppTestSupport.field(presenter(), "mBrickProcessor")).processAllBricks();
		touch(movePad().getControlBase(), 0.05f, 0.5f, TouchEvent.ACTION_UP);
		// The brick is back at state 0, the hero inside it is dead and the step sound has stopped.
		// After 3 s the lost menu is up.
		assertEquals(0, first.getState());
		assertFalse(hero().isAlive());
		assertFalse(steps.isPlaying());
		AppTestSupport.runClock(3);
		assertTrue(lostMenuShown());
	}

	@Test
	public void treasuresScoreAndTheKeyOpensTheDoorThenTheEasyDoorOpens() throws Exception {
		start(1, 1);
		shutGuardAway();
		place(heroSprite(), 4, 8);
		// From 4,8, one second to the left reaches the treasure at 2,8. That gives 10 points and
		// treasure state 1, and leaves the door closed.
		hold(movePad().getControlBase(), 0.05f, 0.5f, 1f);
		assertEquals(10, presenter().getPoints());
		assertEquals(1, world().getTreasures().get(0).getState());
		assertEquals(0, world().getDoors().get(0).getState());

		place(heroSprite(), 18, 8);
		touch(movePad().getControlBase(), 0.95f, 0.5f, TouchEvent.ACTION_DOWN);
		// Steps of 0.05 s, at most 40 of them (2 s), stop as soon as the easy door's state leaves
		// 0, so the hero is not carried far past it.
		for (int step = 0; step < 40 && world().getEasyDoors().get(0).getState() == 0; step++) {
			AppTestSupport.runClock(0.05f);
		}
		touch(movePad().getControlBase(), 0.95f, 0.5f, TouchEvent.ACTION_UP);
		// Second treasure (10), and past the threshold it holds the key, which opens the door (20).
		assertEquals(40, presenter().getPoints());
		assertEquals(1, world().getDoors().get(0).getState());
		assertEquals(1, world().getEasyDoors().get(0).getState());
		assertTrue(hero().getX() > 20 * T);
	}

	@Test
	public void spikesAndTheGuardOfEachAiKillTheHero() throws Exception {
		start(1, 1);
		shutGuardAway();
		// One second to the left from the start tile kills the hero, with the guard shut away, so
		// the guard cannot be the cause.
		hold(movePad().getControlBase(), 0.05f, 0.5f, 1f);
		assertFalse(hero().isAlive());
		AppTestSupport.runClock(3);
		assertTrue(lostMenuShown());

		for (int group = 1; group <= 3; group++) {
			// Group g gives the guard AI level g - 1, so the loop covers levels 0, 1 and 2. In 12
			// s each guard must kill the hero and end within one tile of column 3, the hero's
			// start column.
			start(1, group);
			assertEquals(group - 1, world().getGuards().get(0).getAILevel());
			AppTestSupport.runClock(12);
			assertFalse(hero().isAlive());
			assertTrue(Math.abs(guardSprite().getX() - 3 * T) < T);
			assertTrue(lostMenuShown());
		}
	}

	@Test
	public void aGuardInARecoveringBrickDiesAndRespawnsAtItsStart() throws Exception {
		start(1, 1);
		shutGuardAway();
		place(heroSprite(), 8, 8);
		// A 1.2 s shot from 8,8, then one more second, leaves the first brick at state 4.
		hold(shootPad().getControlBase(), 0.95f, 0.5f, 1.2f);
		AppTestSupport.runClock(1);
		assertEquals(4, world().getBricks().get(0).getState());
		// The hero stands under the dug brick and the guard inside it, which he cannot leave downward.
		place(heroSprite(), 10, 13);
		place(guardSprite(), 10, 8);
		GuardModel guard = world().getGuards().get(0);
		// Up to 80 steps of half a second (40 s) until the guard's x returns to column 20. For the
		// first 50 steps (25 s) he must stay on the brick's tile, 10,8.
		for (int step = 0; step < 80 && guard.getX() != 20 * T; step++) {
			AppTestSupport.runClock(0.5f);
			if (step < 50) {
				assertAt(10, 8, guard);
			}
		}
		// He ends back at his start tile, 20,13, alive, and the brick is back to state 0.
		assertAt(20, 13, guard);
		assertTrue(guard.isAlive());
		assertEquals(0, world().getBricks().get(0).getState());
	}

	@Test
	public void bonusPointsCountDownWhilePlaying() throws Exception {
		start(1, 1);
		assertEquals("BONUS:100", bonusText());
		AppTestSupport.runClock(3.5f);
		// 3.5 s of play takes the bonus from 100 to 97.
		assertEquals("BONUS:97", bonusText());
		key(KeyEvent.KEYCODE_BACK);
		// After the back key, 3 more seconds leave the hero's bonus at 97, so the count is held.
		AppTestSupport.runClock(3);
		assertEquals(97, hero().getBonusPoints());
	}

	@Test
	public void tutorialTappedOpensTheGameForItsLevelAndGroup() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
				.putExtra("level", 4).putExtra("group", 2);
		TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
		AppTestSupport.runClock(1);
		// Two taps at the screen centre. Only one game start may come of them.
		for (int tap = 0; tap < 2; tap++) {
			tutorial.getEngine().onTouch(TouchEvent.obtain(400, 240, TouchEvent.ACTION_DOWN, 0));
			tutorial.getEngine().onTouch(TouchEvent.obtain(400, 240, TouchEvent.ACTION_UP, 0));
		}
		Intent next = AppTestSupport.nextStarted(tutorial, 3);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(tutorial.isFinishing());
		// A second tap starts the game no second time.
		assertNull(AppTestSupport.nextStarted(tutorial, 3));
		// The game is built from the exact intent the tutorial sent, and mGame is set by hand
		// because start is not used here.
		mGame = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		assertEquals(4, hero().getLevel());
		assertEquals(2, hero().getGroup());
	}
}
