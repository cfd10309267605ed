package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvivan.roborunnerfree.dataaccess.tmx.GameplayTMXDataAccess;
import com.dalvivan.roborunnerfree.world.BrickProcessor;
import com.dalvivan.roborunnerfree.world.GameLocator;
import com.dalvivan.roborunnerfree.world.GameWorld;
import com.dalvivan.roborunnerfree.world.HeroEvents;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.TileHelper;
import com.dalvivan.roborunnerfree.world.TileParser;
import com.dalvivan.roborunnerfree.world.WorldEvents;
import com.dalvivan.roborunnerfree.world.ai.AdvancedGuardAI;
import com.dalvivan.roborunnerfree.world.ai.BasicGuardAI;
import com.dalvivan.roborunnerfree.world.ai.NormalGuardAI;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickRecoveryHandler;
import com.dalvivan.roborunnerfree.world.interfaces.ILevelHandler;
import com.dalvivan.roborunnerfree.world.model.BrickModel;
import com.dalvivan.roborunnerfree.world.model.BulletModel;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectProperty;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the game screen rests on, on the shipped level map (layout in the rules): map loading,
 * the locator, bricks, the key rule and the guards' AI. The app's package is instrumented so that
 * System.currentTimeMillis follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dalvivan.roborunnerfree")
public class GameplayRulesTest {
	static final int T = 32;
	private final SettingsManager mSettings = new SettingsManager(new SettingsModel());
	private GameplayTMXDataAccess mMap;
	private GameWorld mWorld;
	private HeroModel mHero;
	private GuardModel mGuard;

	@Before
	public void setUp() throws Exception {
		mSettings.getSettings().setSpeed(2);
		mSettings.getSettings().setDifficulty(1);
		mMap = load("tmx/32/level_1_1.tmx");
		mWorld = new GameWorld(mMap, mSettings);
		mHero = mWorld.getHero();
		mGuard = mWorld.getGuards().get(0);
	}

	private static GameplayTMXDataAccess load(String pFile) {
		GameplayTMXDataAccess map = new GameplayTMXDataAccess(pFile);
		assertTrue(map.load(RuntimeEnvironment.getApplication(), new TextureManager()));
		return map;
	}

	private static void put(com.dalvivan.roborunnerfree.world.model.GameObjectModel pModel, int pColumn, int pRow) {
		pModel.setX(pColumn * T);
		pModel.setY(pRow * T);
	}

	@Test
	public void mapAndTileParserGiveEachKindItsModels() throws Exception {
		assertEquals("50", mMap.getThreshold());
		assertEquals(50, mWorld.getTreasureThreshold());
		assertEquals(5, mMap.getLadderTiles().size());
		assertEquals(4, mMap.getBridgeTiles().size());
		assertEquals(1, mMap.getSpikeTiles().size());
		assertEquals(1, mMap.getExitTiles().size());
		assertEquals(1, mMap.getPlatformTiles().size());
		TileParser parser = new TileParser();
		BrickModel brick = parser.parseBrick(mMap.getBrickTiles()).get(1);
		assertArrayEquals(new int[] { 11 * T, 8 * T, T, T, 2 }, new int[] { brick.getX(), brick.getY(), brick.getWidth(), brick.getHeight(), brick.getType() });
		HeroModel hero = parser.parseHero(mMap.getHeroTiles()).get(0);
		assertArrayEquals(new int[] { 3 * T, 13 * T, 3 * T, 13 * T }, new int[] { hero.getX(), hero.getY(), hero.getInitialX(), hero.getInitialY() });
		assertEquals(7, parser.parseLadder(mMap.getLadderTiles()).get(0).getType());
		assertEquals(8, parser.parseSpike(mMap.getSpikeTiles()).get(0).getType());

		// Guards are objects: the "ai" property in any case, a value that is no number is ignored.
		TMXObject advanced = new TMXObject(40, 50, 32, 32);
		advanced.getTMXObjectProperties().add(new TMXObjectProperty("AI", "2"));
		TMXObject odd = new TMXObject(0, 0, 32, 32);
		odd.getTMXObjectProperties().add(new TMXObjectProperty("ai", "hard"));
		List<GuardModel> guards = parser.parseGuard(new ArrayList<TMXObject>(Arrays.asList(advanced, odd)));
		assertArrayEquals(new int[] { 40, 50, 2, 0 }, new int[] { guards.get(0).getInitialX(), guards.get(0).getInitialY(), guards.get(0).getAILevel(), guards.get(1).getAILevel() });

		// The world's grid: a cell's model, and steel past every edge.
		assertEquals(4, mWorld.getObject(19 * T + 5, 8 * T + 5).getType());
		assertEquals(6, mWorld.getObject(-5, 100).getType());
		assertEquals(T, mWorld.getObject(-40, 100).getWidth());
		assertEquals(6, mWorld.getObject(100, -40).getType());
		assertEquals(6, mWorld.getObject(30 * T, 20 * T).getType());

		// A missing map does not load.
		assertFalse(new GameplayTMXDataAccess("tmx/32/level_4_1.tmx").load(RuntimeEnvironment.getApplication(), new TextureManager()));
	}

	@Test
	public void locatorLetsModelsMoveAndReportsCollisions() throws Exception {
		GameLocator locator = new GameLocator(mWorld);
		// Start: floor below, steel far left, no ladder to climb.
		assertTrue(locator.isOnHardSurface(mHero));
		assertTrue(locator.isAbleToMoveToDirection(mHero, 0));
		assertFalse(locator.isAbleToMoveToDirection(mHero, 2));
		put(mHero, 1, 8);
		assertFalse(locator.isAbleToMoveToDirection(mHero, 0));
		// Ladder: up from its foot, down from above its top.
		put(mHero, 6, 13);
		assertTrue(locator.isAbleToMoveToDirection(mHero, 2));
		put(mHero, 6, 8);
		mHero.setDirection(3);
		assertTrue(locator.isAbleToMoveToDirection(mHero, 3));
		// A brick blocks until it is dug (state 4).
		put(mHero, 9, 8);
		mHero.setDirection(1);
		BrickModel brick = mWorld.getBricks().get(0);
		assertFalse(locator.isAbleToMoveToDirection(mHero, 1));
		brick.setState(4);
		assertTrue(locator.isAbleToMoveToDirection(mHero, 1));
		// The key door blocks until opened; the easy door lets the hero in but not a guard.
		put(mHero, 19, 8);
		assertFalse(locator.isAbleToMoveToDirection(mHero, 1));
		mWorld.getDoors().get(0).setState(1);
		assertTrue(locator.isAbleToMoveToDirection(mHero, 1));
		put(mHero, 22, 8);
		put(mGuard, 22, 8);
		assertTrue(locator.isAbleToMoveToDirection(mHero, 0));
		assertFalse(locator.isAbleToMoveToDirection(mGuard, 0));
		// Closed, the easy door holds a guard on top; one landing inside it is put on top of it.
		put(mGuard, 21, 7);
		assertTrue(locator.isOnHardSurface(mGuard));
		put(mGuard, 21, 8);
		assertArrayEquals(new int[] { 21 * T, 7 * T }, locator.getSafePositionAfterFalling(mGuard));
		// Landing in the top row's steel keeps a model inside the map.
		put(mHero, 5, 0);
		assertArrayEquals(new int[] { 5 * T, 0 }, locator.getSafePositionAfterFalling(mHero));
		// The bridge holds a walker, not a faller; the air holds nobody.
		put(mHero, 14, 8);
		assertTrue(locator.isOnHardSurface(mHero));
		mHero.setFalling(true);
		assertFalse(locator.isOnHardSurface(mHero));
		put(mHero, 4, 5);
		assertFalse(locator.isOnHardSurface(mHero));

		// Collisions: treasure, easy door and exit for the hero only, spikes for all.
		put(mHero, 2, 8);
		assertEquals(GameLocator.Collision.TREASURE, locator.getCollisionStatus(mHero));
		put(mGuard, 2, 8);
		assertEquals(GameLocator.Collision.NOT_DETECTED, locator.getCollisionStatus(mGuard));
		put(mHero, 21, 8);
		assertEquals(GameLocator.Collision.EASY_DOOR, locator.getCollisionStatus(mHero));
		put(mHero, 22, 8);
		assertEquals(GameLocator.Collision.EXIT, locator.getCollisionStatus(mHero));
		put(mGuard, 1, 13);
		assertEquals(GameLocator.Collision.SPIKE, locator.getCollisionStatus(mGuard));
		// A guard kills when the hero's centre is inside him.
		put(mGuard, 8, 13);
		put(mHero, 9, 13);
		assertFalse(locator.isCollidedWithGuard(mHero));
		mHero.setX(8 * T + 10);
		assertTrue(locator.isCollidedWithGuard(mHero));
		assertTrue(mGuard.isKilling());
	}

	@Test
	public void bulletsDamageABrickStepByStepAndItRecoversInTime() {
		final List<BrickModel> recovered = new ArrayList<BrickModel>();
		ArrayList<IBrickRecoveryHandler> handlers = new ArrayList<IBrickRecoveryHandler>();
		handlers.add(new IBrickRecoveryHandler() {
			@Override
			public void onBrickRevocered(BrickModel pBrickModel) {
				recovered.add(pBrickModel);
			}
		});
		BrickProcessor bricks = new BrickProcessor(mWorld, handlers, mSettings, new TileHelper(mMap));
		WorldEvents events = new WorldEvents(mWorld, bricks);
		BrickModel brick = mWorld.getBricks().get(0);
		BulletModel bullet = new BulletModel(10 * T, 8 * T, 1, T, T, 500);
		int[] tiles = new int[5];
		for (int shot = 0; shot < 5; shot++) {
			assertTrue(events.bulletExploded(bullet));
			tiles[shot] = mMap.getMainLayer().getTMXTile(10, 8).getGlobalTileID();
		}
		assertEquals(4, brick.getState());
		assertArrayEquals(new int[] { 32, 33, 34, 35, 35 }, tiles);
		assertFalse(events.bulletExploded(new BulletModel(8 * T, 5 * T, 1, T, T, 500)));

		// A dug brick grows back one step per 10 s at speed 2 (4, 5, 6, whole) and tells the handlers once.
		AppTestSupport.runClock(9);
		bricks.processAllBricks();
		assertEquals(4, brick.getState());
		int[] states = new int[3];
		for (int step = 0; step < 3; step++) {
			assertTrue(recovered.isEmpty());
			AppTestSupport.runClock(10.1f);
			bricks.processAllBricks();
			states[step] = brick.getState();
		}
		assertArrayEquals(new int[] { 5, 6, 0 }, states);
		assertEquals(31, mMap.getMainLayer().getTMXTile(10, 8).getGlobalTileID());
		assertEquals(Arrays.asList(brick), recovered);
		// A brick hit but not dug heals back down.
		events.bulletExploded(bullet);
		events.bulletExploded(bullet);
		AppTestSupport.runClock(10.1f);
		bricks.processAllBricks();
		assertEquals(1, brick.getState());

		// A guard runs for a dug brick only if it stays open long enough for him to get there.
		GameLocator locator = new GameLocator(mWorld);
		BrickModel next = mWorld.getBricks().get(1);
		put(mGuard, 12, 8);
		next.setState(4);
		// The first brick has just changed state, so its time is now.
		next.setStateChanged(brick.getStateChanged());
		assertArrayEquals(new int[] { 12 * T, 8 * T, 11 * T, 8 * T }, locator.findPathToLadder(mGuard, mHero, false, false, mSettings));
		next.setState(6);
		next.setStateChanged(brick.getStateChanged() - 9500);
		assertNull(locator.findPathToLadder(mGuard, mHero, false, false, mSettings));
	}

	@Test
	public void pastTheThresholdATreasureHoldsTheKeyThatOpensTheDoors() throws Exception {
		final List<String> calls = new ArrayList<String>();
		ILevelHandler level = (ILevelHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ILevelHandler.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.getReturnType() == boolean.class ? false : null;
				});
		HeroEvents events = new HeroEvents(mWorld, level, mSettings, 0);
		// 50% of 2 treasures: the first opened holds no key.
		put(mHero, 2, 8);
		mHero.setDirection(0);
		events.heroPickedTreasure(mHero);
		events.heroPickedTreasure(mHero);
		assertEquals(10, mHero.getPoints());
		assertEquals(0, mWorld.getDoors().get(0).getState());
		// The second does, and the key opens the door for more points.
		put(mHero, 19, 8);
		mHero.setDirection(1);
		events.heroPickedTreasure(mHero);
		assertEquals(40, mHero.getPoints());
		assertTrue(mWorld.getTreasures().get(1).IsContainKey());
		assertEquals(1, mWorld.getDoors().get(0).getState());
		assertEquals(Arrays.asList("pickupTreasure", "openDoor", "pickupTreasure"), calls);

		// A restored game counts the treasures already opened: one more is past the threshold.
		mWorld.respawnWorld();
		new HeroEvents(mWorld, level, mSettings, 1).heroPickedTreasure(mHero);
		assertEquals(1, mWorld.getDoors().get(0).getState());
		// Easy doors open once; the exit adds the bonus points.
		put(mHero, 21, 8);
		events.heroOpenedEasyDoor(mHero);
		events.heroOpenedEasyDoor(mHero);
		assertEquals(1, mWorld.getEasyDoors().get(0).getState());
		mHero.setBonusPoints(70);
		events.heroFinishLevel(mHero);
		assertEquals(70 + 70, mHero.getPoints());
		assertEquals(Arrays.asList("openEasyDoor", "goToNextLevel"), calls.subList(calls.size() - 2, calls.size()));
	}

	@Test
	public void eachGuardAiHeadsForTheHero() throws Exception {
		// Basic: along the floor toward him; stops under him where no ladder leads up.
		BasicGuardAI basic = new BasicGuardAI(mWorld, mGuard);
		basic.process();
		assertEquals(0, basic.getDirection());
		assertFalse(basic.isStop());
		put(mHero, 20, 8);
		basic.process();
		assertTrue(basic.isStop());
		// On the ladder it climbs, and turning to the other axis holds it 16 steps.
		put(mGuard, 6, 11);
		put(mHero, 6, 8);
		mGuard.setDirection(1);
		basic.process();
		assertEquals(2, basic.getDirection());
		put(mHero, 2, 11);
		for (int step = 0; step < 16; step++) {
			basic.process();
		}
		assertEquals(2, basic.getDirection());
		basic.process();
		assertEquals(0, basic.getDirection());

		// Normal and advanced: a hero on the other floor is reached by a path through the ladder.
		put(mHero, 4, 8);
		put(mGuard, 9, 13);
		NormalGuardAI normal = new NormalGuardAI(mWorld, mGuard, mSettings);
		normal.process();
		assertTrue(mGuard.isPathModeOn());
		assertArrayEquals(new int[] { 9 * T, 13 * T, 6 * T, 13 * T, 6 * T, 12 * T }, normal.getRoundAboud().getRoundAboudPath());
		mGuard.setPathModeOn(false);
		AdvancedGuardAI advanced = new AdvancedGuardAI(mWorld, mGuard, mSettings);
		advanced.process();
		assertTrue(mGuard.isPathModeOn());
		// On the ladder below him both climb; on one floor both run at him.
		mGuard.setPathModeOn(false);
		put(mGuard, 6, 11);
		normal.process();
		advanced.process();
		assertArrayEquals(new int[] { 2, 2 }, new int[] { normal.getDirection(), advanced.getDirection() });
		put(mGuard, 20, 13);
		put(mHero, 15, 13);
		normal.process();
		advanced.process();
		assertArrayEquals(new int[] { 0, 0 }, new int[] { normal.getDirection(), advanced.getDirection() });
		assertFalse(mGuard.isPathModeOn());
	}
}
