/*
 * One no-argument callback for a single action.
 */
package com.ixtalor.qingkcloud.general.listener;

public  interface SingleActionListener {
    void onAction();
}
