package com.ixtalor.qingkcloud.mvc.livevideo;


/**
 * Requests the video detail of the old detail screen.
 */
class VideoDetailInfoRunnable implements Runnable {
    final VideoPlayerDetailActivity activity;

    VideoDetailInfoRunnable(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // positionID is null for a video, unlike the live channel request.
        activity.getBeanDetailInfoByID(activity.programId, activity.programType, null, activity.baseDetailCallBack);
    }
}
