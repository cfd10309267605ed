/*
 * Central table of game settings: fixed values such as entity types, states, tile ids, points and
 * TMX property names, plus selector methods that choose between a 64-based HD set and a 32-based
 * standard set. Each selector reads the shared static mDisplayHelper at call time and returns the
 * 64 value only when that helper is non-null and its isScreenHD() is true; in every other case it
 * returns the 32 value. Because the choice is made on each call and not cached, results switch as
 * soon as mDisplayHelper is assigned, and anything read before that assignment gets the standard
 * value. The paired nested classes (UILayer64/UILayer32, GameMenu64/GameMenu32, Speed64/Speed32,
 * Size64/Size32, FileName64/FileName32, ControlSize64/ControlSize32) hold the raw numbers the
 * selectors pick from.
 */
package com.dalvivan.roborunnerfree.utility;

import com.dalvivan.roborunnerfree.ui.helper.DisplayHelper;

public class Constants {

    /**
     * The one piece of shared state every selector consults; it starts null, and while it stays
     * null each selector falls back to its 32-based value. It is not final, so assigning a
     * different helper changes the result of every later selector call at once.
     */
    @SuppressWarnings("unused")
    public static DisplayHelper mDisplayHelper = null;

    public static final int NUMBER_OF_SOUNDTRACKS = 3;

    //Main Apps ID
    public static class Main {
        /**
         * Both identifiers are plain non-final statics, so any code can reassign them at runtime.
         */
        public static String APP_ID = "com.dalvivan.roborunner";
        public static String APP_WAR_ON_WATER = "com.dalvivan.waronwater";
    }

    //Display
    @SuppressWarnings("unused")
    public static class UILayer
    {
        //UI Constants
        public static final boolean ACTIVE = false;
        public static final String TAG = "RoboRunnerFree_Debug";
        /**
         * Example: with an HD helper this gives UILayer64's 1600, otherwise (including when no
         * helper is set) UILayer32's 800. The height selector below pairs it with 960 or 480, so
         * both choices keep the same 5:3 shape.
         */
        public static final int MENU_CAMERA_WIDTH() { //default 800
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.MENU_CAMERA_WIDTH:UILayer32.MENU_CAMERA_WIDTH;
        }

        public static final int MENU_CAMERA_HEIGHT() { //default 480 NOTE ALWAYS USE 480 or 960
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.MENU_CAMERA_HEIGHT:UILayer32.MENU_CAMERA_HEIGHT;
        }

        /**
         * Both branches read UILayer32, here and in the height selector below, so the splash
         * camera is 1280 by 720 on every display; UILayer64 has no splash fields to pick from.
         */
        public static final int SPLASH_CAMERA_WIDTH() { //first screen
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                    UILayer32.SPLASH_CAMERA_WIDTH
                    : UILayer32.SPLASH_CAMERA_WIDTH;
        }

        public static final int SPLASH_CAMERA_HEIGHT() { //first screen
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                    UILayer32.SPLASH_CAMERA_HEIGHT
                    : UILayer32.SPLASH_CAMERA_HEIGHT;
        }

        /**
         * UILayer64 and UILayer32 both hold 1600 and 960 for the tutorial camera, so the result is
         * the same whichever branch runs.
         */
        public static final int TUTORIAL_CAMERA_WIDTH() {
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.TUTORIAL_CAMERA_WIDTH:UILayer32.TUTORIAL_CAMERA_WIDTH;
        }

        public static final int TUTORIAL_CAMERA_HEIGHT() { //ALWAYS FIXED ON 960px NOTE!!!
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.TUTORIAL_CAMERA_HEIGHT:UILayer32.TUTORIAL_CAMERA_HEIGHT;
        }

        /**
         * Both branches return UILayer32's 800.0f, and the height selector below returns 480.0f
         * either way; unlike the camera selectors above, these two return float.
         */
        public static float LOGO_CAMERA_WIDTH() { //same size for every screen
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer32.LOGO_CAMERA_WIDTH:UILayer32.LOGO_CAMERA_WIDTH;
        }

        public static float LOGO_CAMERA_HEIGHT() { //same size for every screen
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer32.LOGO_CAMERA_HEIGHT:UILayer32.LOGO_CAMERA_HEIGHT;
        }

        /**
         * HD doubles both paddings: 64 and 16 against 32 and 8.
         */
        public static final int PADDINGX() {
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.PADDINGX:UILayer32.PADDINGX;
        }
        public static final int PADDINGY() {
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.PADDINGY:UILayer32.PADDINGY;
        }
        /**
         * Bullet size follows the tile size: 64 by 64 on HD, 32 by 32 otherwise.
         */
        public static final int BULLET_WIDTH() {
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.BULLET_WIDTH:UILayer32.BULLET_WIDTH;
        }
        public static final int BULLET_HEIGHT() {
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.BULLET_HEIGHT:UILayer32.BULLET_HEIGHT;
        }

        /**
         * Control sizes are in inches, not pixels, so HD only raises them from 0.9 to 1.2 rather
         * than doubling; turning them into pixels needs the screen density, which nothing in this
         * class supplies.
         */
        public static final float CONTROL_MOVE_HEIGHT_INCHES() { //default 0.9
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.CONTROL_MOVE_HEIGHT_INCHES:UILayer32.CONTROL_MOVE_HEIGHT_INCHES;
        }
        public static final float CONTROL_MOVE_WIDTH_INCHES() { //default 0.9
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.CONTROL_MOVE_WIDTH_INCHES:UILayer32.CONTROL_MOVE_WIDTH_INCHES;
        }

        /**
         * Zoom controls grow from 0.3 to 0.5 inches on HD, again not doubled.
         */
        public static final float CONTROL_ZOOM_HEIGHT_INCHES() { //default 0.3
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.CONTROL_ZOOM_HEIGHT_INCHES:UILayer32.CONTROL_ZOOM_HEIGHT_INCHES;
        }

        public static final float CONTROL_ZOOM_WIDTH_INCHES() { //default 0.3
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.CONTROL_ZOOM_WIDTH_INCHES:UILayer32.CONTROL_ZOOM_WIDTH_INCHES;
        }

        public static final float CONTROL_SHOOT_HEIGHT_INCHES() { //default 0.9
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.CONTROL_SHOOT_HEIGHT_INCHES:UILayer32.CONTROL_SHOOT_HEIGHT_INCHES;
        }

        public static final float CONTROL_SHOOT_WIDTH_INCHES() { //default 0.9
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.CONTROL_SHOOT_WIDTH_INCHES:UILayer32.CONTROL_SHOOT_WIDTH_INCHES;
        }

        /**
         * Font sizes do double on HD: 48 against 24 here, and 64 against 32 for TEXT_SIZE below,
         * which returns float.
         */
        public static final int GAME_CONTROL_FONT_SIZE() { //default 24
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.GAME_CONTROL_FONT_SIZE:UILayer32.GAME_CONTROL_FONT_SIZE;
        }
        public static final float TEXT_SIZE() { //default 32
            return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?UILayer64.TEXT_SIZE:UILayer32.TEXT_SIZE;
        }

        /**
         * These two do not consult mDisplayHelper, so they are identical on HD and standard
         * screens.
         */
        public static final float GLOBAL_BONUS_UPDATE_SPEED = 0.1f;
        public static final float GLOBAL_BRICK_UPDATE_SPEED = 0.5f;

        public static final int NORMAL_SCREEN_WIDTH = 900;

        //Control constants
        public static class ControlSize64 {
            /**
             * ControlSize64 and ControlSize32 hold 256 in every field, so each ControlSize
             * selector returns 256 whatever the display.
             */
            public static final int MENU_WIDTH = 256;
            public static final int MENU_HEIGHT = 256;
            public static final int MOVE_WIDTH = 256;
            public static final int MOVE_HEIGHT = 256;
            public static final int SHOOT_WIDTH = 256;
            public static final int SHOOT_HEIGHT = 256;
        }

        public static class ControlSize32 {
            public static final int MENU_WIDTH = 256;
            public static final int MENU_HEIGHT = 256;
            public static final int MOVE_WIDTH = 256;
            public static final int MOVE_HEIGHT = 256;
            public static final int SHOOT_WIDTH = 256;
            public static final int SHOOT_HEIGHT = 256;
        }

        /**
         * Each method here picks one field from ControlSize64 or ControlSize32 with the same
         * null-then-HD test as the UILayer selectors.
         */
        @SuppressWarnings("unused")
        public static class ControlSize {

            public static final int SHOOT_WIDTH() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        ControlSize64.SHOOT_WIDTH : ControlSize32.SHOOT_WIDTH;
            }

            public static final int SHOOT_HEIGHT() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        ControlSize64.SHOOT_HEIGHT : ControlSize32.SHOOT_HEIGHT;
            }

            public static final int MENU_WIDTH() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        ControlSize64.MENU_WIDTH : ControlSize32.MENU_WIDTH;
            }

            public static final int MENU_HEIGHT() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        ControlSize64.MENU_HEIGHT : ControlSize32.MENU_HEIGHT;
            }

            public static final int MOVE_WIDTH() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        ControlSize64.MOVE_WIDTH : ControlSize32.MOVE_WIDTH;
            }

            public static final int MOVE_HEIGHT() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        ControlSize64.MOVE_HEIGHT : ControlSize32.MOVE_HEIGHT;
            }

        }

        /**
         * An ordinal scale from 0 to 6 in ascending size, so values can be compared by order; for
         * example SMALL (2) is below LARGE (4).
         */
        public static class ControlSizeValues {
            public static final int EXTRA_SMALL = 0;
            public static final int VERY_SMALL= 1;
            public static final int SMALL = 2;
            public static final int NORMAL = 3;
            public static final int LARGE = 4;
            public static final int VERY_LARGE = 5;
            public static final int EXTRA_LARGE = 6;
        }

        //Game Menu constants
        public static class GameMenu64 {
            //NOTE this is used only for HD screens

            public static final int GAME_MENU_FONT_SIZE = 52; //menu text
            /**
             * Every GameMenu64 value is exactly twice its GameMenu32 counterpart (font 52 against
             * 26, score Y 746 against 373), in step with the menu camera doubling from 800x480 to
             * 1600x960.
             */
            public static final float GAME_MENU_TEXT_XSTART = 80.0f;
            public static final float GAME_MENU_TEXT_YSTART = 112.0f;
            public static final int GAME_MENU_TEXT_YPADDING = 74;
            public static final int BUTTON_PADDING_X = 78;
            public static final int BUTTON_PADDING_Y = 68;
            public static final int BUTTON_PADDING_BOTTOM = 44;
            public static final int BUTTON_PADDING_Y_TOP = 80;
            public static final int SCORE_PADDING_Y = 746;
            public static final int SCORE_PADDING_X = 92;

        }

        public static class GameMenu32 {

            //NOTE this is used only for non-HD screens

            public static final int GAME_MENU_FONT_SIZE = 26; //menu text
            public static final float GAME_MENU_TEXT_XSTART = 40.0f;
            public static final float GAME_MENU_TEXT_YSTART = 56.0f;
            public static final int GAME_MENU_TEXT_YPADDING = 37;
            public static final int BUTTON_PADDING_X = 39;
            public static final int BUTTON_PADDING_Y = 34;
            public static final int BUTTON_PADDING_BOTTOM = 22;
            public static final int BUTTON_PADDING_Y_TOP = 40;
            public static final int SCORE_PADDING_Y = 373;
            public static final int SCORE_PADDING_X = 46;
        }

        public static class GameMenu {

            public static final int GAME_MENU_FONT_SIZE() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.GAME_MENU_FONT_SIZE : GameMenu32.GAME_MENU_FONT_SIZE;
            }
            public static int GAME_MENU_TEXT_YPADDING() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.GAME_MENU_TEXT_YPADDING : GameMenu32.GAME_MENU_TEXT_YPADDING;
            }

            public static float GAME_MENU_TEXT_XSTART() { //default offset is 40
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.GAME_MENU_TEXT_XSTART : GameMenu32.GAME_MENU_TEXT_XSTART;
            }

            public static float GAME_MENU_TEXT_YSTART() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.GAME_MENU_TEXT_YSTART : GameMenu32.GAME_MENU_TEXT_YSTART;
            }

            public static int BUTTON_PADDING_X() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.BUTTON_PADDING_X : GameMenu32.BUTTON_PADDING_X;
            }

            public static int BUTTON_PADDING_Y() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.BUTTON_PADDING_Y : GameMenu32.BUTTON_PADDING_Y;
            }

            /**
             * The selector name has _Y_ in it but it reads the fields named BUTTON_PADDING_BOTTOM;
             * rename both sides together.
             */
            public static int BUTTON_PADDING_Y_BOTTOM() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.BUTTON_PADDING_BOTTOM : GameMenu32.BUTTON_PADDING_BOTTOM;
            }

            public static int BUTTON_PADDING_Y_TOP() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.BUTTON_PADDING_Y_TOP : GameMenu32.BUTTON_PADDING_Y_TOP;
            }

            public static int SCORE_PADDING_Y() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.SCORE_PADDING_Y : GameMenu32.SCORE_PADDING_Y;
            }

            public static int SCORE_PADDING_X() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD())?
                        GameMenu64.SCORE_PADDING_X : GameMenu32.SCORE_PADDING_X;
            }

        }

        //Hardcoded UILayer tuned for 64 width tiles
        public static class UILayer64 {
            public static final int MENU_CAMERA_WIDTH = 1600; //default 800
            public static final int MENU_CAMERA_HEIGHT = 960; //default 480 NOTE ALWAYS USE 480 or 960

            public static final int TUTORIAL_CAMERA_WIDTH = 1600;
            public static final int TUTORIAL_CAMERA_HEIGHT = 960; //ALWAYS FIXED ON 960px NOTE!!!

            public static final int PADDINGX = 64;
            public static final int PADDINGY = 16;
            public static final int BULLET_WIDTH = 64;
            public static final int BULLET_HEIGHT = 64;

            public static final float CONTROL_MOVE_HEIGHT_INCHES = 1.2f; //default 0.9
            public static final float CONTROL_MOVE_WIDTH_INCHES = 1.2f; //default 0.9

            public static final float CONTROL_ZOOM_HEIGHT_INCHES = 0.5f; //default 0.3
            public static final float CONTROL_ZOOM_WIDTH_INCHES = 0.5f; //default 0.3

            public static final float CONTROL_SHOOT_HEIGHT_INCHES = 1.2f; //default 0.9
            public static final float CONTROL_SHOOT_WIDTH_INCHES = 1.2f; //default 0.9

            public static final int GAME_CONTROL_FONT_SIZE = 48; //default 24
            public static final float TEXT_SIZE = 64; //default 32
        }

        //Hardcoded UILayer tuned for 32 width tiles
        public static class UILayer32 {
            public static final int MENU_CAMERA_WIDTH = 800; //default 800
            public static final int MENU_CAMERA_HEIGHT = 480; //default 480 NOTE ALWAYS USE 480 or 960

            /**
             * Only UILayer32 defines splash and logo sizes; the splash and logo selectors above
             * read these fields on every display.
             */
            public static final int SPLASH_CAMERA_WIDTH = 1280; //first screen
            public static final int SPLASH_CAMERA_HEIGHT = 720; //first screen

            public static final int TUTORIAL_CAMERA_WIDTH = 1600;
            public static final int TUTORIAL_CAMERA_HEIGHT = 960; //ALWAYS FIXED ON 960px NOTE!!!

            public static final float LOGO_CAMERA_WIDTH = 800.0f;
            public static final float LOGO_CAMERA_HEIGHT = 480.0f;

            public static final int PADDINGX = 32;
            public static final int PADDINGY = 8;
            public static final int BULLET_WIDTH = 32;
            public static final int BULLET_HEIGHT = 32;

            public static final float CONTROL_MOVE_HEIGHT_INCHES = 0.9f; //default 0.9
            public static final float CONTROL_MOVE_WIDTH_INCHES = 0.9f; //default 0.9

            public static final float CONTROL_ZOOM_HEIGHT_INCHES = 0.3f; //default 0.3
            public static final float CONTROL_ZOOM_WIDTH_INCHES = 0.3f; //default 0.3

            public static final float CONTROL_SHOOT_HEIGHT_INCHES = 0.9f; //default 0.9
            public static final float CONTROL_SHOOT_WIDTH_INCHES = 0.9f; //default 0.9

            public static final int GAME_CONTROL_FONT_SIZE = 24; //default 24
            public static final float TEXT_SIZE = 32; //default 32
        }
    }

    //Model constants
    public static class Model
    {
        /**
         * Difficulty and speed settings are consecutive ints starting at 0, so they can be
         * compared by order or used directly as array indexes.
         */
        public static class Settings {
            public static class Difficulty {
                public static final int EASY = 0;
                public static final int NORMAL = 1;
                public static final int HARD = 2;
            }
            public static class Speed {
                public static final int VERY_SLOW = 0;
                public static final int SLOW = 1;
                public static final int NORMAL = 2;
                public static final int FAST = 3;
                public static final int VERY_FAST = 4;
            }
        }
        /**
         * Four directions numbered 0 to 3.
         */
        public static class Direction {
            public static final int LEFT = 0;
            public static final int RIGHT = 1;
            public static final int UP = 2;
            public static final int DOWN = 3;
        }

        /*For a 64x64 size set these values*/
        public static class Speed64 {
            /**
             * All but HERO_CLIMB_SPEED are exactly double the Speed32 value (run 200 against 100,
             * bullet 1000 against 500, guard climb 51*2=102 against 51); hero climb is 82*2=164
             * against 42*2=84.
             */
            public static final int HERO_RUN_SPEED = 200;
            public static final int GUARD_ADVANCED_RUN_SPEED = 180;
            public static final int GUARD_RUN_SPEED = 160;
            public static final int HERO_CLIMB_SPEED = 82*2;
            public static final int GUARD_ADVANCED_CLIMB_SPEED = 70*2;
            public static final int GUARD_CLIMB_SPEED = 51*2;
            public static final int BULLET_SPEED = 1000;
            public static final int GUARD_FALL_SPEED = 280;
            public static final int HERO_FALL_SPEED = 280;
        }

        /* For a 32x32 size set these values*/
        public static class Speed32 {
            /**
             * In both tables the hero runs and climbs fastest, then the advanced guard, then the
             * plain guard (here 100, 90, 80 running and 84, 70, 51 climbing), while hero and guard
             * share one fall speed.
             */
            public static final int HERO_RUN_SPEED = 100;
            public static final int GUARD_ADVANCED_RUN_SPEED = 90;
            public static final int GUARD_RUN_SPEED = 80;
            public static final int HERO_CLIMB_SPEED = 42*2;
            public static final int GUARD_ADVANCED_CLIMB_SPEED = 35*2;
            public static final int GUARD_CLIMB_SPEED = 51;
            public static final int BULLET_SPEED = 500;
            public static final int GUARD_FALL_SPEED = 140;
            public static final int HERO_FALL_SPEED = 140;
        }

        //Scaling to the display dimensions (based on the tile width)
        @SuppressWarnings("unused")
        public static class Speed {
            /**
             * These three are fixed for every display; only the methods below consult
             * mDisplayHelper.
             */
            public static final float SHOOT_SPEED = 0.25f;  //same for any difficulty level
            public static final int BONUS_POINTS_SPEED = 1000; //the speed before the bonus will be decremented in ms
            public static final int BRICK_RECOVERY_SPEED = 10000; //10s (10000ms)

            /**
             * Example: on an HD screen this returns 200; on a standard screen, or before
             * mDisplayHelper is set, it returns 100.
             */
            public static final int HERO_RUN_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.HERO_RUN_SPEED : Speed32.HERO_RUN_SPEED;
            }

            public static final int GUARD_ADVANCED_RUN_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.GUARD_ADVANCED_RUN_SPEED : Speed32.GUARD_ADVANCED_RUN_SPEED;
            }

            public static final int GUARD_RUN_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.GUARD_RUN_SPEED : Speed32.GUARD_RUN_SPEED;
            }

            public static final int HERO_CLIMB_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.HERO_CLIMB_SPEED : Speed32.HERO_CLIMB_SPEED;
            }

            public static final int GUARD_ADVANCED_CLIMB_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.GUARD_ADVANCED_CLIMB_SPEED : Speed32.GUARD_ADVANCED_CLIMB_SPEED;
            }

            public static final int GUARD_CLIMB_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.GUARD_CLIMB_SPEED : Speed32.GUARD_CLIMB_SPEED;
            }

            public static final int HERO_FALL_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.HERO_FALL_SPEED : Speed32.HERO_FALL_SPEED;
            }

            public static final int GUARD_FALL_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.GUARD_FALL_SPEED : Speed32.GUARD_FALL_SPEED;
            }

            public static final int BULLET_SPEED() {
                return (mDisplayHelper != null && mDisplayHelper.isScreenHD()) ?
                        Speed64.BULLET_SPEED : Speed32.BULLET_SPEED;
            }
        }

        /**
         * Hero lives fall with difficulty, 7 on easy, 3 on normal and 1 on hard, and a guard gets
         * 1.
         */
        public static class Lives {
            public static final int HERO_EASY = 7;
            public static final int HERO_NORMAL = 3;
            public static final int HERO_HARD = 1;
            public static final int GUARD = 1;
        }

        /**
         * Ids 0 to 11 are consecutive; EMPTY is 1000, well clear of that block.
         */
        public static class Type {
            public static final int HERO = 0;
            public static final int GUARD = 1;
            public static final int BRICK = 2;
            public static final int DOOR = 3;
            public static final int TREASURE = 4;
            public static final int BRIDGE = 5;
            public static final int STEEL = 6;
            public static final int LADDER = 7;
            public static final int SPIKE = 8;
            public static final int EXIT = 9;
            public static final int EASY_DOOR = 10;
            public static final int PLATFORM = 11;
            public static final int EMPTY = 1000;
        }
        /**
         * DoorState and TreasureState below use the same encoding, 0 for closed and 1 for opened.
         */
        public static class DoorState {
            public static final int CLOSED = 0;
            public static final int OPENED = 1;
        }

        /**
         * A bullet has two states, 0 while whole and 1 once exploded.
         */
        public static class BulletState
        {
            public static final int WHOLE = 0;
            public static final int EXPLODED = 1;
        }

        public static class TreasureState {
            public static final int CLOSED = 0;
            public static final int OPENED = 1;
        }

        /**
         * Values rise from NORMAL through three damage stages to DESTROYED (4), then two recovery
         * stages (5 and 6). There is one value per damage stage here, while BrickTileId keeps
         * separate left and right tiles, so mapping a state to a tile also needs a side.
         */
        public static class BrickState {
            public static final int NORMAL = 0;
            public static final int SMALL_DAMAGED = 1;
            public static final int HALF_DAMAGED = 2;
            public static final int BIG_DAMAGED = 3;
            public static final int DESTROYED = 4;
            public static final int PARTIALLY_RECOVERED = 5;
            public static final int ALMOST_RECOVERED = 6;
        }

        /**
         * Three AI levels numbered 0 to 2.
         */
        public static class AI_LEVEL {
            public static final int BASIC = 0;
            public static final int NORMAL = 1;
            public static final int ADVANCED = 2;
        }
    }

    //TMX constants
    public static class TMX {
        public static class FileName {

            /**
             * Returns a path prefix with no level number and no extension; a standard screen or a
             * null helper gives "tmx/32/level", and the ".tmx" ending is kept apart in EXTENSION.
             * The null test is written first here, unlike the UILayer selectors, but the outcome
             * is the same.
             */
            public static final String LEVEL() { //Default "tmx/32/level"
                return (mDisplayHelper == null)?TMX.FileName32.LEVEL:(
                        mDisplayHelper.isScreenHD())?FileName64.LEVEL:FileName32.LEVEL;
            }
            public static final String EXTENSION = ".tmx";
        }

        public static class FileName64 {
            public static final String LEVEL = "tmx/64/level";
        }

        public static class FileName32 {
            public static final String LEVEL = "tmx/32/level";
        }

        //Object layer property names and values
        public static class ObjectLayers {
            /**
             * NAME.TYPE holds the same key, "type", as TileLayers.NAME.TYPE; VALUE lists the
             * lowercase type strings.
             */
            public static class NAME {
                public static final String TYPE = "type";
                public static final String AI_LEVEL = "ai";
            }

            public static class VALUE {
                public static final String BRICK = "brick";
                public static final String BRIDGE = "bridge";
                public static final String COLLIDABLE = "collidable";
                public static final String DOOR = "door";
                public static final String EXIT = "exit";
                public static final String GUARD = "guard";
                public static final String HERO = "hero";
                public static final String LADDER = "ladder";
                public static final String SPIKE = "spike";
                public static final String STEEL = "steel";
                public static final String TREASURE = "treasure";
            }
        }

        //Tile layer property names and values
        public static class TileLayers {
            /**
             * Tile layers use "type" and "threshold" as property keys, and "background" and "main"
             * as the two type values.
             */
            public static class NAME {
                public static final String TYPE = "type";
                public static final String THRESHOLD = "threshold";
            }

            public static class VALUE {
                public static final String BACKGROUND = "background";
                public static final String MAIN = "main";
            }
        }

        public static class Size {

            ////////////////////////////////////  LEVEL SIZE //////////////////////////////////
            public static int ROWS = 15;
            /**
             * ROWS, COLUMNS and the offsets are not final, so other code can change them at
             * runtime. With the defaults, 25 columns of 32-pixel tiles give 800 and 15 rows give
             * 480, Size32's active area; with 64-pixel tiles the same grid gives Size64's 1600 by
             * 960.
             */
            public static int COLUMNS = 25;
            public static int COLUMN_OFFSET = 0;
            public static int ROW_OFFSET = 0;

            /**
             * Reads the current Size32 or Size64 field on each call, and those fields are not
             * final either, so any change to them shows up here.
             */
            public static int ACTIVE_WIDTH() { //default is 800
                return (mDisplayHelper == null)?Size32.ACTIVE_WIDTH:(
                        mDisplayHelper.isScreenHD())?Size64.ACTIVE_WIDTH:Size32.ACTIVE_WIDTH;
            }

            public static int ACTIVE_HEIGHT() { //default is 480
                return (mDisplayHelper == null)?Size32.ACTIVE_HEIGHT:(
                        mDisplayHelper.isScreenHD())?Size64.ACTIVE_HEIGHT:Size32.ACTIVE_HEIGHT;
            }

            /**
             * Tile width and height are 64 on HD and 32 otherwise, the same split the Speed and
             * UILayer tables follow.
             */
            public static int TILE_WIDTH() { //default is 32
                return (mDisplayHelper == null)?Size32.TILE_WIDTH:(
                        mDisplayHelper.isScreenHD())?Size64.TILE_WIDTH:Size32.TILE_WIDTH;
            }

            public static int TILE_HEIGHT() { //default is 32
                return (mDisplayHelper == null)?Size32.TILE_HEIGHT:(
                        mDisplayHelper.isScreenHD())?Size64.TILE_HEIGHT:Size32.TILE_HEIGHT;
            }

        }

        //32x32 tile settings
        public static class Size32 {
            /**
             * Default 32-pixel tile settings; the Size selectors return these whenever no HD
             * helper is set.
             */
            public static int ACTIVE_WIDTH = 800;
            public static int ACTIVE_HEIGHT = 480;
            public static int TILE_WIDTH = 32;
            public static int TILE_HEIGHT = 32;
        }

        //64x64 tile settings
        public static class Size64 {
            /**
             * HD settings are twice Size32 in every field.
             */
            public static int ACTIVE_WIDTH = 1600;
            public static int ACTIVE_HEIGHT = 960;
            public static int TILE_WIDTH = 64;
            public static int TILE_HEIGHT = 64;
        }


        /**
         * Each array lists every tile id that counts as one kind of tile, so a lookup must scan
         * the array rather than compare a single id. BRICK covers 31 to 40, every BrickTileId
         * value, so a brick in any damage or recovery state still matches. KEY_DOOR, EASY_DOOR and
         * TREASURE hold only the NORMAL ids of DoorTileId, EasyDoorTileId and TreasureTileId, not
         * their opened or key ids. PLATFORM includes 93, the same id as TreasureTileId.EMPTY.
         */
        public static class TileIds {
            //Brick tile ids
            public static final int[] BRICK = {31,32,33,34,35,36,37,38,39,40};

            //Door tile ids
            public static final int[] KEY_DOOR = {63}; //0000003F

            //Easy door tile ids
            public static final int[] EASY_DOOR = {61};

            //Steel material tile ids
            public static final int[] STEEL = {1,2,3,4,5,6,7,8,9,10, 21,23,  81,82,83,84,85,86,87,88,89,90};

            //Ladder id tile
            public static final int[] LADDER = {71}; //00000047

            //Bridge id tile
            public static final int[] BRIDGE = {43}; //0000002B

            //Spike tile ids
            public static final int[] SPIKE = {11,12,13};

            //Treasure tile
            public static final int[] TREASURE = {44};

            //Platform tile ids
            public static final int[] PLATFORM = {22,91,92, 72, 93};

            //Exit tile ids
            public static final int[] EXIT = {51,52,53,54,55, 56,57,58,59,60};
        }

        /**
         * For both kinds of door the opened id is the normal id plus one: 61 and 62 here, 63 and
         * 64 below.
         */
        public static class EasyDoorTileId {
            public static final int NORMAL = 61;
            public static final int OPENED = 62;
        }

        public static class DoorTileId {
            public static final int NORMAL = 63;
            public static final int OPENED = 64;
        }

        /**
         * EMPTY (93) also appears in TileIds.PLATFORM, while KEY (45) is in no TileIds array.
         */
        public static class TreasureTileId {

            public static final int NORMAL = 44;

            public static final int KEY = 45;

            public static final int EMPTY = 93; //0000005D

        }

        /**
         * Left damage ids run 38, 37, 36 as damage grows and right ids run 32, 33, 34, both
         * closing in on DESTROYED at 35; recovery then uses 39 and 40.
         */
        public static class BrickTileId {

            public static final int NORMAL = 31;


            public static final int SMALL_DAMAGED_LEFT = 38;
            public static final int HALF_DAMAGED_LEFT = 37;
            public static final int BIG_DAMAGED_LEFT = 36;

            public static final int BIG_DAMAGED_RIGHT = 34;
            public static final int HALF_DAMAGED_RIGHT = 33;
            public static final int SMALL_DAMAGED_RIGHT = 32;

            public static final int DESTROYED = 35;

            public static final int PARTIALLY_RECOVERED = 39;
            public static final int ALMOST_RECOVERED = 40;

        }
    }

    //Business constants
    public static class Business {
        /**
         * Three groups, matching MAX_NUMBER_OF_GROUPS, each with seven ascending score thresholds;
         * the last values are 3825, 3225 and 3585.
         */
        public static class Rank {
            public static final int[] group1 = {300,700,1200,1800,2600,3300,3825};
            public static final int[] group2 = {400,800,1200,1600,2200,2800,3225};
            public static final int[] group3 = {450,900,1400,1800,2400,3000,3585};
        }
        /**
         * Keys for values passed between screens in Android intents: group, level and score.
         */
        public static class IntentParameter {
            public static final String GROUP_INTENT_PARAMETER = "group";
            public static final String LEVEL_INTENT_PARAMETER = "level";
            public static final String SCORE_PARAMETER = "score";
        }

        /**
         * Treasure and key points double with each difficulty step (5, 10, 20 and 10, 20, 40), and
         * at each level a key is worth twice a treasure; the bonus stays 100 at all three.
         */
        public static class Points {
            public static final int TREASURE_POINTS_EASY = 5;
            public static final int KEY_POINTS_EASY = 10;
            public static final int BONUS_POINTS_EASY = 100;

            public static final int TREASURE_POINTS_NORMAL = 10;
            public static final int KEY_POINTS_NORMAL = 20;
            public static final int BONUS_POINTS_NORMAL = 100;

            public static final int TREASURE_POINTS_HARD = 20;
            public static final int KEY_POINTS_HARD = 40;
            public static final int BONUS_POINTS_HARD = 100;
        }

        /**
         * Fixed at 33 and not switched by display or difficulty.
         */
        public static final int TRESURE_TREASHOLD = 33;

        public static final int MAX_NUMBER_OF_LEVELS = 10;

        public static final int MAX_NUMBER_OF_GROUPS = 3;
    }


}
