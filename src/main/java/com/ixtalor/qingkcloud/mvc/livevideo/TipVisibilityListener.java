/*
 * Passes show and hide events to the activity's player as showXiaoXiTiXing(true) and
 * showXiaoXiTiXing(false). playVideoView must already be set when either event fires.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.PairListener;

class TipVisibilityListener implements PairListener {
    final LiveVideoDetailActivity activity;

    TipVisibilityListener(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onShow() {
        activity.playVideoView.showXiaoXiTiXing(true);
    }

    @Override
    public void onHide() {
        activity.playVideoView.showXiaoXiTiXing(false);
    }
}
