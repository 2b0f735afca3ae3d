/*
 * Requests the detail of a chosen video. run sets isSelectVideo first, so the reply handler passes
 * the new bean to the player's loadSelectedVideo and then clears the flag.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * 选择视频加载
 */
class SelectVideoRunnable implements Runnable {
    final LiveVideoDetailActivity activity;

    SelectVideoRunnable(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        activity.isSelectVideo = true;
        activity.getBeanDetailInfoByID(activity.programId, activity.programType, activity.positionID, activity.baseDetailCallBack);
    }
}
