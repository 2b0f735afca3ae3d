/*
 * Runnable that calls getNextVideoDetail on the BlendDetailActivity it was built with.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

class BlendNextVideoTask implements Runnable {
    final BlendDetailActivity activity;

    BlendNextVideoTask(BlendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getNextVideoDetail();
    }
}
