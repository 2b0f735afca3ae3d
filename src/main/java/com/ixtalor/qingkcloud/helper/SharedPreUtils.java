/*
 * Reads and writes single keys of one private SharedPreferences file named qingkcloud. Each write
 * is its own edit finished with apply, which changes the in-memory values at once and writes to
 * disk in the background. setHistory stores the search history under its fixed key.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. A missing key reads as false, 0 or "".
 */
public class SharedPreUtils {
    private static final String PREF_NAME = "qingkcloud";
    /** The key the search page reads its history from. */
    private static final String SEARCH_HISTORY = "qkSearchHistory_arvuceavtadrsqoewwtfcobtofrbxtte";

    /**
     * Looked up on every call; the platform returns the same instance for the same name, so reads
     * see earlier apply writes.
     */
    private static SharedPreferences pre(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPreBooleanInfo(Context context, String key) {
        return pre(context).getBoolean(key, false);
    }

    public static int getPreIntInfo(Context context, String key) {
        return pre(context).getInt(key, 0);
    }

    public static String getPreStringInfo(Context context, String key) {
        return pre(context).getString(key, "");
    }

    /**
     * putBoolean takes a primitive, so a null Boolean throws NullPointerException on unboxing.
     */
    public static void setBooleanToPre(Context context, String key, Boolean value) {
        pre(context).edit().putBoolean(key, value).apply();
    }

    public static void setIntToPre(Context context, String key, int value) {
        pre(context).edit().putInt(key, value).apply();
    }

    public static void setStringToPre(Context context, String key, String value) {
        pre(context).edit().putString(key, value).apply();
    }

    public static void removePre(Context context, String key) {
        pre(context).edit().remove(key).apply();
    }

    /** Stores the search history: keywords joined by commas, newest first. */
    public static void setHistory(String history, Context context) {
        setStringToPre(context, SEARCH_HISTORY, history);
    }
}
