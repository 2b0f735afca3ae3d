/*
 * Passes the answers of CircleListModel's request on to its LoadDataListener. A loaded list goes
 * on together with the total page count. A retLoad answer and a system error are both reported as
 * loadDataError(true).
 */
package com.ixtalor.qingkcloud.mvc.circle.model;

import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * Hands the model's circles, or its failure, to the model's listener.
 */
class CircleListCallback implements DataLoadCallback<CircleBean> {
    final CircleListModel listModel;

    CircleListCallback(CircleListModel listModel) {
        this.listModel = listModel;
    }

    @Override
    public void loadList(List<CircleBean> list) {
        // The page count is read from the model's current request, the one built by the latest
        // loadListData.
        listModel.dataListener.loadDataSuccess(list, listModel.mDataSource.getTotalPage());
    }

    @Override
    public void retLoad(String msg) {
        listModel.dataListener.loadDataError(true);
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        listModel.dataListener.loadDataError(true);
    }
}
