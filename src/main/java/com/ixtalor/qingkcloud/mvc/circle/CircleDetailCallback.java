package com.ixtalor.qingkcloud.mvc.circle;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Request;

/**
 * Answer of circel.detail: keeps the circle for share and add-topic, fills the header and shows the
 * add-topic button when the circle allows posting. A circle the server does not know shows the
 * no-content layer, a failed call the network error layer.
 */
class CircleDetailCallback implements DataLoadCallback {
    final CircleDetailActivity activity;

    CircleDetailCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        if (!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            PrintLog.printError("CircleDetailActivity", "圈子详情获取失败：" + results);
            activity.loadDataError(false);
            return;
        }
        activity.currentItem = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), CircleBean.class);
        activity.topPresenter.setCircleData(activity.currentItem);
        activity.showAddTopicButton();
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.loadDataError(true);
    }
}
