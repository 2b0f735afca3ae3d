/*
 * Runs a detail request later. The activity's program ID, program type and position ID are read
 * when run is called, not at construction, and the reply goes to baseDetailCallBack.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * 加载详情信息
 */
class DetailInfoRunnable implements Runnable {
    final LiveVideoDetailActivity activity;

    DetailInfoRunnable(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        activity.getBeanDetailInfoByID(activity.programId, activity.programType, activity.positionID, activity.baseDetailCallBack);
    }
}
