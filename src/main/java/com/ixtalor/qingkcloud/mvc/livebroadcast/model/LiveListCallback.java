package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * Forwards list results and errors to the model's listener and skips both when the listener is
 * null.
 */
class LiveListCallback implements DataLoadCallback<CircleBean> {

    final LiveListModel listModel;

    LiveListCallback(LiveListModel listModel) {

        this.listModel = listModel;
    }

    @Override
    public void loadList(List<CircleBean> list) {
        if(listModel.dataListener!=null){
            // The data source is read at callback time, so the total comes from the most recent
            // request; the presenter compares it with the items it has (all the feed's items).
            listModel.dataListener.loadDataSuccess(list, listModel.mDataSource.getTotalCount());
        }
    }

    @Override
    public void retLoad(String ret) {

    }

    @Override
    public void loadString(String str) {

    }

    @Override
    public void systemError(Request request, String errorTitle, Exception e) {
        if (listModel.dataListener != null) {
            // The error is always passed as true, whatever the failure was.
            listModel.dataListener.loadDataError(true);
        }
    }
}
