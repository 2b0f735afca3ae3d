/*
 * Runnable that rebuilds a BlendDetailActivity page, setting up views with initView before
 * initData starts loading.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

//刷新页面任务
class BlendReloadTask implements Runnable {
    final BlendDetailActivity activity;

    BlendReloadTask(BlendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initView();
        activity.initData();
    }
}
