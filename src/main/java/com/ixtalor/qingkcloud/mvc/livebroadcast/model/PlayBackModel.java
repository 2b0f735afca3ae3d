/*
 * Loads the playback video list for one live id through ApiRequest. Any cached list goes to the
 * LoadDataListener first and is then refreshed in the background; with nothing cached, the first
 * page is loaded. PlayBackListCallback receives each result and reads this model's listener and
 * data-source fields. refreshList and loadMoreList do nothing until loadListData has created the
 * data source.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import android.content.Context;

import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayBackModel {

    private boolean hasData=false;
    LoadDataListener dataListener;
    ApiRequest mDataSource;
    private Context context;

    public PlayBackModel(Context context, LoadDataListener dataListener) {
        this.context = context;
        this.dataListener = dataListener;
    }


    private DataLoadCallback<LiveBroadPlayBackVideo> myLoadListCallBack = new PlayBackListCallback(this);

    public void loadListData(String liveId) {
        Map<String,String> params =new HashMap<>();
        params.put("model","modern");
        params.put("method","playBackList");
        params.put("modernId", liveId);
        Type listType = new PlayBackListTypeToken(this).getType();
        // The cache key is model plus method plus id, for example "modernplayBackList" followed by
        // the id, so each live id has its own cache.
        mDataSource =new ApiRequest(params.get("model")+params.get("method")+liveId, true, true, params, context, LiveBroadPlayBackVideo.class,listType);
        List<LiveBroadPlayBackVideo> cacheList = mDataSource.getCachedList();
        if (!cacheList.isEmpty()) {
            cacheList = mDataSource.getCachedList();
            if (dataListener != null){
                // The listener gets the total page count here, not an item total as in
                // LiveListModel.
                dataListener.loadDataSuccess(cacheList, mDataSource.getTotalPage());
            }
            //后台刷新数据
            mDataSource.refresh(myLoadListCallBack);
        } else {
            mDataSource.loadMore(myLoadListCallBack);
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        if (mDataSource != null && myLoadListCallBack != null) {
           mDataSource.refresh(myLoadListCallBack);
        }
    }

    /**
     * 加载更多
     */
    public void loadMoreList() {
        if (mDataSource!=null&& myLoadListCallBack!=null){
            mDataSource.loadMore(myLoadListCallBack);
        }
    }

    public boolean isHasData() {
        return hasData;
    }
}
