package com.ixtalor.qingkcloud.mvc.circle.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hot circles (circle/hotCircleList), handed to a LoadDataListener with the number of pages.
 */
public class CircleListModel {
    private final Context context;
    final LoadDataListener dataListener;
    ApiRequest<CircleBean> mDataSource;
    private final DataLoadCallback<CircleBean> listCallBack = new CircleListCallback(this);

    public CircleListModel(Context context, LoadDataListener dataListener) {
        this.context = context;
        this.dataListener = dataListener;
    }

    /**
     * Cached circles are handed on at once unless the caller has a head view of its own (isHasHead),
     * then refreshed; without a cache the first page is fetched.
     */
    public void loadListData(boolean isHasHead) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "circle");
        params.put("method", "hotCircleList");
        // A new source on every call, so paging starts over. The TypeToken subclass keeps List of
        // CircleBean for Gson.
        mDataSource = new ApiRequest<CircleBean>("hotCircleList", true, true, params, context, CircleBean.class,
                new TypeToken<List<CircleBean>>() {
                }.getType());
        List<CircleBean> cacheList = mDataSource.getCachedList();
        // With cached circles, the listener may get loadDataSuccess twice: once from the cache,
        // then from the refresh.
        if (!cacheList.isEmpty() && !isHasHead) {
            dataListener.loadDataSuccess(cacheList, mDataSource.getTotalPage());
        }
        // Runs even when the cache was shown, so the server's answer follows it.
        mDataSource.refresh(listCallBack);
    }

    /** Does nothing before loadListData. */
    public void refreshData() {
        if (mDataSource != null) {
            mDataSource.refresh(listCallBack);
        }
    }
}
