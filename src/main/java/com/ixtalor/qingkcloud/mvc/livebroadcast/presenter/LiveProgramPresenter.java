/*
 * A RelativeLayout that shows an image-text live program's message list with pull-to-refresh and
 * load-more, fetching pages through LiveListModel and receiving the results back as its
 * LoadDataListener. The adapter reports a sort change through setOrderStatus, which stores the new
 * order and reloads, while refreshListData and loadMoreList clear the change-order flag first.
 * hasCache decides whether a failed load only stops the refresh widgets or is passed on to the
 * outer dataListener. startTimeTask polls once a minute on a Timer until cancelTimeTask stops it,
 * and loadNewMsgByTime asks the server how many items exist since lastTime.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgTextBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.general.listener.OrderStatusListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.livebroadcast.BlendDetailActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.adapter.LiveImgTextAdapter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LiveListModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播节目单视图
 */
public class LiveProgramPresenter extends RelativeLayout implements LoadDataListener,OrderStatusListener{
    private static final String LOG_TAG = "LiveProgramPresenter";

    @Bind(R.id.page_listView)
    ListView listView;
    @Bind(R.id.page_xRefreshview)
    XRefreshView xRefreshview;
    @Bind(R.id.tipsText)
    TextView tipsText;
    @Bind(R.id.tipsPart)
    RelativeLayout tipsPart;

    private LiveImgTextAdapter adapter;
    private LiveListModel listModel;

    /**
     * Becomes true after the first successful load, even an empty one; from then on errors keep
     * the shown list instead of reaching dataListener.
     */
    private boolean hasCache=false;
    private String orderStatus="desc";//排序方式 desc：倒序

    private Context context;
    private String programId;//直播ID
    private LoadDataListener dataListener;
    private ImageView orderImgView;
    /**
     * True only for a reload started by setOrderStatus; it is passed to the model and makes
     * loadDataError show a toast.
     */
    private boolean isChangeOrder=false;

    /**
     * Only builds the view and the model with this as the listener; nothing is fetched until
     * loadListData is called.
     */
    public LiveProgramPresenter(Context context, String programId, LoadDataListener dataListener) {
        super(context);
        this.context=context;
        this.programId=programId;

        listModel=new LiveListModel(context,this);
        this.dataListener=dataListener;

        initView();
    }

    private void initView() {
        PrintLog.printDebug(LOG_TAG, "--加载直播列表--");
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the ids up inside it and fails on any that are missing.
        LayoutInflater.from(context).inflate(R.layout.blend_live_layout, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
        CommonUtils.setXrefreshViewBasicProperty(xRefreshview, true);
        xRefreshview.setXRefreshViewListener(new LiveProgramRefreshListener(this));

        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));//去除背景色
        adapter = new LiveImgTextAdapter(context);
        // Registering this as the order listener makes the adapter's sort control call
        // setOrderStatus.
        adapter.setOrderListener(this);
        listView.setAdapter(adapter);

        tipsPart.setOnClickListener(new TipsClickListener(this));
    }

    /**
     * 退出定时任务
     */
    public void cancelTimeTask() {
        PrintLog.printDebug(LOG_TAG, "退出定时任务");
        // Both fields are nulled after cancelling, so a second call does nothing and startTimeTask
        // later builds a fresh Timer and task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private Timer timer;
    String lastTime;//最后刷新时间
    private TimerTask task;
    /**
     * Created while the view is constructed, so the no-argument Handler is tied to the looper of
     * the constructing thread.
     */
    Handler timeHandler = new TimeHandler(this);

    /**
     * 启动定时任务刷新
     */
    public void startTimeTask(){
        PrintLog.printDebug(LOG_TAG, "启动定时任务");
        // Replaces timer and task without cancelling the old ones, so cancelTimeTask has to run
        // before any second start.
        timer = new Timer();
        task = new PollTimerTask(this);
        // The first run comes 60000 ms after scheduling and then every 60000 ms, on the Timer's
        // own background thread.
        timer.schedule(task, 60000L, 60000L);
    }

    /**
     * 加载图文列表
     */
    public void loadListData(){
        PrintLog.printDebug(LOG_TAG, "==加载图文列表数据==");
        listModel.loadListData(programId, orderStatus,isChangeOrder);
    }

    /**
     * 刷新列表数据
     */
    final void refreshListData() {
        PrintLog.printDebug(LOG_TAG, "刷新列表数据");
        // Clearing the flag keeps refresh failures from showing the sort-change toast.
        isChangeOrder=false;
        listModel.refreshData();
    }

    /**
     * 加载更多的数据
     */
    final void loadMoreList() {
        isChangeOrder=false;
        listModel.loadMoreData();
    }

    @Override
    public void loadDataError(Boolean isError) {
        ((BaseActivity)context).showLoadingView(false);
        if(isChangeOrder){
            ToaskShow.showToast(context,"加载数据异常",Toast.LENGTH_SHORT);
        }
        // With data already shown, only the spinners stop; with nothing loaded yet, the error goes
        // to the outer listener so it can show its own error state.
        if(hasCache){
            xRefreshview.netErrorStopRefresh();
            xRefreshview.netErrorStopLoad();
        }else{
            if(dataListener!=null){
                dataListener.loadDataError(true);
            }
        }
    }

    @Override
    public void loadDataSuccess(List list, int total) {
        PrintLog.printDebug(LOG_TAG, "==消息流总数==" + total+"==当前list:="+list.size());
        xRefreshview.stopRefresh();
        // An empty result gets one blank ImgTextBean so the adapter, flagged as having no content,
        // still has a row to render, and load-more is marked complete.
        if (list.isEmpty()) {
            adapter.isNoContent(true);
            ImgTextBean bean = new ImgTextBean();
            List<ImgTextBean> placeholderList = new ArrayList<>();
            placeholderList.add(bean);
            adapter.setResultList(placeholderList);
            adapter.notifyDataSetChanged();
            xRefreshview.setLoadComplete(true);
        } else {
            adapter.isNoContent(false);
            adapter.setResultList(list);
            adapter.setOrderImg(orderStatus,orderImgView);
            // Compares the rows held with the server total: 20 rows of 45 leaves load-more open,
            // while 45 of 45 marks it complete.
            if (list.size() < total) {
                xRefreshview.stopLoadMore();
                xRefreshview.setLoadComplete(false);
            } else {
                xRefreshview.setLoadComplete(true);
            }
            adapter.notifyDataSetChanged();
        }
        hasCache=true;
        ((BlendDetailActivity)context).showLoadingView(false);
    }

    @Override
    public void setOrderStatus(String orderStatus,View view) {
        PrintLog.printDebug(LOG_TAG, "当前请求列表的顺序" + orderStatus);
        this.orderStatus=orderStatus;
        orderImgView=(ImageView)view;

        tipsPart.setVisibility(GONE);
        if(listModel!=null){
            ((BlendDetailActivity)context).showLoadingView(true,this);
            isChangeOrder=true;
            loadListData();
        }
    }

    /**
     * 根据最后刷新时间请求新消息数量
     */
    final void loadNewMsgByTime(){
        // Builds an itemsCount request for this live program; the answer goes to a NewMsgCallback
        // that holds this presenter.
        HashMap<String,String> params= new HashMap<>();
        params.put("model","imageTextLive");
        params.put("method","itemsCount");
        params.put("itLiveId", programId);
        // Without a lastTime, the current time is sent as a 14-digit yyyyMMddHHmmss string.
        if(CommonUtils.isEmpty(lastTime)){
            params.put("refreshTime", CommonUtils.getUserDate("yyyyMMddHHmmss"));
        }else{
            params.put("refreshTime",lastTime);
        }

        new ApiRequest<>(params,context).sendRequest(new NewMsgCallback(this));
    }
}
