package com.dalvivan.roborunnerfree.dependencyinjection;

import com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces.ITMXTilesAndLayers;
import com.dalvivan.roborunnerfree.presenter.component.GameControlHandler;
import com.dalvivan.roborunnerfree.presenter.component.GameLevelHandler;
import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.presenter.entity.DoorEntity;
import com.dalvivan.roborunnerfree.presenter.entity.EasyDoorEntity;
import com.dalvivan.roborunnerfree.presenter.entity.GuardEntity;
import com.dalvivan.roborunnerfree.presenter.entity.HeroEntity;
import com.dalvivan.roborunnerfree.presenter.entity.ScoreEntity;
import com.dalvivan.roborunnerfree.presenter.entity.TreasureEntity;
import com.dalvivan.roborunnerfree.presenter.interfaces.IControlMoveHandler;
import com.dalvivan.roborunnerfree.presenter.interfaces.IGameLocator;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameActivityView;
import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;
import com.dalvivan.roborunnerfree.world.BonusPointsProcessor;
import com.dalvivan.roborunnerfree.world.BrickProcessor;
import com.dalvivan.roborunnerfree.world.GameLocator;
import com.dalvivan.roborunnerfree.world.GameWorld;
import com.dalvivan.roborunnerfree.world.GuardEvents;
import com.dalvivan.roborunnerfree.world.HeroEvents;
import com.dalvivan.roborunnerfree.world.SettingsManager;
import com.dalvivan.roborunnerfree.world.TileHelper;
import com.dalvivan.roborunnerfree.world.WorldEvents;
import com.dalvivan.roborunnerfree.world.ai.AdvancedGuardAI;
import com.dalvivan.roborunnerfree.world.ai.BasicGuardAI;
import com.dalvivan.roborunnerfree.world.ai.NormalGuardAI;
import com.dalvivan.roborunnerfree.world.interfaces.IBonusPointsHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IBonusPointsProcessor;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardAI;
import com.dalvivan.roborunnerfree.world.interfaces.IGuardEventHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IHeroEventHandler;
import com.dalvivan.roborunnerfree.world.interfaces.ILevelHandler;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.interfaces.IWorldEventHandler;
import com.dalvivan.roborunnerfree.world.model.GuardModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

import java.util.ArrayList;

/**
 * Responsible for creating instances of dependency-injected business-layer classes.
 * <p>
 * All business-layer classes should be created and retrieved using this class. 
 * </p>
 *
 */
public class BusinessClassBuilder {

	/**
	 * Creates an instance of the {@link IGameWorld} interface.
	 * <p>
	 * Responsible for managing and coordinating game core mechanics and logic.
	 * </p>
	 * 
	 * @param pTMXDataAccess Supplies access to the game's GUI definitions.
	 * @param mSettingsManager Provides game settings and options data access.
	 * 
	 * @return An implementation of the {@link IGameWorld} interface.
	 */
	public static IGameWorld getInstanceOfIGameWorld(ITMXTilesAndLayers pTMXDataAccess, SettingsManager mSettingsManager) {
		// Builds a new GameWorld on every call and caches nothing. Two calls give two separate
		// worlds, so callers that need one world must keep and share the returned instance.
		return new GameWorld(pTMXDataAccess, mSettingsManager) ;
	}
	
	/**
	 * Creates an instance of the {@link IGameLocator} interface.
	 * <p>
	 * Provides convenience methods for obtaining various status about player and guards in world.
	 * </p>
	 * 
	 * @param pGameWorld Supplies access to underlying game world.
	 * 
	 * @return An implementation of the {@link IGameLocator} interface.
	 */
	public static IGameLocator getInstanceOfIGameLocator(IGameWorld pGameWorld) {
		// The locator is bound to the given world. Pass the same IGameWorld the rest of the level
		// uses, or the locator will report the state of a different world.
		return new GameLocator(pGameWorld) ;
	}
	
	/**
	 * Creates an instance of the {@link IHeroEventHandler} interface.
	 * <p>
	 * Responsible for processing game events requested by the player.
	 * </p>
	 * 
	 * @param pGameWorld Supplies access to the game's core mechanics and logic.
	 * @param pLevelHandler Processes changes in levels.
	 * @param pSettingsManager Provides game settings and options data access.
	 * @param pOpenedBoxCount Total number of boxes opened by the player.
	 * 
	 * @return An implementation of the {@link IHeroEventHandler} interface.
	 */
	public static IHeroEventHandler getInstanceOfHeroEvents(IGameWorld pGameWorld, ILevelHandler pLevelHandler, SettingsManager pSettingsManager, int pOpenedBoxCount) {
		// pOpenedBoxCount is an int passed by value. Changes the caller makes to its own counter
		// after this call do not reach the returned handler.
		return new HeroEvents(pGameWorld, pLevelHandler, pSettingsManager, pOpenedBoxCount) ;
	}
	
	/**
	 * Creates an instance of the {@link IWorldEventHandler} interface.
	 * <p>
	 * Responsible for processing game events requested by the player.
	 * </p>
	 * 
	 * @param pGameWorld Supplies access to the game's core mechanics and logic.
	 * @param pBrickHandler Responsible for handling events relating to bricks.
	 * 
	 * @return An implementation of the {@link IWorldEventHandler} interface.
	 */
	public static IWorldEventHandler getInstanceOfWorldEvents(IGameWorld pGameWorld, IBrickHandler pBrickHandler) {
		// A new WorldEvents is created per call, tied to the given world and brick handler.
		// Handlers built from different worlds do not share state.
		return new WorldEvents(pGameWorld, pBrickHandler) ;
	}
	
	/**
	 * Creates an instance of the {@link IGuardEventHandler} interface.
	 * 
	 * @return An implementation of the {@link IGuardEventHandler} interface.
	 */
	public static IGuardEventHandler getInstanceOfGuardEvents() {
		// GuardEvents takes no dependencies here. Every call returns an independent handler with
		// no reference to any world or settings.
		return new GuardEvents() ;
	}

	/**
	 * Creates an instance of the {@link IGuardAI} interface, providing normal guard AI capabilities.
	 * 
	 * @param mGameWorld Supplies acceess to the game's core mechanics and logic.
	 * @param mGuardModel Provides guard data access.
	 * @param mSettingsManager Provides game settings and options data access.
	 * 
	 * @return An implementation of the {@link IGuardAI} interface, providing normal guard AI capabilities.
	 */
	public static IGuardAI getInstanceNormalOfGuardAI(IGameWorld mGameWorld, GuardModel mGuardModel, SettingsManager mSettingsManager) {
		// The normal guard AI receives the settings manager in addition to the world and the guard
		// model.
		return new NormalGuardAI(mGameWorld, mGuardModel, mSettingsManager) ;
	}
	
	/**
	 * Creates an instance of the {@link IGuardAI} interface, providing basic guard AI capabilities.
	 * 
	 * @param mGameWorld Provides access to the game's core mechaics and logic.
	 * @param mGuardModel Provides guard data access.
	 * 
	 * @return An implementation of the {@link IGuardAI} interface, providing basic guard AI capabilities.
	 */
	public static IGuardAI getInstanceBasicOfGuardAI(IGameWorld mGameWorld, GuardModel mGuardModel) {
		// Unlike the normal and advanced variants, BasicGuardAI is given no SettingsManager, so
		// nothing from settings is passed to it here.
		return new BasicGuardAI(mGameWorld, mGuardModel) ;
	}

	/**
	 * Creates an instance of the {@link IGuardAI} interface, providing advanced guard AI capabilities.
	 * 
	 * @param mGameWorld Provides access to the game's core mechaics and logic.
	 * @param mGuardModel Provides guard data access.
	 * @param mSettingsManager Provides game settings and options data access.
	 * 
	 * @return An implementation of the {@link IGuardAI} interface, providing advanced guard AI capabilities.
	 */
	public static IGuardAI getInstanceAdvancedOfGuardAI(IGameWorld mGameWorld, GuardModel mGuardModel, SettingsManager mSettingsManager) {
		// The advanced AI takes the same three arguments as the normal one. Switching between them
		// at a call site needs no other change to the arguments.
		return new AdvancedGuardAI(mGameWorld, mGuardModel, mSettingsManager) ;
	}
	
	/**
	 * Creates an instance of the {@link ILevelHandler} interface.
	 * <p>
	 * Responsible for determining whether level is complete.
	 * </p>
	 * 
	 * @param pGameWorld Provides access to the game's core mechaics and logic.
	 * @param pHeroEntity Representation of the player.
	 * @param pTreasureEntityList List of representations of the game's treasure entities.
	 * @param pDoorEntityList List of representations of the game's door entities.
	 * @param pEasyDoorEntityList List of representations of the game's easy door entities.
	 * @param pGuardEntityList List of representations of the game's guard entities.
	 * @param pGameActivityView Representation of the game's GUI and view.
	 * @param pHeroModel Provides player data access.
	 * @param pUpdateControl Provides control data update operations.
	 * @param pSoundController Provides the game's sounds data access.
	 * @param pDisplayHelper Provides display helper operations.
	 * @param pSettingsManager Provides game settings and options data access.
	 * @param pBrickProcessor Responsible for processing events relating to bricks.
	 * @param pScoreEntity Representation of scoring entity, used for display of player score and related.
	 * 
	 * @return An implementation of the {@link ILevelHandler} interface.
	 */
	public static ILevelHandler getInstanceOfLevelHandler(IGameWorld pGameWorld, HeroEntity pHeroEntity, 
			ArrayList<TreasureEntity> pTreasureEntityList, 
			ArrayList<DoorEntity> pDoorEntityList, 
			ArrayList<EasyDoorEntity> pEasyDoorEntityList, 
			ArrayList<GuardEntity> pGuardEntityList, 
			IGameActivityView pGameActivityView, 
			HeroModel pHeroModel,
			IGameActivityView pUpdateControl,
			SoundController pSoundController,
			DisplayHelper pDisplayHelper, 
			SettingsManager pSettingsManager, 
			BrickProcessor pBrickProcessor, 
			ScoreEntity pScoreEntity) {
		// Arguments are forwarded by position. pGameActivityView and pUpdateControl share the type
		// IGameActivityView, so swapping them still compiles and only shows up at run time. The
		// entity lists are handed over as references and are not copied here, so later changes to
		// them by the caller are seen by the handler.
		return new GameLevelHandler(pGameWorld,
				 pHeroEntity,
				 pTreasureEntityList, 
				 pDoorEntityList, 
				 pEasyDoorEntityList, 
				 pGuardEntityList, 
				 pGameActivityView, 
				 pHeroModel,
				 pUpdateControl,
				 pSoundController,
				 pDisplayHelper, 
				 pSettingsManager, 
				 pBrickProcessor, 
				 pScoreEntity) ;
	}
	
	/**
	 * Creates an instance of the {@link IControlMoveHandler} interface.
	 * <p>
	 * Handles moving the player around the game world.
	 * </p>
	 * 
	 * @param pGameWorld Provides access to the game's core mechaics and logic.
	 * @param pGameLocator Provides convenience access to game entity data.
	 * @param pHeroEntity Representation of the player entity.
	 * @param pWorldEvents Provides access to world events.
	 * @param pGameActivityView Representation of the game's GUI and view.
	 * @param pHeroModel Provides player data access.
	 * @param pSoundController Provides the game's sounds data access.
	 * @param pSettingsManager Provides game settings and options data access.
	 * 
	 * @return An implementation of the {@link IControlMoveHandler} interface.
	 */
	public static IControlMoveHandler getInstanceOfontrolMoveHandler(IGameWorld pGameWorld, 
			IGameLocator pGameLocator, HeroEntity pHeroEntity, IWorldEventHandler pWorldEvents, IGameActivityView pGameActivityView, HeroModel pHeroModel, SoundController pSoundController, SettingsManager pSettingsManager) {
		// Returns a GameControlHandler built from the given collaborators in this exact order. The
		// locator and world events should come from the same IGameWorld as pGameWorld to keep them
		// consistent.
		return new GameControlHandler(
										pGameWorld, 
										pGameLocator, 
										pHeroEntity,
										pWorldEvents, 
										pGameActivityView, 
										pHeroModel,
										pSoundController,
										pSettingsManager
									) ;
	}
	
	/**
	 * Creates an instance of the {@link ITileHelper} interface.
	 * <p>
	 * Provides access to core tile information and data.
	 * </p>
	 * 
	 * @param mTMXDataAccess Supplies access to the game's GUI definitions.
	 * 
	 * @return An implementation of the {@link ITileHelper} interface.
	 */
	public static ITileHelper getInstnceOfITileHelper(ITMXTilesAndLayers mTMXDataAccess) {
		// A new TileHelper is built over the given data access on every call. It works from
		// whatever that object currently holds.
		return new TileHelper(mTMXDataAccess) ;
	}
	
	/**
	 * Creates an instance of the {@link IBonusPointsProcessor} interface.
	 * <p>
	 * Processes scoring events.
	 * </p>
	 * 
	 * @param pHeroModel Provides player data access.
	 * @param pSettingsManager Provides game settings and options data access.
	 * @param pBonusPointsHandle Provides scoring and bonus handling operations.
	 * 
	 * @return An implementation of the {@link IBonusPointsProcessor} interface.
	 */
	public static IBonusPointsProcessor getInstnceOfIBonusPointsProcessor(HeroModel pHeroModel, SettingsManager pSettingsManager, IBonusPointsHandler pBonusPointsHandle) {
		// A new processor is created on every call. The hero model, settings and bonus handler are
		// passed through unchanged and are not copied.
		return new BonusPointsProcessor(pHeroModel, pSettingsManager, pBonusPointsHandle) ;
	}

}
