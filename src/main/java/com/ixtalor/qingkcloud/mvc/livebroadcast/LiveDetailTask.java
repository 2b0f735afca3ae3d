/*
 * Runnable that onRefresh posts with a 200 ms delay to send the broadcast detail request again.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

class LiveDetailTask implements Runnable {
    final LiveVideoBroadDetailActivity activity;

    LiveDetailTask(LiveVideoBroadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getDetail();
    }
}
