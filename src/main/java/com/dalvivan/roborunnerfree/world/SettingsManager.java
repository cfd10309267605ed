/*
 * Turns the stored settings into game numbers: speeds and durations scaled by the speed setting,
 * and point values chosen by difficulty. getSpeed scales a value up as the game speeds up, while
 * getTime scales a duration down by the inverse ratios, so faster play means shorter waits. The
 * int forms use integer arithmetic and truncate toward zero.
 */
package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.world.model.SettingsModel;

public class SettingsManager {

    private SettingsModel mSettings;

    public SettingsManager(SettingsModel pSettings) {
        mSettings = pSettings;
    }

    public int getLives() {
        // Fixed at one life regardless of settings.
        return 1;
    }

    public int getSpeed(int pValue, boolean pWithDifficulty) {
        // A NORMAL speed, or any unlisted one, leaves the value unchanged.
        int result = pValue;

        switch (mSettings.getSpeed()) {
            case Constants.Model.Settings.Speed.VERY_SLOW:
                result /= 2;
                break;

            case Constants.Model.Settings.Speed.SLOW:
                result = (result * 3) / 4;
                break;

            case Constants.Model.Settings.Speed.FAST:
                result = (result * 5) / 4;
                break;

            case Constants.Model.Settings.Speed.VERY_FAST:
                result = (result * 6) / 4;
                break;
        }

        // Difficulty applies after speed: 100 on FAST becomes 125, then 1250 / 9 = 138 on HARD;
        // 100 on EASY at normal speed becomes 80.
        if (pWithDifficulty) {
            switch (mSettings.getDifficulty()) {
                case Constants.Model.Settings.Difficulty.EASY:
                    result = (result * 4) / 5;
                    break;

                case Constants.Model.Settings.Difficulty.HARD:
                    result = (result * 10) / 9;
                    break;
            }
        }

        return result;
    }

    public int getTime(int pValue) {
        // Inverse of the speed factors in getSpeed: 300 becomes 1200 / 6 = 200 on VERY_FAST and
        // 400 on SLOW; difficulty is not applied.
        int result = pValue;

        switch (mSettings.getSpeed()) {
            case Constants.Model.Settings.Speed.VERY_SLOW:
                result *= 2;
                break;

            case Constants.Model.Settings.Speed.SLOW:
                result = (result * 4) / 3;
                break;

            case Constants.Model.Settings.Speed.FAST:
                result = (result * 4) / 5;
                break;

            case Constants.Model.Settings.Speed.VERY_FAST:
                result = (result * 4) / 6;
                break;
        }

        return result;
    }

    public float getTime(float pValue) {
        // Same factors as the int form but without truncation, so 300 on VERY_FAST gives 200.0 and
        // 10 gives about 6.67.
        float result = pValue;

        switch (mSettings.getSpeed()) {
            case Constants.Model.Settings.Speed.VERY_SLOW:
                result *= 2;
                break;

            case Constants.Model.Settings.Speed.SLOW:
                result = (result * 4) / 3;
                break;

            case Constants.Model.Settings.Speed.FAST:
                result = (result * 4) / 5;
                break;

            case Constants.Model.Settings.Speed.VERY_FAST:
                result = (result * 4) / 6;
                break;
        }

        return result;
    }

    public int getTreasurePoints() {
        int points;
        switch (mSettings.getDifficulty()) {
            case Constants.Model.Settings.Difficulty.EASY:
                points = Constants.Business.Points.TREASURE_POINTS_EASY;
                break;
            case Constants.Model.Settings.Difficulty.NORMAL:
                points = Constants.Business.Points.TREASURE_POINTS_NORMAL;
                break;
            case Constants.Model.Settings.Difficulty.HARD:
                points = Constants.Business.Points.TREASURE_POINTS_HARD;
                break;
            // An unknown difficulty scores like NORMAL; getKeyPoints follows the same rule.
            default:
                points = Constants.Business.Points.TREASURE_POINTS_NORMAL;
        }
        return points;
    }

    public int getKeyPoints() {
        int points;
        switch (mSettings.getDifficulty()) {
            case Constants.Model.Settings.Difficulty.EASY:
                points = Constants.Business.Points.KEY_POINTS_EASY;
                break;
            case Constants.Model.Settings.Difficulty.NORMAL:
                points = Constants.Business.Points.KEY_POINTS_NORMAL;
                break;
            case Constants.Model.Settings.Difficulty.HARD:
                points = Constants.Business.Points.KEY_POINTS_HARD;
                break;
            default:
                points = Constants.Business.Points.KEY_POINTS_NORMAL;
        }
        return points;
    }

    public int getBonusPoints() {
        // Every difficulty falls to the empty default, so the result is always 100.
        switch (mSettings.getDifficulty()) {
            default:
        }
        return 100;
    }

    public SettingsModel getSettings() {
        // Returns the stored model itself, so changes made through it affect every later
        // calculation here.
        return mSettings;
    }

}
