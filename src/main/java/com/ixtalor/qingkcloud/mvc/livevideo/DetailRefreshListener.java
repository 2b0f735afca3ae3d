package com.ixtalor.qingkcloud.mvc.livevideo;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

/**
 * Pull to refresh and load more of the comment list in the live detail layout; refreshOrMore
 * tells which one a failure stops.
 */
class DetailRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final DetailInfoLayout layout;

    DetailRefreshListener(DetailInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        // 1 marks a refresh and 2 a load more. It is set before the request, so a failing answer
        // stops the right one. The context must be a BaseDetailActivity.
        layout.refreshOrMore = 1;
        ((BaseDetailActivity) layout.getContext()).refreshCommentData();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        layout.refreshOrMore = 2;
        ((BaseDetailActivity) layout.getContext()).loadMoreComment();
    }
}
