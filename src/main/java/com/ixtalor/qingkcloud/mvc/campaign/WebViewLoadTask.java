package com.ixtalor.qingkcloud.mvc.campaign;

/**
 * Loads the campaign's page (temContentString, with the app's flags) into the page's web view.
 */
class WebViewLoadTask implements Runnable {
    final CampaignDataCallback loadCallback;

    WebViewLoadTask(CampaignDataCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        CampaignDetailActivity activity = loadCallback.detailActivity;
        // WebView calls must run on the UI thread. As a Runnable, this load can be posted there.
        activity.webView.loadUrl(activity.temContentString);
    }
}
