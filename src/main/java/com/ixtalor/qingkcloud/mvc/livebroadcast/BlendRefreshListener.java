package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class BlendRefreshListener implements RefreshListener {
    final BlendDetailActivity activity;

    BlendRefreshListener(BlendDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs a full reload by repeating initView, then initData.
     */
    @Override
    public void refresh() {
        activity.initView();
        activity.initData();
    }
}
