package com.dalvivan.roborunnerfree.world;

import com.dalvivan.roborunnerfree.world.model.SettingsModel;

public class SettingsManager {

    private SettingsModel mSettings;

    public SettingsManager(SettingsModel pSettings) {
        mSettings = pSettings;
    }

    /**
     * Always one life, whatever the settings.
     */
    public int getLives() {
        return 1;
    }

    /**
     * Speed level 2, and any level not listed, leaves the value unchanged. Integer division
     * truncates, so 100 at speed 4 gives 150, then 120 with difficulty 0.
     */
    public int getSpeed(int pValue, boolean pWithDifficulty) {
        int result = pValue;

        switch (mSettings.getSpeed()) {
            case 0:
                result /= 2;
                break;

            case 1:
                result = (result * 3) / 4;
                break;

            case 3:
                result = (result * 5) / 4;
                break;

            case 4:
                result = (result * 6) / 4;
                break;
        }

        if (pWithDifficulty) {
            switch (mSettings.getDifficulty()) {
                case 0:
                    result = (result * 4) / 5;
                    break;

                case 2:
                    result = (result * 10) / 9;
                    break;
            }
        }

        return result;
    }

    /**
     * The inverse of getSpeed, so intervals shrink as speed rises. 1000 ms becomes 2000 at speed 0
     * and 666 at speed 4. Difficulty is not applied here.
     */
    public int getTime(int pValue) {
        int result = pValue;

        switch (mSettings.getSpeed()) {
            case 0:
                result *= 2;
                break;

            case 1:
                result = (result * 4) / 3;
                break;

            case 3:
                result = (result * 4) / 5;
                break;

            case 4:
                result = (result * 4) / 6;
                break;
        }

        return result;
    }

    /**
     * The same factors without truncation: 1000 at speed 4 gives about 666.67.
     */
    public float getTime(float pValue) {
        float result = pValue;

        switch (mSettings.getSpeed()) {
            case 0:
                result *= 2;
                break;

            case 1:
                result = (result * 4) / 3;
                break;

            case 3:
                result = (result * 4) / 5;
                break;

            case 4:
                result = (result * 4) / 6;
                break;
        }

        return result;
    }

    /**
     * An unknown difficulty scores like difficulty 1.
     */
    public int getTreasurePoints() {
        int points;
        switch (mSettings.getDifficulty()) {
            case 0:
                points = 5;
                break;
            case 1:
                points = 10;
                break;
            case 2:
                points = 20;
                break;
            default:
                points = 10;
        }
        return points;
    }

    /**
     * At every difficulty, key points are twice the treasure points.
     */
    public int getKeyPoints() {
        int points;
        switch (mSettings.getDifficulty()) {
            case 0:
                points = 10;
                break;
            case 1:
                points = 20;
                break;
            case 2:
                points = 40;
                break;
            default:
                points = 20;
        }
        return points;
    }

    /**
     * Always 100. The difficulty switch changes nothing.
     */
    public int getBonusPoints() {
        switch (mSettings.getDifficulty()) {
            default:
        }
        return 100;
    }

    public SettingsModel getSettings() {
        return mSettings;
    }

}
