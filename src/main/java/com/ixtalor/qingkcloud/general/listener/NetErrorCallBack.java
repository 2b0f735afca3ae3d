package com.ixtalor.qingkcloud.general.listener;

/**
 * Retry of a page whose load failed.
 */
public interface NetErrorCallBack {
    /**
     * Takes no arguments; the implementer decides what to load again.
     */
    void callBack();
}
