/*
 * Hands the no-content layer's retry to the campaign page through the callback's detailActivity,
 * which shows the share button again and reloads the campaign.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry of the no-content layer: loads the campaign again.
 */
class EmptyContentRetryListener implements RefreshListener {
    final CampaignDataCallback loadCallback;

    EmptyContentRetryListener(CampaignDataCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void refresh() {
        loadCallback.detailActivity.onRefresh();
    }
}
