package com.ixtalor.qingkcloud.mvc.circle;

import android.view.View;

import com.ixtalor.qingkcloud.general.listener.PairListener;

/**
 * Shows the unread-message dot on the navigation button while the message centre holds unread
 * messages, and hides it otherwise.
 */
class UnreadMessageCallback implements PairListener {
    final CircleDetailActivity activity;

    UnreadMessageCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.xiaoXiTiXing.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        // GONE rather than INVISIBLE, so the hidden dot takes no room beside the button.
        activity.xiaoXiTiXing.setVisibility(View.GONE);
    }
}
