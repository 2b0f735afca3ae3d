/*
 * Reads versionCode from results.body in the update-check answer and compares it with this build's
 * version code. When the server's number is greater, a toast shows the new version's name. A
 * request error is only logged.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.widget.Toast;

import com.ixtalor.qingkcloud.BuildConfig;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import okhttp3.Call;

/**
 * Answer of the update check: a version newer than this build is told in a toast.
 */
class UpdateCheckCallback extends StringResponseCallback {
    final HomePageActivity activity;

    UpdateCheckCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString((String) response, "results"), "body");
        String versionCode = GsonUtils.getNoteJsonString(body, "versionCode");
        PrintLog.printDebug(activity.TAG, "版本检查：" + body);
        try {
            // For example, a server code of 12 against a build code of 11 shows the toast, while
            // an equal code shows nothing. A missing or non-numeric code makes parseInt throw
            // NumberFormatException, which is caught below.
            if (Integer.parseInt(versionCode) > BuildConfig.VERSION_CODE) {
                ToaskShow.showToast(activity, "发现新版本 " + CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(body, "versionName")), Toast.LENGTH_SHORT);
            }
        } catch (NumberFormatException e) {
            // A code that cannot be parsed is logged and skipped, and no toast is shown.
            PrintLog.printError(activity.TAG, "版本号无效：" + versionCode);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        PrintLog.printError(activity.TAG, "版本检查失败：" + e.getMessage());
    }
}
