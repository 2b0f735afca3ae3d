package com.ixtalor.qingkcloud.mvc.circle;

import android.view.View;
import android.widget.AbsListView;

/**
 * Hands the topic list's scroll offset to the page, which fades its toolbar in as the header
 * scrolls away.
 */
class ScrollListener implements AbsListView.OnScrollListener {
    final CircleDetailActivity activity;

    ScrollListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Child 0 is the first visible row, whichever adapter position it holds.
        View first = view.getChildAt(0);
        // With no rows laid out yet there is no offset to report.
        if (first == null) {
            return;
        }
        // While the header is the first row its top gives the offset; past it the toolbar is
        // fully coloured.
        activity.onScrollChanged(firstVisibleItem == 0 ? -first.getTop() : Integer.MAX_VALUE);
    }
}
