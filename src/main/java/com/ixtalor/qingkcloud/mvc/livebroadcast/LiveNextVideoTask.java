/*
 * Runnable that playNextVideo posts with a 200 ms delay to request the details of the next replay.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

class LiveNextVideoTask implements Runnable {
    final LiveVideoBroadDetailActivity activity;

    LiveNextVideoTask(LiveVideoBroadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getNextVideoDetail();
    }
}
