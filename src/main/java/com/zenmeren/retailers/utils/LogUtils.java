package com.zenmeren.retailers.utils;

import android.util.Log;

/**
 * The app's logger: every spelling writes one line under the tag "retailers".
 */
public class LogUtils {

    public static final String TAG = "retailers";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
