/*
 * Logs a throwable at error level under one tag with its stack trace; a null message prints as
 * "null".
 */
package com.avoscloud.leanchatlib.utils;

import android.util.Log;

/**
 * Logging of the chat library.
 */
public class LogUtils {

    private static final String TAG = "leanchatlib";

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
