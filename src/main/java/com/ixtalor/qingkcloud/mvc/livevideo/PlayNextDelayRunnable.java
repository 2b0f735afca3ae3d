package com.ixtalor.qingkcloud.mvc.livevideo;


/**
 * Requests the detail of the next item of the old detail screen.
 */
class PlayNextDelayRunnable implements Runnable {
    final VideoPlayerDetailActivity activity;

    PlayNextDelayRunnable(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No positionID is sent here. The answer takes the same path as the first detail.
        activity.getNextBeanDetailInfoByID(activity.programId, activity.programType, activity.baseDetailCallBack);
    }
}
