/*
 * Shows the presenter's mall layout when a loaded product list has any items, and hides it with
 * GONE, so it takes no space, when the list is empty.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.video.qkmall.LoadQkMallListCallBack;

import java.util.List;

class IntroQkMallCallback implements LoadQkMallListCallBack {
    private final LiveBroadIntroCommentPresent presenter;

    IntroQkMallCallback(LiveBroadIntroCommentPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadList(List list, Boolean isLoadMore) {
        PrintLog.printDebug("LiveBroadIntroCommentPresent", "商品长度 ：" + list.size());
        // isLoadMore plays no part here. Each load, whether a first page or another page, sets
        // visibility from the size of this list alone.
        if (!list.isEmpty()) {
            presenter.qkMallLayout.setVisibility(View.VISIBLE);
        } else {
            presenter.qkMallLayout.setVisibility(View.GONE);
        }
    }
}
