package com.ixtalor.qingkcloud.mvc.circle;

/**
 * Runnable that reloads the first page of the topic list, e.g. after a topic was posted.
 */
class RefreshDelayTask implements Runnable {
    final CircleDetailActivity activity;

    RefreshDelayTask(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 0 marks a refresh, so a failure shows the error layer instead of only stopping
        // load-more.
        activity.refreshOrMore = 0;
        activity.mDataSource.refresh(activity.listCallBack);
    }
}
