/*
 * Stand-in for Vitamio's log helper: a formatted debug line to android.util.Log.
 */
package io.vov.vitamio.utils;

public class Log {
    private static final String TAG = "Vitamio";

    public static void d(String msg, Object... args) {
        android.util.Log.d(TAG, String.format(msg, args));
    }
}
