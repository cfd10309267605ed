/*
 * Tracks damaged bricks and steps each one back toward its normal state over time, redrawing its
 * map tile at every step. Damage reports arrive through brickStateChanged, which adds the brick to
 * a damaged list. processAllBricks, called repeatedly, advances bricks whose interval has passed,
 * tells recovery handlers when one is whole, and drops it from the list. reloadBricks rebuilds the
 * list from the world's bricks and restarts their timers, and respawnBricks repaints the whole
 * ones.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickProcessor;
import com.dalvivan.roborunnerfree.world.interfaces.IBrickRecoveryHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IGameWorld;
import com.dalvivan.roborunnerfree.world.interfaces.ITileHelper;
import com.dalvivan.roborunnerfree.world.model.BrickModel;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public class BrickProcessor implements IBrickHandler, IBrickProcessor {

    private IGameWorld mGameWorld;
    /**
     * Bricks awaiting recovery, held without duplicates and pruned once a brick is back to NORMAL.
     */
    private ArrayList<BrickModel> mDamagedBricks;
    /**
     * Notified in list order of each brick that reaches NORMAL; the list is stored as passed in,
     * not copied.
     */
    private ArrayList<IBrickRecoveryHandler> mBrickRecoveryHandlers;

    private SettingsManager mSettingsManager;
    private ITileHelper mTileHelper;

    public BrickProcessor(IGameWorld pGameWorld, ArrayList<IBrickRecoveryHandler> pBrickRecoveryHandlers, SettingsManager pSettingsManager, ITileHelper pTileHelper) {

        mGameWorld = pGameWorld;
        mBrickRecoveryHandlers = pBrickRecoveryHandlers;
        mSettingsManager = pSettingsManager;
        mTileHelper = pTileHelper;
        mDamagedBricks = new ArrayList<BrickModel>();
    }

    @Override
    public synchronized void brickStateChanged(BrickModel brickModel) {
        TMXTile brickTile = mTileHelper.getTileByModel(brickModel);
        mTileHelper.setTileId(brickTile, getBrickTileIDByState(brickModel));

        if (!mDamagedBricks.contains(brickModel)) {
            mDamagedBricks.add(brickModel);
        }
    }

    @Override
    public void reloadBricks() {
        // All restored bricks share one timestamp, so they restart their recovery intervals
        // together.
        long currentTime = System.currentTimeMillis();

        for (BrickModel brickModel : mGameWorld.getBricks()) {
            if (brickModel.getState() == Constants.Model.BrickState.NORMAL) {
                continue;
            }

            brickModel.setStateChanged(currentTime);

            if (!mDamagedBricks.contains(brickModel)) {
                mDamagedBricks.add(brickModel);
            }

            TMXTile brickTile = mTileHelper.getTileByModel(brickModel);
            mTileHelper.setTileId(brickTile, getBrickTileIDByState(brickModel));
        }
    }

    @Override
    public synchronized void processAllBricks() {
        long currentTime = System.currentTimeMillis();
        // Recovered bricks are collected here and removed after the loop, since removing from
        // mDamagedBricks while iterating it would throw ConcurrentModificationException.
        ArrayList<BrickModel> wholeBricks = new ArrayList<BrickModel>();

        for (BrickModel brickModel : mDamagedBricks) {
            // Bricks at NORMAL or below are skipped but stay listed.
            if (brickModel.getState() > Constants.Model.BrickState.NORMAL) {
                long timeDifference = currentTime - brickModel.getStateChanged();

                if (timeDifference > mSettingsManager.getTime(Constants.Model.Speed.BRICK_RECOVERY_SPEED)) {
                    int currentState = brickModel.getState();

                    // There are two paths. States from DESTROYED upward count up and wrap through
                    // modulo 7, so a state of 6 becomes 0; lower damage states above NORMAL count
                    // down by one. Each step restarts the brick's timer.
                    if (brickModel.getState() >= Constants.Model.BrickState.DESTROYED) {
                        currentState++;

                        brickModel.setState(currentState % 7);
                        brickModel.setStateChanged(currentTime);
                    } else {
                        currentState--;

                        brickModel.setState(currentState);
                        brickModel.setStateChanged(currentTime);
                    }

                    TMXTile brickTile = mTileHelper.getTileByModel(brickModel);
                    mTileHelper.setTileId(brickTile, getBrickTileIDByState(brickModel));

                    // Handlers hear only about the step that lands on NORMAL, once per recovery.
                    if (brickModel.getState() == Constants.Model.BrickState.NORMAL) {
                        wholeBricks.add(brickModel);

                        for (IBrickRecoveryHandler brickRecoveryHandler : mBrickRecoveryHandlers) {
                            brickRecoveryHandler.onBrickRevocered(brickModel);
                        }
                    }
                }
            }
        }

        for (BrickModel brickModel : wholeBricks) {
            mDamagedBricks.remove(brickModel);
        }
    }

    @Override
    public void respawnBricks() {
        for (BrickModel brickModel : mGameWorld.getBricks()) {
            if (brickModel.getState() == Constants.Model.BrickState.NORMAL) {
                TMXTile brickTile = mTileHelper.getTileByModel(brickModel);

                mTileHelper.setTileId(brickTile, getBrickTileIDByState(brickModel));
            }
        }
    }

    /**
     * Picks the tile for a brick's state; the three partial-damage states also use the damage
     * side, 0 for left and 1 for right. Any other side or unlisted state falls back to the NORMAL
     * tile.
     */
    private int getBrickTileIDByState(BrickModel pBrickModel) {
        int result = Constants.TMX.BrickTileId.NORMAL;

        switch (pBrickModel.getState()) {
            case Constants.Model.BrickState.NORMAL:
                result = Constants.TMX.BrickTileId.NORMAL;
                break;

            case Constants.Model.BrickState.SMALL_DAMAGED:
                switch (pBrickModel.getDamageSide()) {
                    case 0:
                        result = Constants.TMX.BrickTileId.SMALL_DAMAGED_LEFT;
                        break;

                    case 1:
                        result = Constants.TMX.BrickTileId.SMALL_DAMAGED_RIGHT;
                        break;
                }

                break;

            case Constants.Model.BrickState.HALF_DAMAGED:
                switch (pBrickModel.getDamageSide()) {
                    case 0:
                        result = Constants.TMX.BrickTileId.HALF_DAMAGED_LEFT;
                        break;

                    case 1:
                        result = Constants.TMX.BrickTileId.HALF_DAMAGED_RIGHT;
                        break;
                }

                break;

            case Constants.Model.BrickState.BIG_DAMAGED:
                switch (pBrickModel.getDamageSide()) {
                    case 0:
                        result = Constants.TMX.BrickTileId.BIG_DAMAGED_LEFT;
                        break;

                    case 1:
                        result = Constants.TMX.BrickTileId.BIG_DAMAGED_RIGHT;
                        break;
                }

                break;

            case Constants.Model.BrickState.DESTROYED:
                result = Constants.TMX.BrickTileId.DESTROYED;
                break;

            case Constants.Model.BrickState.PARTIALLY_RECOVERED:
                result = Constants.TMX.BrickTileId.PARTIALLY_RECOVERED;
                break;

            case Constants.Model.BrickState.ALMOST_RECOVERED:
                result = Constants.TMX.BrickTileId.ALMOST_RECOVERED;
                break;
        }

        return result;
    }
}
