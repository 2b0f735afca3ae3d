/*
 * Thin wrappers over android.util.Log at debug, info and error level; String.valueOf turns a null
 * message into the text "null".
 */
package com.ixtalor.qingkcloud.helper;

import android.util.Log;

/**
 * Log output; a null message is logged as "null".
 */
public class PrintLog {
    private static final String DEFAULT_TAG = "qingkcloud";

    public static void printDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void printInfor(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs under DEFAULT_TAG for callers that have no tag of their own.
     */
    public static void printError(String msg) {
        printError(DEFAULT_TAG, msg);
    }
}
