/*
 * Routes game messages to the Android log under one shared tag. The debug variants have empty
 * bodies, so their text is dropped; only error and info, with or without an exception, reach the
 * log.
 */
package com.dalvivan.roborunnerfree.utility;

import android.util.Log;

public class LogGame {

    private static final String TAG = "Dalvivan RoboRunner";

    public static void debug(String value) {
    }

    public static void debugGuard(String value) {
    }

    public static void debugDynamic(String value) {
    }

    public static void debug(String pText, Exception exc) {
    }

    public static void error(String pText) {
        Log.e(TAG, pText);
    }

    public static void error(String pText, Exception e) {
        Log.e(TAG, pText, e);
    }

    public static void info(String pText) {
        Log.i(TAG, pText);
    }

    public static void info(String pText, Exception e) {
        Log.i(TAG, pText, e);
    }
}
