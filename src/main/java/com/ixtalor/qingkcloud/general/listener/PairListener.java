/*
 * Paired callbacks for showing and hiding.
 */
package com.ixtalor.qingkcloud.general.listener;

public interface PairListener {

    /**
     * 显示
     */
    public void onShow();
    /**
     * 隐藏
     */
    public void onHide();
}
