package com.ixtalor.qingkcloud.mvc.livevideo;


/**
 * Requests the live channel detail of the old detail screen.
 */
class LiveDetailInitRunnable implements Runnable {
    final VideoPlayerDetailActivity activity;

    LiveDetailInitRunnable(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Sends positionID, unlike VideoDetailInfoRunnable, which sends null. The answer goes to
        // baseDetailCallBack.
        activity.getBeanDetailInfoByID(activity.programId, activity.programType, activity.positionID, activity.baseDetailCallBack);
    }
}
