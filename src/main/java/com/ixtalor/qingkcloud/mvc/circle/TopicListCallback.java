package com.ixtalor.qingkcloud.mvc.circle;

import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * Answer of topic.list: every topic loaded so far goes to the list. A failed first page or refresh
 * shows the error layer; a failed next page only stops the load-more footer and keeps the list.
 */
class TopicListCallback implements DataLoadCallback<Topic> {
    final CircleDetailActivity activity;

    TopicListCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List<Topic> list) {
        // Both the first-load spinner and a pull-down refresh end here, whichever of them started
        // the request.
        activity.showLoadingView(false);
        activity.xRefreshView.stopRefresh();
        activity.setListDatas(list);
    }

    @Override
    public void retLoad(String msg) {
        activity.xRefreshView.stopRefresh();
        // A non-success answer shows the no-content layer, even while loading a next page.
        activity.loadDataError(false);
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.xRefreshView.stopRefresh();
        // 1 is set by the pull-up load-more. 0 is set by pull-down and by RefreshDelayTask.
        if (activity.refreshOrMore == 1) {
            activity.xRefreshView.stopLoadMore();
        } else {
            activity.loadDataError(true);
        }
    }
}
