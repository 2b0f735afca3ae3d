/*
 * Builds the live-video detail area: a refreshable comment list whose header is a
 * LiveDetailTopView, and a program schedule panel with a five-day strip that fetches each day's
 * listings over OkHttp. Each constructor stores its inputs and then calls initView, which inflates
 * the layout, binds views with ButterKnife and wires the list, adapter and refresh listener.
 * Helper listeners and callbacks such as DetailRefreshListener, MonthItemClickListener and
 * BroadcastDataCallback receive this layout, and state like refreshOrMore and lastMonthRequest is
 * package-private. The hosting Context is cast to BaseDetailActivity for replies and error
 * reporting, so it must be one.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;
import com.ixtalor.qingkcloud.general.listener.ActionPairListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livevideo.adapter.BroadcastItemAdapter;
import com.ixtalor.qingkcloud.mvc.livevideo.view.LiveDetailTopView;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播详情布局区域
 */
public class DetailInfoLayout extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "DetailInfoLayout";
    /* 评论栏布局 */
    @Bind(R.id.liveVideo_listView)
    public ListView commentListView ;
    /* 详情布局区域 */
    @Bind(R.id.liveDetail_layout)
    RelativeLayout liveDetailLayout;
    @Bind(R.id.programCloseButton)
    LinearLayout programCloseButton;

    /**
     * Day strings from getFiveDays; each is joined as year + "-" + day and parsed as yyyy-MM-dd,
     * so it has to be a month-day string.
     */
    List<String> broadcatDays;
    List<BroadcastProgramRealation> broadcastList;

    Context myContext;
    private LayoutInflater inflater;

    private LiveProgramBean currentVideo;//直播对象
    private String programID;// 直播直播id
    private String httpTag;// 网络访问标识
    String programType;// 直播类型

    public void setHttpTag(String httpTag) {
        this.httpTag = httpTag;
    }

    /* 评论列表的头部区域*/
    private LiveDetailTopView topView;

    public DetailInfoLayout(Context context) {
        super(context);
        this.myContext = context;
        inflater = LayoutInflater.from(myContext);
        initView();
    }

    /** 非详情初始化、初始化设置数据 */
    public DetailInfoLayout(Context context, LiveProgramBean video) {
        super(context);
        this.myContext = context;
        this.currentVideo = video;
        inflater = LayoutInflater.from(myContext);
        initView();
    }

    /**
     * 详情初始化、初始化设置数据
     *
     * @param context
     * @param liveVideoId
     */
    public DetailInfoLayout(Context context, String liveVideoId, String programType, ActionPairListener loadCompeleteBack, LiveProgramBean video) {
        // channelName and imgUrl are taken from the video here, so the getters return them before
        // any setter runs.
        super(context);
        this.myContext = context;
        this.programID = liveVideoId;
        this.programType = programType;
        this.loadCompeleteBack = loadCompeleteBack;
        this.currentVideo = video;
        if (currentVideo != null) {
            this.channelName = currentVideo.getLiveVideoName();
            this.imgUrl = currentVideo.getFlagImg();
        }
        inflater = LayoutInflater.from(myContext);
        initView();
    }

    /**
     * 从布局文件初始化
     *
     * @param context
     * @param attrs
     */
    public DetailInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.myContext = context;
        inflater = LayoutInflater.from(myContext);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The layout is inflated into this view before binding, because ButterKnife.bind finds the
        // @Bind views among the new children; xRefreshView and the lists are null until then.
        inflater.inflate(R.layout.live_detail_layout, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
        CommonUtils.setXrefreshViewBasicProperty(xRefreshView, true);
        xRefreshView.setXRefreshViewListener(new DetailRefreshListener(this));

        // The header reads currentVideo and programType now, so the constructor must set both
        // beforehand; the video-only and attribute constructors leave programType null. It is
        // added before setAdapter, as older ListView versions require.
        topView = new LiveDetailTopView(myContext, currentVideo, programType,this);
        commentListView.addHeaderView(topView);
        commentListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        commentAdapter = new CommentListItemAdapter(myContext);
        commentListView.setAdapter(commentAdapter);
        commentAdapter.setOnDeleteClickListener(new CommentDeleteListener(this));

        programCloseButton.setOnClickListener(this);
    }

    public void refreVideoData(LiveProgramBean videoDetail) {
        if(topView != null)
            topView.setVideoDetails(videoDetail);
        PrintLog.printDebug(TAG, "XREFREHS" + (xRefreshView.getVisibility() == View.VISIBLE));
    }

    /* 评论列表 */
    @Bind(R.id.liveVideo_xRefreshView)
    XRefreshView xRefreshView;

    private CommentListItemAdapter commentAdapter;

    /**
     * Removes the no-content footer that hasNoData may have added before real comments are shown.
     */
    public void setCommentlistData(List<CommentBean> dataList, int dataCount) {

        if (footView != null) {
            commentListView.removeFooterView(footView);
            footView = null;
        }
        commentAdapter.setResultList(dataList);
        commentAdapter.notifyDataSetChanged();

        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();

        // Load-more stays open while fewer items than dataCount have arrived: 20 of 45 leaves it
        // open, 45 of 45 closes it, and a null list also leaves it open.
        if (dataList == null ||
                (dataList != null && dataList.size() < dataCount)) {
            xRefreshView.setLoadComplete(false);
        } else
            xRefreshView.setLoadComplete(true);

    }

    private View footView;

    /* 添加评论 */
    public void addReply() {
        ((BaseDetailActivity) myContext).replayAction(null);
    }

    public void jumpToListPosition() {
        if(topView != null)
        topView.go2ListPosition();
    }

    public void hasNoData() {
        commentAdapter.setHasData(false);
        // The footer is inflated and added only once, so repeated calls don't stack footers;
        // setCommentlistData removes it again.
        if (footView == null) {
            footView = LayoutInflater.from(myContext).inflate(R.layout.comment_nocontent, null);
            commentListView.addFooterView(footView);
        }
        commentAdapter.setResultList(new ArrayList<CommentBean>());
        commentAdapter.notifyDataSetChanged();

        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();

        // With no comments there is nothing further to load.
        xRefreshView.setLoadComplete(true);
    }
    /* 节目单列表 */
    @Bind(R.id.liveVideo_broadcatLayout)
    RelativeLayout liveVideoBroadcatLayout;
    @Bind(R.id.months)
    ItemTypeScroolView months;
    @Bind(R.id.broadcatlist)
    ListView broadcatlistView;
    @Bind(R.id.liveVideoBroadcastEmpty)
    RelativeLayout liveVideoBroadcastEmpty;
    BroadcastItemAdapter broadcastAdapter;

    /**
     * Swaps the comment area for the schedule panel; the close button in onClick swaps them back.
     */
    public void showBroadList() {
        if (broadcastAdapter != null)
            broadcastAdapter.notifyDataSetChanged();
        liveVideoBroadcatLayout.setVisibility(View.VISIBLE);
        xRefreshView.setVisibility(View.GONE);
    }

    public void loadData() {
        // The strip and the adapter both start on the first day, index 0, which is also the day of
        // the first request.
        broadcatDays = new LiveProgramBean().getFiveDays();
        months.initData(broadcatDays, "#f5f5f5");

        months.getQxsxGridView().setOnItemClickListener(new MonthItemClickListener(this));

        broadcastAdapter = new BroadcastItemAdapter(myContext);
        broadcatlistView.setAdapter(broadcastAdapter);
        broadcastAdapter.setLiveType(programType);
        broadcastAdapter.setDays(0);
        broadcastAdapter.setDateTime(Calendar.getInstance().get(Calendar.YEAR) + "-" + broadcatDays.get(0));
        // The adapter gets the live id only when it is non-empty and the network is up.
        if (programID != null && !"".equals(programID) && CommonUtils.isNetOk(myContext)) {
            broadcastAdapter.setLiveVideoId(programID);
        }
        liveDetailLayout.setVisibility(View.VISIBLE);
        // lastMonthRequest is still unset for this first request, so getProgramBroadcastByDay
        // skips cancelling and clearing; it is set to the first day right after.
        getProgramBroadcastByDay(broadcatDays.get(0));
        lastMonthRequest = broadcatDays.get(0);
    }

    private NetErrorLayout errorLayout;

    /**
     * 加载页面失败
     *
     * @param forceShow 是否显示无内容提示
     */
    public void showErrorLayout(Boolean forceShow) {
        PrintLog.printDebug(TAG, "加载错误页面。。。");
        // The error view is created and added once; later calls only make it visible again.
        if (errorLayout == null) {
            errorLayout = new NetErrorLayout(myContext, new NetErrorRetryListener(this));
            addView(errorLayout);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }

        // Shows the no-content message instead of the network error when forced, or when the video
        // has an empty id.
        if (forceShow || (currentVideo != null && CommonUtils.isEmpty(currentVideo.getLiveVideoId()))) {
            errorLayout.setErrorTips(myContext.getResources().getString(R.string.nocontent_video));
            errorLayout.hiddLoadImg();
        }
        liveDetailLayout.setVisibility(View.GONE);

        ((BaseDetailActivity) myContext).showLoadingView(false);
        ((BaseDetailActivity) myContext).onNetError();
    }

    String lastMonthRequest;
    final void getProgramBroadcastByDay(String day) {
        // Before a new day is fetched, any request still tagged with lastMonthRequest is cancelled
        // and the list is emptied, so old rows don't show under the new day.
        if (lastMonthRequest != null && !"".equals(lastMonthRequest)) {
            OkHttpUtils.getInstance().cancelTag(lastMonthRequest);
            broadcastList = new ArrayList<BroadcastProgramRealation>();
            broadcastAdapter.setResultList(broadcastList);
            broadcastAdapter.notifyDataSetChanged();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "liveVideo");
        params.put("method", "broadcast");
        params.put("liveVideoId", programID);
        params.put("programType", programType);

        Calendar calendar = Calendar.getInstance();
        // The year comes from the current time shifted by AppConfig.TIME_LAG, while today's date
        // below is taken unshifted and cut to midnight by formatting and parsing it again.
        calendar.setTimeInMillis(new Date().getTime()+AppConfig.TIME_LAG);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String dayTime = calendar.get(Calendar.YEAR) + "-" + day;
            long dayLong = format.parse(dayTime).getTime();
            long now = format.parse(format.format(new Date())).getTime();//今天日期
            // A day that parses as earlier than today is sent with the next year, so a January day
            // shown late in December gets the following year. Today itself is not earlier, since
            // both values are at midnight.
            if (now > dayLong) {
                params.put("dayTime", String.valueOf(calendar.get(Calendar.YEAR) + 1) + "-" + day);
            } else {
                params.put("dayTime", calendar.get(Calendar.YEAR) + "-" + day);
            }
        } catch (ParseException e) {
            // If parsing fails, dayTime is left out and the request is still sent.
            e.printStackTrace();
        }

        // Tagged with the day string, so choosing another day cancels it.
        OkHttpUtils.get()
                .tag(day)
                .params(params)
                .build()
                .execute(new BroadcastDataCallback(this));
    }

    ActionPairListener loadCompeleteBack;

    /**
     * Only the detail constructor sets loadCompeleteBack; the static flag is set before onStart
     * runs.
     */
    public void loadRecentComplete() {
        if (loadCompeleteBack != null) {
            LiveVideoDetailActivity.isGetRecent = true;
            loadCompeleteBack.onStart();
        }
    }

    @Override
    public void onClick(View v) {
        // Closing the schedule shows the comments again and asks the header to refresh its recent
        // program.
        if (R.id.programCloseButton == v.getId()) {//关闭更多节目单
            PrintLog.printDebug(TAG, "关闭更多节目单===");
            liveVideoBroadcatLayout.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
            if(topView!=null)
                topView.refreshRecentProgram();
        }
    }
//=============================频道样式联动数据===========================
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Pushes both channelName and imgUrl to the schedule adapter, so call it after loadData has
     * created broadcastAdapter, and after setChannelName when the name changes.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        broadcastAdapter.setChannelName(channelName);
        broadcastAdapter.setImgUrl(imgUrl);
        broadcastAdapter.notifyDataSetChanged();
    }

    String channelName;
    String imgUrl;
    /**
     * Stays 0 until set; refreshOrMoreError treats 1 as a pull-to-refresh and 2 as a load-more in
     * progress.
     */
    int refreshOrMore = 0;


    public void refreshOrMoreError() {
            // With no currentVideo the whole error layout is shown instead; any other
            // refreshOrMore value, such as 0, does nothing here.
            if(xRefreshView != null && currentVideo != null) {
                if (refreshOrMore == 1) {
                    xRefreshView.netErrorStopRefresh();
                } else if (refreshOrMore == 2) {
                    xRefreshView.netErrorStopLoad();
                }
            }else
                showErrorLayout(false);
    }
}
