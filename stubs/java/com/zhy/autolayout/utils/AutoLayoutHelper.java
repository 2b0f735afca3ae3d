/*
 * Stand-in for the AutoLayout library's AutoLayoutHelper: a container calls adjustChildren before
 * measuring, and each child not yet scaled gets its design pixels scaled by AutoUtils.
 */
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {
    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public void adjustChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            AutoUtils.auto(host.getChildAt(i));
        }
    }
}
