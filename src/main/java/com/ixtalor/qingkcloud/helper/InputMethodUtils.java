package com.ixtalor.qingkcloud.helper;

import android.app.Activity;

/**
 * Soft keyboard helpers.
 */
public class InputMethodUtils {
    /** Sets how the window reacts to the soft keyboard (a WindowManager.LayoutParams SOFT_INPUT_* mode). */
    public static void updateSoftInputMethod(Activity activity, int softInputMode) {
        if (activity.getWindow().getAttributes().softInputMode != softInputMode) {
            activity.getWindow().setSoftInputMode(softInputMode);
        }
    }
}
