/*
 * Routes the XRefreshView's pull-down to PlayBackPresenter's refresh and its pull-up to load-more.
 * Both end in error handling when no list was loaded.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import com.andview.refreshview.XRefreshView;

class PlayBackRefreshListener extends XRefreshView.SimpleXRefreshListener {
    private final PlayBackPresenter presenter;

    PlayBackRefreshListener(PlayBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.refreshListData();
    }

    @Override
    public void onLoadMore(boolean isSlience) {
        presenter.loadMoreListData() ;
    }
}
