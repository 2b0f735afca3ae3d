package com.ixtalor.qingkcloud.mvc.circle;

import android.widget.HeaderViewListAdapter;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.circle.adapter.RecomAdapter;

import java.util.ArrayList;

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
        // Only ret "100" counts as success. Any other ret shows the no-content layer, since false
        // is passed.
        if (!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            PrintLog.printError("CircleDetailActivity", "圈子详情获取失败：" + results);
            activity.loadDataError(false);
            return;
        }
        // Set before the steps below, which draw from the circle now known.
        activity.currentItem = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), CircleBean.class);
        activity.topPresenter.setCircleData(activity.currentItem);
        activity.showAddTopicButton();
        // Topics that came in first showed an empty circle's row without knowing whether it takes
        // topics; the row is drawn again now.
        RecomAdapter adapter = (RecomAdapter) ((HeaderViewListAdapter) activity.listView.getAdapter()).getWrappedAdapter();
        if (adapter.isShowNoContent()) {
            activity.setListDatas(new ArrayList<Topic>());
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        // true shows the network error layer rather than the no-content one.
        activity.loadDataError(true);
    }
}
