/*
 * Show/hide pair that keeps xiaoXiView and the video player's showXiaoXiTiXing flag in step:
 * onShow makes the view visible and passes true, and onHide sets it to GONE and passes false.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.PairListener;

class XiaoXiTipListener implements PairListener  {
    final SubjectDetailActivity activity;

    XiaoXiTipListener(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onShow() {
        activity.xiaoXiView.setVisibility(View.VISIBLE);
        activity.playVideoView.showXiaoXiTiXing(true);
    }

    @Override
    public void onHide() {
        activity.xiaoXiView.setVisibility(View.GONE);
        activity.playVideoView.showXiaoXiTiXing(false);
    }
}
