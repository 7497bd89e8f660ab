/*
 * Wraps android.util.Log: String.valueOf turns a null message into the text "null", and calls
 * without a tag use the fixed tag "LogUtil".
 */
package com.library.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * 简单的调试日志
     */
    public static void simpleLog(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
