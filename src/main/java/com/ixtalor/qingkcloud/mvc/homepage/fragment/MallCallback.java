package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.view.View;

import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Request;

/**
 * Answer of common/showMall: the mall block of the "my" page shows when showMall is "1", else it
 * (and on a failed call) stays hidden.
 */
class MallCallback implements DataLoadCallback {
    final MyInfoFragement fragment;

    MallCallback(MyInfoFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadString(String result) {
        String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(result, "results"), "body");
        // Only an exact "1" (after quotes are removed) shows the mall. A missing value, "0" or
        // anything else hides it.
        boolean show = "1".equals(CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(body, "showMall")));
        // If the view is not built yet, the answer is dropped.
        if (fragment.mallLayout != null) {
            fragment.mallLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        PrintLog.printError(fragment.TAG, "showMall failed: " + msg);
    }
}
