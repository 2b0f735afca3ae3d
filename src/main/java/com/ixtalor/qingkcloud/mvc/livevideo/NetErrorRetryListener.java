package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry on the error layer of the live detail layout: shows the detail part again and lets the
 * page load anew.
 */
class NetErrorRetryListener implements RefreshListener {
    final DetailInfoLayout layout;

    NetErrorRetryListener(DetailInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void refresh() {
        // The detail part is shown again before the reload. The context must be a
        // BaseDetailActivity.
        layout.liveDetailLayout.setVisibility(View.VISIBLE);
        ((BaseDetailActivity) layout.getContext()).onRefresh();
    }
}
