/*
 * Detail screen for one live broadcast, split between a video presenter and an intro and comment
 * presenter, which ButterKnife binds in onCreate. initData takes the broadcast id from the intent.
 * With network it sends the detail request, whose LiveDetailCallback fills liveBroadBean,
 * currentVideoId and programId; without network both areas go straight to their error states. The
 * next-replay lookup and the refresh run 200 ms later through the handler, by LiveNextVideoTask
 * and LiveDetailTask. onDestroy cancels requests tagged with the class's simple name and clears
 * the handler.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveBroadIntroCommentPresent;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveViewBroadVideoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 现场直播详情页
 */
public class LiveVideoBroadDetailActivity extends BaseDetailActivity {

    /**
     * Broadcast id read from the intent extra liveVidoBroadId; getDetail and getNextVideoDetail
     * both send it as modernId.
     */
    private String liveBroadId;
    /**
     * The video that the next-replay lookup starts from; it is set by LiveDetailCallback and by
     * loadSelectedVideo.
     */
    String currentVideoId;
    @Bind(R.id.liveViewBroadVideoLayout)
    LiveViewBroadVideoPresenter liveViewBroadVideoPresenter;
    @Bind(R.id.liveViewBroadIntroCommentLayout)
    LiveBroadIntroCommentPresent liveBroadIntroCommentPresent;
    @Bind(R.id.liveBroadTotalLayout)
    RelativeLayout liveBroadTotalLayout;
    /**
     * Parsed detail, written by LiveDetailCallback and read by initCommentLayout; it stays null
     * until a detail response arrives.
     */
    LiveBroadBean liveBroadBean;
    private String TAG = "LiveVideoBroadDetailActivity";
    /** Runs the delayed reloads; what it still holds is dropped in onDestroy. */
    private final Handler handler = new Handler();

    /**过滤多次点击时间戳**/
    private static long lastClickTime;
    private synchronized  boolean isFastClick(){
        long nowTime=System.currentTimeMillis();
        if(nowTime-lastClickTime<1000){
            return true;
        }
        lastClickTime=nowTime;
        return false;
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
    protected int getLayoutId() {
        return R.layout.activity_live_video_broad_detail;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The page code and window flags are set here, before the content layout exists;
        // FLAG_TRANSLUCENT_STATUS is added only from API 19 (KITKAT) up.
        pageCode="spotlive-info";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FixAdjustPan.assistActivity(this);
        }
        // The loading view is shown only when the network is up; without it, initData puts the
        // page into its error states instead.
        if(CommonUtils.isNetOk(this)) {
            showLoadingView(true, liveBroadIntroCommentPresent);
        }
    }

    @Override
    public void initData() {
        // The extra key is read exactly as spelled, and programId starts as the broadcast id until
        // a loaded video id replaces it.
        liveBroadId = getIntent().getStringExtra("liveVidoBroadId");
        programId=liveBroadId;
        programType="modern";
        if(!CommonUtils.isNetOk(this)) {
            initCommentLayout();
            liveViewBroadVideoPresenter.onNetError();
        }else {
            // The play view gets the page's root layout before the detail request goes out.
            liveViewBroadVideoPresenter.getPlayVideoView().setRootLayout(liveBroadTotalLayout);
            getDetail();
        }
    }

    /**
     * Sets the comment area from liveBroadBean: null gives showErrorLayout(false), a bean whose
     * modernId isEmpty reports as empty gives showErrorLayout(true), and a bean with a modernId
     * leaves the layout untouched.
     */
    final void initCommentLayout() {
        if(liveBroadBean == null){
            liveBroadIntroCommentPresent.showErrorLayout(false);
        }else{
            if(liveBroadBean != null && CommonUtils.isEmpty(liveBroadBean.getModernId())){
                liveBroadIntroCommentPresent.showErrorLayout(true);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    final void getDetail() {
        Map<String, Object> detailmaps = new HashMap<>();
        detailmaps.put("model", "modern");
        detailmaps.put("method", "detail");
        detailmaps.put("modernId", liveBroadId);
        ApiRequest detailApiRequest = new ApiRequest(detailmaps, this);
        // The tag is the simple class name, LiveVideoBroadDetailActivity, which is the value
        // onDestroy passes to cancelTag.
        detailApiRequest.setTag(getClass().getSimpleName());
        detailApiRequest.sendRequest(new LiveDetailCallback(this));
    }


    @Override
    public void removeLoadingView() {
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            liveViewBroadVideoPresenter.getPlayVideoView().removeLoadingView();
        }
    }

    @Override
    public void playNextVideo() {
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            liveViewBroadVideoPresenter.getPlayVideoView().playNextVideo();
        }
        // The player is told first, then the lookup of the following replay runs 200 ms later on
        // the handler, which onDestroy clears if the activity goes away before then.
        handler.postDelayed(new LiveNextVideoTask(this),200);
    }

    /**
     * Asks by the broadcast's id, which the detail was asked by, so a failed refresh of the detail
     * does not matter.
     */
    final void getNextVideoDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("model", "modern");
        maps.put("method", "playBackNextVideo");
        maps.put("videoId", currentVideoId);
        maps.put("modernId", liveBroadId);
        // The answer is handed to PlayBackLoader together with this activity.
        new ApiRequest(maps, this).sendRequest(new PlayBackLoader(this));
    }

    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        //获取到视频的信息后，改变播放页面的内容然后播放
        videoBean.setProgramType("modernVideo");
        // From here on, next-replay lookups start from the chosen video, and programId follows it
        // as well.
        currentVideoId = videoBean.getVideoId();
        programId=videoBean.getVideoId();
        // removeLoadingView, loadSelectedVideo and the watch-time and error-URL callbacks forward
        // to the play view only when both the presenter and its play view exist; otherwise the
        // call is dropped.
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            liveViewBroadVideoPresenter.getPlayVideoView().loadSelectedVideo(videoBean);
        }
    }

    @Override
    public void showWatchTime(String time) {
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            liveViewBroadVideoPresenter.getPlayVideoView().showWatchTime(time);
        }
    }

    @Override
    public void hiddenWatchTime() {
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            liveViewBroadVideoPresenter.getPlayVideoView().hiddenWatchTime();
        }
    }

    @Override
    public void onReachErrorUrl() {
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            liveViewBroadVideoPresenter.getPlayVideoView().onReachErrorUrl();
        }
    }

    @Override
    public void onNetError() {
        // Any exception from closing the dialog is logged under TAG and not rethrown, so a network
        // error on another request does not end in a crash here.
        try {
            // 如果请求其他接口，网络错误，也将视频Dialoag关闭
            showLoadingDialog(false);
        } catch (Exception e) {
            PrintLog.printError(TAG, e.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // The loading view shows at once, the detail request goes out 200 ms later through
        // LiveDetailTask, and the video presenter refreshes right away; liveBroadBean is replaced
        // only when the new response arrives.
        showLoadingView(true,liveBroadIntroCommentPresent);
        handler.postDelayed(new LiveDetailTask(this),200);
        liveViewBroadVideoPresenter.onRefresh();
    }

    @Override
    public void replayAction(CommentBean commentBean) {
        PrintLog.printDebug("LiveVideoDetailActivity:", "点击了回复。");
        // The reply view is placed over the keyboard inside liveBroadTotalLayout, together with
        // the comment layout of the intro and comment presenter.
        super.addViewOnKeyBoard(this, liveBroadTotalLayout, commentBean, liveBroadIntroCommentPresent.getCommentLayout(), null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null){
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The presenter gets the new configuration before the framework's own handling in
            // super.
            liveViewBroadVideoPresenter.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread messages are checked on each resume, and LiveMessageListener passes the answer on
        // to the video presenter.
        CommonUtils.isHasUnreadMessage(this,new LiveMessageListener(this));
        if(liveViewBroadVideoPresenter != null){
            liveViewBroadVideoPresenter.onResume();
        }
    }

    @Override
    public void activityOnKeyDown() {
        if(liveViewBroadVideoPresenter != null) {
            liveViewBroadVideoPresenter.onKeyDown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any detail request still in flight, using the tag set in getDetail, and any delayed
        // reload not yet run, so no callback reaches the destroyed activity.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        // A null token removes every pending callback and message on this handler, including any
        // LiveNextVideoTask or LiveDetailTask post not yet run.
        handler.removeCallbacksAndMessages(null);
        PrintLog.printDebug(TAG,"onDestroy");
        if(liveViewBroadVideoPresenter != null) {
            liveViewBroadVideoPresenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        liveViewBroadVideoPresenter.getPlayVideoView().onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three @Bind fields from the layout once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoadingKView() {
        // 显示加载的Dialog
        showLoadingDialog(true);
    }

    @Override
    public void removeLoadingKView() {
        // 隐藏加载的Dialog
        showLoadingDialog(false);
    }

}
