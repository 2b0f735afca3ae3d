package com.ixtalor.qingkcloud.mvc.campaign;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry of the error layer of a failed request: loads the campaign again.
 */
class ErrorRetryListener implements RefreshListener {
    final CampaignDataCallback loadCallback;

    ErrorRetryListener(CampaignDataCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void refresh() {
        // Same reload as the no-content retry. Only the layer that offers it differs.
        loadCallback.detailActivity.onRefresh();
    }
}
