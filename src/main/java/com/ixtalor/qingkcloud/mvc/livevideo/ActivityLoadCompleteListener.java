package com.ixtalor.qingkcloud.mvc.livevideo;

import com.ixtalor.qingkcloud.general.listener.ActionPairListener;

/**
 * Closes the loading dialog of the old detail screen once its detail is in; the detail layout
 * calls it when its own parts have loaded.
 */
class ActivityLoadCompleteListener implements ActionPairListener {
    final VideoPlayerDetailActivity activity;

    ActivityLoadCompleteListener(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog closes only once the activity has its detail; an earlier call leaves it open.
        if (activity.isGetDetail) {
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onStop() {
        // Stopping does the same as starting.
        onStart();
    }
}
