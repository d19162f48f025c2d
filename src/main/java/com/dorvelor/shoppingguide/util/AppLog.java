/*
 * Forwards messages to Log.d at debug level, using the fixed tag AppLog when no tag is given and
 * the caller's tag otherwise.
 */
package com.dorvelor.shoppingguide.util;

import android.util.Log;

/**
 * 日志输出，写到 Android 的 Log
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
