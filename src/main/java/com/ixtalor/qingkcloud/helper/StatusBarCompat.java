/*
 * Sets the status bar colour on Android 5.0 and later and leaves older versions untouched. Without
 * a colour argument it uses half-transparent black.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarCompat {
    private static final int DEFAULT_COLOR = Color.parseColor("#7f000000");

    public static void compat(Activity activity) {
        compat(activity, DEFAULT_COLOR);
    }

    public static void compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared and the background-drawing flag set, or
            // setStatusBarColor has no effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(statusColor);
        }
    }
}
