package com.ixtalor.qingkcloud.general.commonview;

/**
 * Retry of a page whose load failed.
 */
public interface RefreshListener {
    /**
     * Runs the failed page's load again; the implementer knows which page.
     */
    void refresh();
}
