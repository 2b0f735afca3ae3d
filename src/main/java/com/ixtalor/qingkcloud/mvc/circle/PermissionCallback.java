/*
 * Reads the answer's results member and its body; only ret 100 with body.result true opens
 * addTopicPage with the circle's id. Otherwise the toast text is body.message, or results.msg when
 * there is no body, with its quotes removed. Every path first removes the posting view.
 */
package com.ixtalor.qingkcloud.mvc.circle;

import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Answer of the permission check before adding a topic: removes the posting view, then opens the
 * add-topic page when the user may post, else shows the server's reason.
 */
class PermissionCallback implements DataLoadCallback {
    final CircleDetailActivity activity;

    PermissionCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadString(String result) {
        // Removed before anything else, so the posting view is gone whatever the answer.
        activity.showPostLoadingView(false, activity.spaceLayout);
        String results = GsonUtils.getNoteJsonString(result, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        // getNoteJsonString gives JSON text, so a quoted "100" would not match; ret must be a bare
        // number and result a bare boolean.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))
                && "true".equals(GsonUtils.getNoteJsonString(body, "result"))) {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("circleId", activity.circleId);
            PageRouter.openPage(activity, "addTopicPage", data, true);
        } else {
            String msg = CommonUtils.isEmpty(body) ? GsonUtils.getNoteJsonString(results, "msg")
                    : GsonUtils.getNoteJsonString(body, "message");
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(msg), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.showPostLoadingView(false, activity.spaceLayout);
        ToaskShow.showToast(activity, activity.getString(R.string.net_error_tips), Toast.LENGTH_SHORT);
    }
}
