/*
 * A RelativeLayout that lists one program's replay videos, with pull-to-refresh and paging. The
 * constructor inflates the layout, binds the views and wires the refresh and item-click listeners.
 * loadListData must come first, because it creates the PlayBackModel that the refresh and
 * load-more calls use. The model answers through loadDataSuccess or loadDataError. These update
 * the list, the empty view and the refresh state, and they tell the host through CheckTabListener
 * whether to show the tab.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livebroadcast.adapter.PlayBackAdapter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.PlayBackModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PlayBackPresenter extends RelativeLayout implements LoadDataListener {
    Context context ;

    private static final String LOG_TAG = "PlayBackPresenter";

    /**
     * Set by the first successful load and never cleared. Once true, errors only stop the pull
     * animations and no longer go to dataListener.
     */
    private boolean hasCache = false;

    private String programId ;

    /**
     * The host's hook for showing or hiding the tab that holds this list. It gets true when
     * replays are listed, and false on an empty list or when a load fails before any success.
     */
    public interface CheckTabListener{
        public void isShowTab(boolean flag) ;
    }

    private CheckTabListener checkTabListener ;

    @Bind(R.id.page_listView)
    ListView listView;

    @Bind(R.id.page_xRefreshview)
    XRefreshView xRefreshview;

    @Bind(R.id.list_zanWuLayout)
    LinearLayout listZanWuLayout;

    /**
     * Told about errors only while no load has succeeded yet.
     */
    private LoadDataListener dataListener ;

    /**
     * Package-visible so PlayBackItemClickListener can move the current-video mark.
     */
    PlayBackAdapter  adapter ;

    private PlayBackModel model ;

    /**
     * Only inflation and binding happen here. No data is requested until loadListData is called.
     */
    public PlayBackPresenter( Context context ,String programId, LoadDataListener dataListener) {
        super(context);

        this.context = context  ;

        this.programId = programId ;

        this.dataListener = dataListener ;
        initView();
    }

    private void initView() {
        PrintLog.printDebug(LOG_TAG,"---回放列表--");
        // Inflates into this view itself, and ButterKnife.bind below depends on that to find the
        // ids.
        LayoutInflater.from(context).inflate(R.layout.activity_my_post_topic, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
        CommonUtils.setXrefreshViewBasicProperty(xRefreshview, true);
        xRefreshview.setXRefreshViewListener(new PlayBackRefreshListener(this));
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(new PlayBackItemClickListener(this));
        adapter  = new PlayBackAdapter(context) ;
        listView.setAdapter(adapter);

    }

    /**
     * Creates the model on the first call and reuses it on later calls. Each call requests the
     * list for programId.
     */
    public void loadListData() {
        if(model==null){
            model = new PlayBackModel(context,this) ;
        }
        model.loadListData(programId);
    }

    /**
     * Before loadListData has created a model there is nothing to refresh, so the call is handled
     * as a failed load.
     */
    public void refreshListData() {
        if(model!=null){
            model.refreshList();
        }else{
            loadDataError(true);
        }

    }

    public void loadMoreListData() {
        if(model!=null){
            model.loadMoreList();
        }else{
            loadDataError(true);
        }
    }

    @Override
    public void loadDataError(Boolean isShow) {
        // Once data has been shown, a failure only ends the pull animations and keeps the old list
        // on screen. Before that, the owner's listener gets the error.
        if(hasCache){
            xRefreshview.netErrorStopRefresh();
            xRefreshview.netErrorStopLoad();
        }else if(dataListener != null){
            dataListener.loadDataError(true);
        }
        // The tab is hidden only when no list was ever shown; a failed refresh keeps it.
        if(!hasCache && checkTabListener !=null){
            checkTabListener.isShowTab(false);
        }
    }

    @Override
    public void loadDataSuccess(List resultList, int pageSize) {
        PrintLog.printDebug(LOG_TAG,"加载回放列表成功" + resultList.size());

        // hasCache is set before the empty check, so even an empty first result counts as loaded,
        // and later errors stop reaching dataListener.
        hasCache = true ;
        xRefreshview.stopRefresh();
        if (resultList.isEmpty()) {
            listZanWuLayout.setVisibility(View.VISIBLE);
            xRefreshview.setVisibility(View.GONE);
            if(checkTabListener !=null){
                checkTabListener.isShowTab(false);
            }
        } else {
            listZanWuLayout.setVisibility(View.GONE);
            xRefreshview.setVisibility(View.VISIBLE);
            // More items than pageSize leaves load-more open. For example, with pageSize 10, 11
            // items allow another page, while 10 or fewer mark loading as complete.
            if (resultList.size() > pageSize) {
                xRefreshview.setLoadComplete(false);
                xRefreshview.stopLoadMore();
            } else {
                xRefreshview.setLoadComplete(true);
            }
            // The first item becomes current only when nothing is marked yet, so a refresh keeps
            // the video already marked.
            if(CommonUtils.isEmpty(adapter.getCurProgramID())){
                LiveBroadPlayBackVideo vedio = (LiveBroadPlayBackVideo)resultList.get(0);
                adapter.setCurProgramID(vedio.getVideoId());
            }
            adapter.setResultList(resultList);
            adapter.notifyDataSetChanged();
            if(checkTabListener !=null){
                checkTabListener.isShowTab(true);
            }
        }
    }


    /** Marks the replay now playing (the next one, played after the end of one). */
    public void refreshBackVideo(VideoBean videoBean) {
        adapter.setCurProgramID(videoBean.getVideoId());
        adapter.notifyDataSetChanged();
    }

    public void setCheckTabListener(CheckTabListener checkTabListener) {
        this.checkTabListener = checkTabListener;
    }
}
