/*
 * Acts as a PairListener that sets the activity's xiaoXiView to VISIBLE on onShow and to GONE on
 * onHide.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;

import com.ixtalor.qingkcloud.general.listener.PairListener;

class CampaignXiaoXiListener implements PairListener {
    final CampaignDetailActivity detailActivity;

    CampaignXiaoXiListener(CampaignDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onHide() {
        detailActivity.xiaoXiView.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        detailActivity.xiaoXiView.setVisibility(View.VISIBLE);
    }
}
