/*
 * Hides the loading view over intractLayout once both the detail (the activity's isGetDetail) and
 * the recent-program data (the static isGetRecent) are loaded. onStart and onStop run the same
 * check, so whichever event arrives after both flags are true clears the view; while either flag
 * is false, nothing happens.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.ActionPairListener;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 加载完成监听
 */
class LoadCompleteListener implements ActionPairListener {

    final LiveVideoDetailActivity activity;

    LoadCompleteListener(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onStart() {
        PrintLog.printDebug("LiveVideoDetailActivity", "isGetDetail :" + String.valueOf(activity.isGetDetail) + "===isGetRecent=" + LiveVideoDetailActivity.isGetRecent);
        if (activity.isGetDetail && LiveVideoDetailActivity.isGetRecent) {
            PrintLog.printError("LiveVideoDetailActivity", "加载详情页数据完成");
            activity.showLoadingView(false, activity.intractLayout);
        }
    }

    @Override
    public void onStop() {
        if (activity.isGetDetail && LiveVideoDetailActivity.isGetRecent) {
            PrintLog.printError("LiveVideoDetailActivity", "加载完节目单数据");
            activity.showLoadingView(false, activity.intractLayout);
        }
    }
}
