/*
 * Forwards the XRefreshView's pull-down gesture to LiveProgramPresenter to reload the list, and
 * its pull-up gesture to fetch the next page.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import com.andview.refreshview.XRefreshView;

class LiveProgramRefreshListener extends XRefreshView.SimpleXRefreshListener {
    private final LiveProgramPresenter presenter;

    LiveProgramRefreshListener(LiveProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // 重新加载列表数据
        presenter.refreshListData();
    }

    @Override
    public void onLoadMore(boolean isSlience) {
        // The silent flag is not passed on, so every load-more goes through the same presenter
        // call.
        presenter.loadMoreList();
    }
}
