package com.ixtalor.qingkcloud.mvc.circle;

import com.andview.refreshview.XRefreshView;

/**
 * Pull-down reloads the first page of topics, pull-up loads the next one; refreshOrMore tells the
 * list callback which of the two is running.
 */
class XRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final CircleDetailActivity activity;

    XRefreshListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Set before each request. The shared list callback reads it to decide how to show a
        // failure.
        activity.refreshOrMore = 0;
        activity.mDataSource.refresh(activity.listCallBack);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.refreshOrMore = 1;
        activity.mDataSource.loadMore(activity.listCallBack);
    }
}
