/*
 * Asks again for the current program's detail, using the program ID, type and position ID read at
 * run time. The reply goes to baseDetailCallBack with no mode flag set.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * 加载详情信息
 */
class ReloadDetailRunnable implements Runnable {
    final LiveVideoDetailActivity activity;

    ReloadDetailRunnable(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        activity.getBeanDetailInfoByID(activity.programId, activity.programType, activity.positionID, activity.baseDetailCallBack);
    }
}
