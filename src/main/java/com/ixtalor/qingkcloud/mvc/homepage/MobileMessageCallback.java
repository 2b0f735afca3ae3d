/*
 * Logs the answer of the device statistics upload under the activity's tag, or logs its failure;
 * the result is not used further.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Request;

/**
 * Answer of the device statistics upload; only logged.
 */
class MobileMessageCallback implements DataLoadCallback {
    final HomePageActivity activity;

    MobileMessageCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadString(String result) {
        // The raw answer string is logged as it arrives.
        PrintLog.printDebug(activity.TAG, "手机终端统计：" + result);
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        PrintLog.printError(activity.TAG, "手机终端统计失败：" + msg);
    }
}
