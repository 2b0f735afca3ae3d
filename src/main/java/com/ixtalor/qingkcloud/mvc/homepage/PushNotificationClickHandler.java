package com.ixtalor.qingkcloud.mvc.homepage;

import android.content.Context;

import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.UMessage;
import com.umeng.message.UmengNotificationClickHandler;

/**
 * A tapped push notification: its custom action is the path of the page it tells of, which opens
 * over the home screen.
 */
class PushNotificationClickHandler extends UmengNotificationClickHandler {
    final HomePageActivity activity;

    PushNotificationClickHandler(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * The page opens from the activity, not from the given context. An empty custom field opens
     * nothing.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        PrintLog.printDebug("PushNotificationClickHandler", "push path: " + msg.custom);
        if (!CommonUtils.isEmpty(msg.custom)) {
            PageRouter.openPath(activity, msg.custom);
        }
    }
}
