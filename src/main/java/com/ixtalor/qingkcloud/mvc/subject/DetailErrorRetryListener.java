/*
 * Retry action for the network-error layout that DetailLoadCallback.systemError adds; refresh goes
 * through the callback's activity field to the page's onRefresh.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailErrorRetryListener implements RefreshListener  {
    final DetailLoadCallback loadCallback;

    DetailErrorRetryListener(DetailLoadCallback detailLoadCallback) {
        this.loadCallback = detailLoadCallback;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh() {
        loadCallback.activity.onRefresh();
    }
}
