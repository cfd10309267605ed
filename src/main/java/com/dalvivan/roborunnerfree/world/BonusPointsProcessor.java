/*
 * Counts the hero's bonus points down by one per elapsed interval while any remain, and tells a
 * handler after each drop. The clock starts at construction, and process() must be called
 * repeatedly for the countdown to advance.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.interfaces.IBonusPointsHandler;
import com.dalvivan.roborunnerfree.world.interfaces.IBonusPointsProcessor;
import com.dalvivan.roborunnerfree.world.model.HeroModel;

public class BonusPointsProcessor implements IBonusPointsProcessor {

    private HeroModel mHeroModel;
    private SettingsManager mSettingsManager;
    private long mTimeChanged;
    private IBonusPointsHandler mBonusPointsHandler;

    public BonusPointsProcessor(HeroModel pHeroModel, SettingsManager pSettingsManager, IBonusPointsHandler pBonusPointsHandler) {
        mHeroModel = pHeroModel;
        mSettingsManager = pSettingsManager;
        mTimeChanged = System.currentTimeMillis();
        mBonusPointsHandler = pBonusPointsHandler;
    }

    @Override
    public void process() {
        long timeDifference = System.currentTimeMillis() - mTimeChanged;

        // The interval is a base value scaled by the speed setting, so a base of 1000 becomes 2000
        // on VERY_SLOW.
        if (timeDifference > mSettingsManager.getTime(Constants.Model.Speed.BONUS_POINTS_SPEED)) {
            int bonusPoints = mHeroModel.getBonusPoints();

            if (bonusPoints > 0) {
                bonusPoints--;
                mHeroModel.setBonusPoints(bonusPoints);
                // The clock resets only when a point is removed, so at zero it keeps aging, and if
                // points are set again later, one goes on the very next call.
                mTimeChanged = System.currentTimeMillis();
                mBonusPointsHandler.bonusPointsChanged();
            }
        }
    }
}
