package com.ixtalor.qingkcloud.helper;

import android.app.Activity;

/**
 * Hot-fix patches load code from outside the program, which this build does not do: getPatch
 * fetches and applies nothing.
 */
public class PatchUtil {
    public static void getPatch(Activity activity) {
        PrintLog.printDebug("PatchUtil", "no patch is applied");
    }
}
