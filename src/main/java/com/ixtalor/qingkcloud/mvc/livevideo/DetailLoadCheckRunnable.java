package com.ixtalor.qingkcloud.mvc.livevideo;


/**
 * Shortly after the player got the detail, takes the loading layer off the detail part once
 * the detail is in.
 */
class DetailLoadCheckRunnable implements Runnable {
    final DetailResponseCallBack callBack;

    DetailLoadCheckRunnable(DetailResponseCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        LiveVideoDetailActivity activity = callBack.activity;
        // Does nothing until the detail is in, and nothing while intractLayout is null.
        if (activity.isGetDetail && activity.intractLayout != null) {
            activity.showLoadingView(false, activity.intractLayout);
        }
    }
}
