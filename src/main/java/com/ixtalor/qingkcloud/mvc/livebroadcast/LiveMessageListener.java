/*
 * Passes the unread-message result from CommonUtils.isHasUnreadMessage on to the video presenter
 * of LiveVideoBroadDetailActivity. onShow sets setShowXiaoXi to true and onHide sets it to false,
 * and each is skipped while the presenter is null.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.ixtalor.qingkcloud.general.listener.PairListener;

class LiveMessageListener implements PairListener {
    final LiveVideoBroadDetailActivity activity;

    LiveMessageListener(LiveVideoBroadDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onShow() {
        if(activity.liveViewBroadVideoPresenter != null) {
            activity.liveViewBroadVideoPresenter.setShowXiaoXi(true);
        }
    }

    @Override
    public void onHide() {
        if(activity.liveViewBroadVideoPresenter != null) {
            activity.liveViewBroadVideoPresenter.setShowXiaoXi(false);
        }
    }
}
