/*
 * Detail screen for a mixed live broadcast: a video area on top, with a ViewPager below whose
 * pages come from LiveProgramPresenter, LiveBroadIntroCommentPresent, DesPresenter and
 * PlayBackPresenter. Four tab labels switch the pages. initView builds the pages, adapter and
 * listeners. initData checks the network, then requests the broadcast detail and the program list.
 * onClick writes the shared currentTab index, and changeStyle reads it to redraw the tabs and fill
 * the chosen page.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseactivity.ViewPageAdapter;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.listener.LoadDataListener;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.DesPresenter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveBroadIntroCommentPresent;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveProgramPresenter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveViewBroadVideoPresenter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.PlayBackPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 混合直播详情页面
 */

public class BlendDetailActivity extends BaseDetailActivity {
    /**
     * Root layout of the screen; it is handed to the video view as its root layout and used for
     * the reply keyboard overlay.
     */
    @Bind(R.id.activity_blend_detail)
    RelativeLayout liveBroadTotalLayout;
    /**
     * Video area; most player calls below are forwarded to its play view after null checks.
     */
    @Bind(R.id.blendVideoLayout)
    LiveViewBroadVideoPresenter blendVideoLayout;
    @Bind(R.id.playBackLayout)
    RelativeLayout playBackLayout;
    @Bind(R.id.blend_viewPager)
    ViewPager viewPager;
    /**
     * Container in which the loading view and the error layout are shown.
     */
    @Bind(R.id.blend_spaceLayout)
    RelativeLayout spaceLayout;

    @Bind(R.id.videoTab)
    TextView videoTab;
    @Bind(R.id.commnetTab)
    TextView commnetTab;
    @Bind(R.id.desTab)
    TextView desTab;
    @Bind(R.id.playBackTab)
    TextView playBackTab;

    /**
     * Underline views, one per tab; changeStyle hides all four and shows the selected one.
     */
    @Bind(R.id.video_selectTab)
    View videoSelectTab;
    @Bind(R.id.comment_selectTab)
    View commentSelectTab;
    @Bind(R.id.des_selectTab)
    View desSelectTab;
    @Bind(R.id.playBack_selectTab)
    View playBackSelectTab;

    private LiveProgramPresenter liveProgramPresenter;
    private DesPresenter desPresenter;

    LiveBroadIntroCommentPresent commentPresent;
    PlayBackPresenter playBackPresenter;

    /**
     * Page index from 0 to 3, in the order initView adds pages to viewList and onClick maps the
     * four tabs.
     */
    int currentTab = 0;//当前选中的
    /**
     * Read by changeStyle for the comment and description pages; the description page skips it
     * while it is null.
     */
    LiveBroadBean liveBroadBean;
    List<View> viewList;
    /**
     * Created by the first showErrorView call; changeStyle checks it so pages are not loaded while
     * the error is showing.
     */
    private NetErrorLayout errorLayout;
    String liveBroadId;//直播ID

    boolean cancelLoading = false;
    private final static String LOG_TAG = "BlendDetailActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blend_detail;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        pageCode= "mixLive";
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT){
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    @Override
    public void initView() {
        // FixAdjustPan is applied only from KitKat on, the same level at which the status bar is
        // made translucent.
        if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.KITKAT){
            FixAdjustPan.assistActivity(this);
        }
        // Offline, no loading view is shown here; initData shows the error view instead.
        if (CommonUtils.isNetOk(this)) {
            showLoadingView(true, spaceLayout);//网络请求时才显示加载窗口。
        }
        videoTab.setOnClickListener(this);
        commnetTab.setOnClickListener(this);
        desTab.setOnClickListener(this);
        playBackTab.setOnClickListener(this);
        // The intent extra is the broadcast id; it also becomes the inherited programId, with
        // programType modern.
        liveBroadId = getIntent().getStringExtra("liveVidoBroadId");
        programId = liveBroadId;
        programType = "modern";
        CommonUtils.setThemeTextViewBackground(BlendDetailActivity.this,videoTab);
        CommonUtils.setThemeBackground(BlendDetailActivity.this,videoSelectTab);
        videoSelectTab.setVisibility(View.VISIBLE);
        // The order in which pages are added here fixes the tab indexes used by onClick and
        // changeStyle.
        viewList = new ArrayList<>();
        liveProgramPresenter=new LiveProgramPresenter(this,liveBroadId,dataListener);
        viewList.add(liveProgramPresenter);
        commentPresent = new LiveBroadIntroCommentPresent(BlendDetailActivity.this, "mixLive");
        viewList.add(commentPresent);
        desPresenter=new DesPresenter(BlendDetailActivity.this);
        viewList.add(desPresenter);
        playBackPresenter = new PlayBackPresenter(BlendDetailActivity.this,liveBroadId,dataListener);
        viewList.add(playBackPresenter);
        playBackPresenter.loadListData();//直播回顾早加载一下，判断是否当前显示回播
        final ViewPageAdapter adapter=new ViewPageAdapter(BlendDetailActivity.this);
        // The list is set after setAdapter, so notifyDataSetChanged tells the pager about the four
        // pages.
        viewPager.setAdapter(adapter);
        adapter.setViewList(viewList);
        adapter.notifyDataSetChanged();
        playBackPresenter.setCheckTabListener(new PlayBackTabListener(this,adapter));
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }
    /**
     * 列表数据加载监听
     **/
    private LoadDataListener dataListener=new BlendLoadListener(this);

    @Override
    public void initData() {
        // Offline, the video area gets onNetError and the error view keeps its default tip,
        // because false skips the nocontent text.
        if (!CommonUtils.isNetOk(BlendDetailActivity.this)) {
            blendVideoLayout.onNetError();
            showErrorView(false);
        } else {
            // The video view gets its root layout before the detail and program list are
            // requested.
            blendVideoLayout.getPlayVideoView().setRootLayout(liveBroadTotalLayout);
            getDetail();
            liveProgramPresenter.loadListData();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps a tab click to its page index; any other view id keeps the old index and re-selects
        // the current page.
        switch (v.getId()){
            case R.id.videoTab:
                currentTab=0;
                break;
            case R.id.commnetTab:
                currentTab=1;
                break;
            case R.id.desTab:
                currentTab=2;
                break;
            case R.id.playBackTab:
                currentTab=3;
                break;
        }
        viewPager.setCurrentItem(currentTab);

    }

    /**
     * Resets all four tab labels and underlines, then themes the one for currentTab. Pages 1 to 3
     * also load their content, unless the error layout is showing.
     */
    final void changeStyle(){
        videoTab.setTextColor(getResources().getColor(R.color.liveVideo_listTitle_color));
        commnetTab.setTextColor(getResources().getColor(R.color.liveVideo_listTitle_color));
        desTab.setTextColor(getResources().getColor(R.color.liveVideo_listTitle_color));
        playBackTab.setTextColor(getResources().getColor(R.color.liveVideo_listTitle_color));
        videoSelectTab.setVisibility(View.GONE);
        commentSelectTab.setVisibility(View.GONE);
        desSelectTab.setVisibility(View.GONE);
        playBackSelectTab.setVisibility(View.GONE);
        switch (currentTab){
            case 0:
                currentTab=0;
                CommonUtils.setThemeTextViewBackground(this,videoTab);
                CommonUtils.setThemeBackground(this,videoSelectTab);
                videoSelectTab.setVisibility(View.VISIBLE);
                break;
            case 1:
                currentTab=1;
                CommonUtils.setThemeTextViewBackground(this,commnetTab);
                CommonUtils.setThemeBackground(this,commentSelectTab);
                commentSelectTab.setVisibility(View.VISIBLE);
                // While the error layout is visible, only a debug line is logged, so the page is
                // not loaded over the error.
                if(errorLayout!=null&&errorLayout.isShowErrorView()){
                    PrintLog.printDebug(LOG_TAG,"显示错误页面呢");
                }else{
                    showLoadingView(true,spaceLayout);//网络请求时才显示加载窗口。
                    // Each visit to the comment tab shows the loading view and hands the current
                    // liveBroadBean to the comment page again.
                    commentPresent.setBeanData(liveBroadBean);
                }
                break;
            case 2:
                currentTab=2;
                CommonUtils.setThemeTextViewBackground(this,desTab);
                CommonUtils.setThemeBackground(this,desSelectTab);
                desSelectTab.setVisibility(View.VISIBLE);
                if(errorLayout!=null&&errorLayout.isShowErrorView()){
                    PrintLog.printDebug(LOG_TAG,"显示错误页面呢");
                }else{
                    // The description is filled only once the detail is present.
                    if(liveBroadBean!=null)
                    desPresenter.setContent(liveBroadBean.getDetailContent());
                }
                break;
            case 3:
                currentTab=3;
                CommonUtils.setThemeTextViewBackground(this,playBackTab);
                CommonUtils.setThemeBackground(this,playBackSelectTab);
                playBackSelectTab.setVisibility(View.VISIBLE);
                if(errorLayout!=null&&errorLayout.isShowErrorView()){

                }else{
                    // The playback list is requested again on each visit to its tab.
                    if(playBackPresenter!=null){
                        playBackPresenter.loadListData();
                    }

                }
                break;

        }

    }
    /**
     * Builds the error layout on first use and adds it to spaceLayout; later calls only make it
     * visible again. Because of that, isNetError sets the tip text only on that first creation.
     * The loading view is hidden either way.
     */
    final void showErrorView(boolean isNetError) {
        if (errorLayout == null) {
            errorLayout = new NetErrorLayout(this, new BlendRefreshListener(this));
            if (isNetError) {
                errorLayout.setErrorTips(getResources().getString(R.string.nocontent_video));
            }
            spaceLayout.addView(errorLayout);
        } else {
            errorLayout.setShowErrorView(true);
            errorLayout.setVisibility(View.VISIBLE);
        }
        showLoadingView(false);
    }

    /**
     * 获取直播详情
     */
    private void getDetail() {
        // The request is tagged with the simple class name, so every request from this screen
        // shares one tag.
        Map<String, String> myParams = new HashMap<>();
        myParams.put("model", "modern");
        myParams.put("method", "detail");
        myParams.put("modernId", liveBroadId);
        ApiRequest request = new ApiRequest<LiveBroadBean>(myParams, this);
        request.setTag(getClass().getSimpleName());

        request.sendRequest(new BlendDetailLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs only after super.onCreate returns, filling the @Bind view fields
        // from this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void activityOnKeyDown() {
        if (blendVideoLayout != null) {
            blendVideoLayout.onKeyDown();
        }
    }

    /**
     * 回复功能
     */
    @Override
    public void replayAction(CommentBean cb) {
        PrintLog.printDebug(LOG_TAG, "点击了回复。");
        // The reply input is shown over the root layout, together with the comment page's layout.
        super.addViewOnKeyBoard(BlendDetailActivity.this, liveBroadTotalLayout, cb, commentPresent.getCommentLayout(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (liveProgramPresenter != null) {
            // The program presenter's timer runs only while the screen is resumed: it is started
            // here and cancelled in onPause and again in onDestroy.
            liveProgramPresenter.startTimeTask();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (liveProgramPresenter != null) {
            liveProgramPresenter.cancelTimeTask();
        }
        // The video view is paused along with the presenter's timer.
        blendVideoLayout.getPlayVideoView().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveProgramPresenter != null) {
            liveProgramPresenter.cancelTimeTask();
        }
    }

    @Override
    public void removeLoadingView() {
        if (blendVideoLayout!=null&&blendVideoLayout.getPlayVideoView() != null) {
            blendVideoLayout.getPlayVideoView().removeLoadingView();
        }
    }

    //播放下一个视频
    @Override
    public void playNextVideo() {
        if (blendVideoLayout!=null && blendVideoLayout.getPlayVideoView() != null) {// 播放下一个
            blendVideoLayout.getPlayVideoView().playNextVideo();
        }
        // After asking the play view for its next video, BlendNextVideoTask runs 200 ms later with
        // this activity.
        new Handler().postDelayed(new BlendNextVideoTask(this),200L);
    }

    @Override
    public void loadSelectedVideo(VideoBean v) {
        // The chosen video is marked as modernVideo. Its id becomes both currentVideoId, which
        // getNextVideoDetail sends, and programId.
        v.setProgramType("modernVideo");
        currentVideoId=v.getVideoId();
        programId=v.getVideoId();
        if (blendVideoLayout!=null && blendVideoLayout.getPlayVideoView() != null) {
            this.blendVideoLayout.getPlayVideoView().loadSelectedVideo(v);
        }
    }

    @Override
    public void showWatchTime(String time) {
        if (blendVideoLayout!=null && blendVideoLayout.getPlayVideoView() != null) {
            blendVideoLayout.getPlayVideoView().showWatchTime(time);
        }
    }

    @Override
    public void hiddenWatchTime() {
        if (blendVideoLayout!=null && blendVideoLayout.getPlayVideoView() != null) {
            blendVideoLayout.getPlayVideoView().hiddenWatchTime();
        }
    }

    @Override
    public void onReachErrorUrl() {
        if (blendVideoLayout!=null && blendVideoLayout.getPlayVideoView() != null) {
            blendVideoLayout.getPlayVideoView().onReachErrorUrl();
        }
    }

    @Override
    public void onNetError() {
        try {
            // Network errors only hide the loading dialog; any exception from that is logged
            // rather than thrown.
            showLoadingDialog(false);
        } catch (Exception e) {
            PrintLog.printError(LOG_TAG,e.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Shows the loading view, posts BlendReloadTask 200 ms later and refreshes the video area
        // right away.
        showLoadingView(true,spaceLayout);
        new Handler().postDelayed(new BlendReloadTask(this),200L);
        blendVideoLayout.onRefresh();
    }

    /**
     * Id of the video in play; getNextVideoDetail sends it as videoId, so it is null until first
     * assigned.
     */
    String currentVideoId;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Both orientations clear the fullscreen flag, then the video area handles the new
        // configuration, and super is called last.
        if (blendVideoLayout!=null && blendVideoLayout.getPlayVideoView() != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {// 竖屏
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            blendVideoLayout.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Requests the video that follows currentVideoId using method playBackNextVideo;
     * PlayBackVideoCallback receives the reply.
     */
    final void getNextVideoDetail() {
        Map<String, String> myParams = new HashMap<>();
        myParams.put("model", "modern");
        myParams.put("method", "playBackNextVideo");
        myParams.put("videoId", currentVideoId);
        // The broadcast's id, which the detail was asked by, so a failed or pending detail does
        // not matter.
        myParams.put("modernId",liveBroadId);
        ApiRequest request = new ApiRequest<VideoBean>(myParams, this);

        request.sendRequest(new PlayBackVideoCallback(this));
    }
}
