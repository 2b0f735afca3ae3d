package com.ixtalor.qingkcloud.mvc.homepage;

import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import okhttp3.Request;

/**
 * Answer of the automatic login with the stored credentials: accepted, the stored customer is
 * refreshed from the answer; refused, the stored login is cleared (and the "my" page told that the
 * login state changed). A failed call keeps the login as it is.
 */
class AutoLoginCallback implements DataLoadCallback {
    final HomePageActivity activity;

    AutoLoginCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            String body = GsonUtils.getNoteJsonString(results, "body");
            // The three customer values are stored with removeQuotes applied, overwriting those of
            // the last login.
            SharedPreUtils.setStringToPre(activity, CommonUtils.CUSTOMER_ID, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(body, "customerId")));
            SharedPreUtils.setStringToPre(activity, "user_customerName", CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(body, "customerName")));
            SharedPreUtils.setStringToPre(activity, "user_customerImg", CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(body, "customerImg")));
        } else {
            PrintLog.printError(activity.TAG, "自动登录失败：" + GsonUtils.getNoteJsonString(results, "msg"));
            // All three keys go together, so no page reads a customer id without its name and
            // picture.
            SharedPreUtils.removePre(activity, CommonUtils.CUSTOMER_ID);
            SharedPreUtils.removePre(activity, "user_customerName");
            SharedPreUtils.removePre(activity, "user_customerImg");
            // Stored as a flag the "my" page can check later, not passed to it directly.
            SharedPreUtils.setBooleanToPre(activity, "changeLoginState", true);
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        // A failed call changes nothing stored. The user stays signed in until the server refuses
        // the credentials.
        PrintLog.printError(activity.TAG, "自动登录请求失败：" + msg);
    }
}
