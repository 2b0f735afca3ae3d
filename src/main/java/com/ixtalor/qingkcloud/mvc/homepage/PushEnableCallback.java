/*
 * Logs whether the push service was turned on; a failure logs its code and message.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.IUmengCallback;

/**
 * Answer of turning push on; only logged.
 */
class PushEnableCallback implements IUmengCallback {
    final HomePageActivity activity;

    PushEnableCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Logs under a fixed tag rather than the activity's tag.
        PrintLog.printDebug("PushEnableCallback", "push enabled");
    }

    @Override
    public void onFailure(String code, String message) {
        PrintLog.printError("PushEnableCallback", "push not enabled: " + code + " " + message);
    }
}
