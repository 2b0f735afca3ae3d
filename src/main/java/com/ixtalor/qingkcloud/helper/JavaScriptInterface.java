package com.ixtalor.qingkcloud.helper;

import android.content.Context;

/**
 * Object the description web pages get as their JavaScript interface.
 */
public class JavaScriptInterface {
    private final Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }
}
