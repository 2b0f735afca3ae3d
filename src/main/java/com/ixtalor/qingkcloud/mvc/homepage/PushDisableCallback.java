package com.ixtalor.qingkcloud.mvc.homepage;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.IUmengCallback;

/**
 * Answer of turning push off (the user closed it in the settings); only logged.
 */
class PushDisableCallback implements IUmengCallback {
    final HomePageActivity activity;

    PushDisableCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        PrintLog.printDebug("PushDisableCallback", "push disabled");
    }

    /**
     * A failure is only logged. The code and message are passed on as the push SDK gave them.
     */
    @Override
    public void onFailure(String code, String message) {
        PrintLog.printError("PushDisableCallback", "push not disabled: " + code + " " + message);
    }
}
