package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class BlendRefreshListener implements RefreshListener {
    final BlendDetailActivity activity;

    BlendRefreshListener(BlendDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the page as onRefresh does: the video part comes back, then initView and initData
     * run again.
     */
    @Override
    public void refresh() {
        activity.onRefresh();
    }
}
