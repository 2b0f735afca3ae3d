/*
 * Loads a paged list of image-text live items for one live id through ApiRequest. Any cached list
 * is shown first, then fresh data is fetched in the background. Results reach the LoadDataListener
 * through LiveListCallback, which reads this model's package-level listener and data-source
 * fields. loadListData must run before refreshData or loadMoreData, because those two do nothing
 * until it has created the data source.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import android.content.Context;

import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.bean.ImgTextBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListModel {

    private static final String LOG_TAG = "LiveListModel";

    private Context context;
    LoadDataListener dataListener;
    ApiRequest mDataSource;

    private DataLoadCallback<CircleBean> listCallBack = new LiveListCallback(this);

    public LiveListModel(){

    }

    public LiveListModel(Context context, LoadDataListener dataListener) {
        this.context = context;
        this.dataListener = dataListener;
    }

    public void loadListData(String id, String orderType, boolean isHasHead) {
        Map<String,String> params =new HashMap<>();
        params.put("model","imageTextLive");
        params.put("method","liveItemsList");
        params.put("itLiveId",id);
        params.put("orderType", orderType);
        Type listType = new ImgTextListTypeToken(this).getType();
        // The cache key includes the live id, so each id keeps its own cached list. Each call
        // replaces the previous data source, and later refreshes and pages use the new one.
        mDataSource =new ApiRequest("comprehensiveLive_" + id, true, true, params, context, ImgTextBean.class,listType);
        List<ImgTextBean> cacheList = mDataSource.getCachedList();
        if (!cacheList.isEmpty()) {
            PrintLog.printDebug(LOG_TAG,"展示缓存信息");
            // When the caller already shows a header, the cached list is not pushed to the
            // listener. Only the result of the background refresh reaches it.
            if(!isHasHead && dataListener!=null){
                dataListener.loadDataSuccess(cacheList,mDataSource.getTotalCount());
            }
            //后台刷新数据
            mDataSource.refresh(listCallBack);
        } else {
            PrintLog.printDebug(LOG_TAG,"没有缓存数据，加载更多数据");
            // With nothing cached, loadMore fetches the first page instead of refreshing.
            mDataSource.loadMore(listCallBack);
        }
    }

    //刷新数据
    public void refreshData(){
        if(mDataSource!=null){
            mDataSource.refresh(listCallBack);
        }
    }

    //加载更多数据
    public void loadMoreData(){
        if(mDataSource!=null){
            mDataSource.loadMore(listCallBack);
        }
    }

}
