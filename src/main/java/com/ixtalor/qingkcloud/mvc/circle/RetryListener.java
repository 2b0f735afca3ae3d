package com.ixtalor.qingkcloud.mvc.circle;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry action of the circle page's error layer: clears the error layers, shows the loading view
 * and loads the circle and its topics again.
 */
class RetryListener implements RefreshListener {
    final CircleDetailActivity activity;

    RetryListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // Both the detail and the topic list may have added an error layer; none may stay over
        // the page once it has loaded.
        activity.spaceLayout.removeAllViews();
        // The loading view goes in after the clear, or removeAllViews would take it too.
        activity.showLoadingView(true, activity.spaceLayout);
        // Reruns the page's whole first load.
        activity.initData();
    }
}
