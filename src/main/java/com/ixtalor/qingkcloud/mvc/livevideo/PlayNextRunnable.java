/*
 * Starts a play-next request. run sets isPlayNext before asking for the detail that follows the
 * current programId, so DetailResponseCallBack records a page view for that reply and then clears
 * the flag.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * 播放下一条
 */
class PlayNextRunnable implements Runnable {
    final LiveVideoDetailActivity activity;

    PlayNextRunnable(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        activity.isPlayNext = true;

        activity.getNextBeanDetailInfoByID(activity.programId, activity.programType, activity.baseDetailCallBack);
    }
}
