package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry of the intro and comment area's error layer: the page loads its detail again.
 */
class NetRetryListener implements RefreshListener {
    private final LiveBroadIntroCommentPresent presenter;

    NetRetryListener(LiveBroadIntroCommentPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refresh() {
        ((BaseDetailActivity) presenter.context).onRefresh();
    }
}
