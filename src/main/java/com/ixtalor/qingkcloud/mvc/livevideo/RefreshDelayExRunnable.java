package com.ixtalor.qingkcloud.mvc.livevideo;


/**
 * Loads the detail of the old detail screen again.
 */
class RefreshDelayExRunnable implements Runnable {
    final VideoPlayerDetailActivity activity;

    RefreshDelayExRunnable(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The same request as LiveDetailInitRunnable, with positionID, so a reload asks as the
        // first load did.
        activity.getBeanDetailInfoByID(activity.programId, activity.programType, activity.positionID, activity.baseDetailCallBack);
    }
}
