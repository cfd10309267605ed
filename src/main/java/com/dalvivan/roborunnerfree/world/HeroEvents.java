/*
 * Applies the game rules for hero events: death, doors, treasure and finishing a level. Each
 * change is made on the world's models and then passed to the level handler. Treasure pickup keeps
 * a count of opened boxes, which drives the chance that a box holds the key that opens every door.
 * The count is cleared on death and by reset().
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.IHeroEventHandler;
import com.dalvivan.roborunnerfree.world.interfaces.ILevelHandler;
import com.dalvivan.roborunnerfree.world.model.DoorModel;
import com.dalvivan.roborunnerfree.world.model.EasyDoorModel;
import com.dalvivan.roborunnerfree.world.model.GameObjectModel;
import com.dalvivan.roborunnerfree.world.model.HeroModel;
import com.dalvivan.roborunnerfree.world.model.TreasureModel;

import java.util.Random;

public class HeroEvents implements IHeroEventHandler {

    private IGameWorld mGameWorld;
    private ILevelHandler mLevelHandler;
    private SettingsManager mSettingsManager;
    /**
     * Boxes opened so far; seeded by the constructor rather than always starting at zero.
     */
    private int mOpenedBoxCount = 0;

    public HeroEvents(IGameWorld pGameWorld, ILevelHandler pLevelHandler, SettingsManager pSettingsManager, int pOpenedBoxCount) {
        mGameWorld = pGameWorld;
        mLevelHandler = pLevelHandler;
        mSettingsManager = pSettingsManager;
        mOpenedBoxCount = pOpenedBoxCount;
    }

    @Override
    public void heroKilled(HeroModel pHeroModel) {
        mOpenedBoxCount = 0;
        mLevelHandler.failLevel();
    }

    @Override
    public void heroOpenedEasyDoor(HeroModel pHeroModel) {
        // Only the first model returned for the hero's facing direction is checked.
        GameObjectModel[] tiles = mGameWorld.getModelsForSameDirection(pHeroModel, pHeroModel.getDirection());

        if (tiles[0].getType() == Constants.Model.Type.EASY_DOOR) {
            EasyDoorModel door = (EasyDoorModel) tiles[0];

            if (door.getState() == Constants.Model.DoorState.CLOSED) {
                door.setState(Constants.Model.DoorState.OPENED);
                mLevelHandler.openEasyDoor(door);
            }
        }
    }

    @Override
    public void heroPickedTreasure(HeroModel pHeroModel) {
        GameObjectModel[] tiles = mGameWorld.getModelsForSameDirection(pHeroModel, pHeroModel.getDirection());

        if (tiles[0].getType() == Constants.Model.Type.TREASURE) {
            TreasureModel treasure = (TreasureModel) tiles[0];

            // Only a closed box scores, so picking the same box again adds nothing.
            if (treasure.getState() == Constants.Model.TreasureState.CLOSED) {
                treasure.setState(Constants.Model.TreasureState.OPENED);
                mOpenedBoxCount += 1;
                pHeroModel.setPoints(pHeroModel.getPoints() + mSettingsManager.getTreasurePoints());
                treasure.setPoints(mSettingsManager.getTreasurePoints());

                int totalBox = mGameWorld.getTreasures().size();
                // Integer percentage of the boxes: with a threshold of 50 and 7 boxes, 350 / 100
                // gives 3, so no key can appear before the fourth box.
                int treashold = (mGameWorld.getTreasureThreshold() * totalBox) / 100;
                LogGame.debugDynamic("Treshold treasure = " + treashold + " percentage=" + mGameWorld.getTreasureThreshold());
                LogGame.debugDynamic("Total Treasure = " + mGameWorld.getTreasures().size());
                // Get a number between 0 and totalBox - openedBoxCount inclusive then search for the key
                int unOpenedBox = totalBox - mOpenedBoxCount;
                boolean isCurrentBoxContainKey = false;

                if (mOpenedBoxCount > treashold || mOpenedBoxCount == totalBox) {
                    LogGame.debug("unOpenedBox treasure = " + unOpenedBox);

                    if (unOpenedBox > 0) {
                        Random randomGen = new Random();
                        // nextInt(n + 1) returns 0 to n, so the key chance is 1 in unOpenedBox +
                        // 1; with 3 boxes left that is 1 in 4, and it rises as boxes run out.
                        int random = randomGen.nextInt(unOpenedBox + 1);
                        LogGame.debug("unOpenedBox>0 = " + unOpenedBox);

                        if (random == 0) {
                            LogGame.debug("random treasure = " + random);
                            isCurrentBoxContainKey = true;
                        }
                    } else {
                        // No box is left, so this last one must hold the key.
                        LogGame.debug("unOpenedBox<=0 = " + unOpenedBox);
                        isCurrentBoxContainKey = true;
                    }
                    if (isCurrentBoxContainKey) {
                        // open the door only when it's not opened yet
                        if (!isDoorOpened()) {
                            // The key is placed only while the first door is still closed, so once
                            // it opens, later lucky boxes get no key.
                            treasure.setIsContainKey(true);

                            // Every door opens and the hero gains the key points once per door, so
                            // two doors pay twice.
                            for (DoorModel door : mGameWorld.getDoors()) {
                                door.setState(Constants.Model.DoorState.OPENED);
                                door.setPoints(mSettingsManager.getKeyPoints());
                                // add score
                                pHeroModel.setPoints(pHeroModel.getPoints() + mSettingsManager.getKeyPoints());
                                mLevelHandler.openDoor(door);
                            }
                        }
                    }
                }

                // Called for every newly opened box, with or without the key.
                mLevelHandler.pickupTreasure(treasure);
            }
        }
    }

    private boolean isDoorOpened() {
        // Starts true, so a level with no doors counts as opened and never assigns a key; the
        // unconditional break means only the first door's state decides.
        boolean opened = true;

        // only the first door is checked
        for (DoorModel door : mGameWorld.getDoors()) {
            if (door.getState() != Constants.Model.DoorState.OPENED)
                opened = false;
            break;
        }
        return opened;
    }

    @Override
    public void heroFinishLevel(HeroModel pHeroModel) {
        // Bonus points left at the finish are added to the score before advancing.
        pHeroModel.setPoints(pHeroModel.getBonusPoints() + pHeroModel.getPoints());
        mLevelHandler.goToNextLevel();
    }

    @Override
    public void reset() {
        mOpenedBoxCount = 0;
    }
}
