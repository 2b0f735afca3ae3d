/*
 * Detail screen that plays a live or on-demand video above a detail panel. initView reads the
 * video type from the intent, defaulting to "liveVideo", takes the matching IDs and starts the
 * detail request through a runnable 10 ms later. The reply handler fills fields such as videoBean
 * and liveVideoProgramBean and calls initDetailLayout. That method creates a DetailInfoLayout or a
 * VideoDetailInfoLayout below the player on its first call and updates it on later calls. Most
 * lifecycle, key and refresh events are passed to the PlayVideoView, and the loading dialog is
 * shown and hidden around requests.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.general.listener.ActionPairListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.InputMethodUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.video.VideoDetailInfoLayout;

/**
 * 直播视频播放界面
 */
public class VideoPlayerDetailActivity extends BaseDetailActivity {

    private static final String TAGS = "VideoPlayerDetailActivity";

    @Bind(R.id.live_video_layout)
    RelativeLayout liveVideoLayout;
    @Bind(R.id.playVideoView)
    PlayVideoView playVideoView;
    /**
     * Created lazily by initDetailLayout for live programs; it stays null for other types.
     */
    DetailInfoLayout detailInfoLayout;

    @Bind(R.id.live_singlevideo_disable)
    RelativeLayout liveSinglevideoDisable;
    @Bind(R.id.noContentImg)
    ImageView noContentImg;
    @Bind(R.id.list_noContentText)
    TextView listNoContentText;
    @Bind(R.id.liveVideoLine_bar)
    View liveVideoLineBar;


    /**
     * Read from the intent only for live programs.
     */
    String positionID;         //组件ID

    /**
     * Created lazily by initDetailLayout for non-live programs.
     */
    VideoDetailInfoLayout videoDetailInfoLayout;
    LiveProgramBean liveVideoProgramBean;  //节目对象

    Boolean isGetDetail = false;    //是否初始化了详情

    VideoBean videoBean;

    /**
     * Passed to showErrorLayout. When false, a newly created live detail layout shows its error
     * state straight away.
     */
    Boolean getData = true;   //判断是否获取到了数据

    /**
     * Given to the detail requests so that their replies update this screen.
     */
    BaseDetailActivity.BaseDetailCallBack baseDetailCallBack = new DetailCallBack(this);
    /**
     * Both detail layouts receive this as their load-complete listener.
     */
    private ActionPairListener loadCompeleteBack = new ActivityLoadCompleteListener(this);

    /**
     * Set by playNextVideo and reset to false in initView.
     */
    Boolean isClickBeforeDetail = false;  //开关

    public VideoPlayerDetailActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), hence the version check; it is
        // set before the content layout is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /** 透明状态栏*/
            this.getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // The loading dialog appears here only when the network is available.
        if (CommonUtils.isNetOk(VideoPlayerDetailActivity.this)) {
            this.showLoadingDialog(true);
        }
        /** 点击软键盘不要把界面顶起来*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Applied only on KitKat and later, matching the translucent status bar set before the
            // layout.
            FixAdjustPan.assistActivity(this);
        }

        /**初始化数据成功与否的判断：没有收集，没有收藏*/
        isGetDetail = false;
        // Both flags start false on each initView call, before any request is posted.
        isClickBeforeDetail = false;

        /**判断节目类型   liveVideo  categoryVideo */
        programType = getIntent().getStringExtra("videoType");
        // A missing or empty videoType is treated as a live program.
        if (CommonUtils.isEmpty(programType)) {
            programType = "liveVideo";
        }

        if (programType.equals("liveVideo")) {
            // Live programs take liveVideoID and use componentId as positionID; other types below
            // take videoID and leave positionID as it was.
            programId = getIntent().getStringExtra("liveVideoID");
            positionID = getIntent().getStringExtra("componentId");

            Handler handler = new Handler();
            Runnable runnable = new LiveDetailInitRunnable(this);
            // The request starts 10 ms later on this thread's looper, not inside initView itself.
            handler.postDelayed(runnable, 10);
            PrintLog.printInfor(TAGS, programId + getIntent().getStringExtra("liveVideoType")
                    + getIntent().getStringExtra("liveVideoIMG"));
        } else {
            programId = getIntent().getStringExtra("videoID");
            Handler handler = new Handler();
            Runnable runnable = new VideoDetailInfoRunnable(this);
            handler.postDelayed(runnable, 10);
            PrintLog.printInfor("LiveVideoDetailActivity:", programId + getIntent().getStringExtra("liveVideoType") + getIntent().getStringExtra("liveVideoIMG"));
        }
    }

    /**
     * 初始化详情
     */
    final void initDetailLayout() {
        // The layout type follows programType, not the bean. For live programs, only the first
        // call builds DetailInfoLayout and adds it below the player.
        if (programType.equals("liveVideo")) {
            if (detailInfoLayout == null) {
                try {
                    detailInfoLayout = new DetailInfoLayout(VideoPlayerDetailActivity.this, programId, programType, loadCompeleteBack, liveVideoProgramBean);
                    detailInfoLayout.setHttpTag(this.getClass().getSimpleName());

                    // A live bean whose isShow is false closes the loading dialog straight away.
                    if (liveVideoProgramBean != null) {
                        if (!liveVideoProgramBean.getIsShow()) {
                            showLoadingDialog(false);   //不显示详情的时候隐藏加载框
                        }
                    }
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.BELOW, R.id.playVideoView);
                    if (!getData) {
                        detailInfoLayout.showErrorLayout(getData);
                    }
                    liveVideoLayout.addView(detailInfoLayout, lp);  //添加到父布局中
                } catch (Exception e) {
                    PrintLog.printError(TAGS, e.getMessage());
                }
            } else {
                // On later calls, a null live bean shows the error state instead of rebuilding the
                // layout.
                if (liveVideoProgramBean != null) {
                    if (!liveVideoProgramBean.getIsShow()) {
                        showLoadingDialog(false);   //不显示详情的时候隐藏加载框
                    }
                } else {
                    detailInfoLayout.showErrorLayout(getData);
                }
            }
        } else {
            // These defaults are used only while videoBean is still null; otherwise the bean's
            // column and channel IDs replace them.
            String columnID = "-1";
            String channelID = "-1";

            /**此时视频栏目ID 和频道ID*/
            if (videoBean != null) {
                columnID = videoBean.getColumnId();                //判断栏目ID
                channelID = videoBean.getChannelId();              //频道ID
            }
            if (videoDetailInfoLayout == null) {
                videoDetailInfoLayout = new VideoDetailInfoLayout(VideoPlayerDetailActivity.this,
                        programId, programType, columnID, channelID, loadCompeleteBack);
                videoDetailInfoLayout.setHttpTag(this.getClass().getSimpleName());

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.BELOW, R.id.playVideoView);
                liveVideoLayout.addView(videoDetailInfoLayout, lp);
            } else {
                // Later calls reuse the layout and update only its column ID.
                videoDetailInfoLayout.setColumnId(columnID);
            }
            if (videoBean != null) {
                // With data, the layout gets the bean's month time; without data, it shows the
                // error layout using the getData flag.
                videoDetailInfoLayout.setNowMonthTime(videoBean.getMonthTime());
            } else {
                videoDetailInfoLayout.showErrorLayout(getData);
            }
        }
    }

    final void singleLiveVideoDisable() {
        this.showLoadingDialog(false);
    }

    @Override
    public void removeLoadingView() {
        if (playVideoView != null) {
            playVideoView.removeLoadingView();
        }
    }

    /**
     * 播放下一条
     */
    @Override
    public void playNextVideo() {
        // The player switches first. isClickBeforeDetail is then set, and PlayNextDelayRunnable
        // runs about 200 ms later; initView is where the flag returns to false.
        if (playVideoView != null) {
            playVideoView.playNextVideo();
        }

        isClickBeforeDetail = true;

        Handler handler = new Handler();
        Runnable runnable = new PlayNextDelayRunnable(this);
        handler.postDelayed(runnable, 200);
    }

    /**
     * 点击列表选中一条视频
     */
    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        if (playVideoView != null) {
            playVideoView.loadSelectedVideo(videoBean);
        }
    }

    @Override
    public void showWatchTime(String watchTime) {
        if (playVideoView != null) {
            playVideoView.showWatchTime(watchTime);
        }
    }

    @Override
    public void hiddenWatchTime() {
        if (playVideoView != null) {
            playVideoView.hiddenWatchTime();
        }
    }

    /**
     * 评论回复
     */
    @Override
    public void replayAction(CommentBean cb) {
        PrintLog.printDebug("LiveVideoDetailActivity:", "点击了回复。");
        // Opens the reply input over liveVideoLayout for the given comment, passing null for the
        // last two arguments.
        super.addViewOnKeyBoard(VideoPlayerDetailActivity.this, liveVideoLayout, cb, null, null);
    }

    @Override
    public void onRefresh() {
        // The dialog shows at once and the player refreshes right away. The delayed reload through
        // RefreshDelayExRunnable follows about 200 ms later.
        this.showLoadingDialog(true);

        Handler handler = new Handler();
        Runnable runnable = new RefreshDelayExRunnable(this);
        handler.postDelayed(runnable, 200);

        playVideoView.onRefresh();
    }

    @Override
    public void onNetError() {
        // Exceptions here, such as one from a null playVideoView, are only logged.
        try {
            /**控制显示界面*/
            this.showLoadingDialog(false);
            playVideoView.onNetError();
        } catch (Exception e) {
            PrintLog.printError(TAGS, e.getMessage());
        }
    }

    /** 到达错误地址时的提示*/
    @Override
    public void onReachErrorUrl() {
        playVideoView.onReachErrorUrl();
    }

    /**
     * 功能：注入view和事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this bind call.
        ButterKnife.bind(this);
    }

    /**
     * 横竖屏切换回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        PrintLog.printError(TAGS, "---执行 ：onConfigurationChanged ");
        // The fullscreen flag is cleared on every configuration change, before the player adapts
        // and before the super call.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        playVideoView.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playVideoView != null) {
            playVideoView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playVideoView != null) {
            playVideoView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this class's simple name, the same tag the detail
        // layouts receive through setHttpTag.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        PrintLog.printDebug(TAGS, "onDestroy");
        if (playVideoView != null) {
            playVideoView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses within 1000 ms of the last accepted one are ignored. Back first closes an
        // open emoji panel, otherwise an open share popup, and only if neither is open does it
        // reach the player.
        if (!checkFastClick()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isShowEmoj) {
                    if (rootView != null && cListLayout != null) {
                        // Closing the emoji panel removes the comment input, makes the comment
                        // text view clickable again, removes the face fragment and restores
                        // adjust-resize input mode.
                        rootView.removeView(commentLayout);
                        editTextShow = false;
                        cListLayout.commentContentTextview.setClickable(true);
                        getSupportFragmentManager().beginTransaction().remove(faceFragment)
                                .commit();
                        InputMethodUtils.updateSoftInputMethod(this,
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        isShowEmoj = false;
                    }
                } else {
                    if (sharePop != null && sharePop.isShowing()) {
                        sharePop.dismiss();
                        sharePop = null;
                    } else {
                        playVideoView.onKeyDown();
                    }
                }
            }
        }
        // Returning false reports the key as not consumed; super.onKeyDown is never called.
        return false;
    }

    /**
     * Because this is static, the 1000 ms window is shared by every instance of this activity; at
     * its starting value of 0, the first press is always accepted.
     */
    private static long lastClickTime;  //快速点击的时间控制

    private synchronized boolean checkFastClick() {
        long time = System.currentTimeMillis();
        // Example: with lastClickTime 5000, a press at 5600 gives 600 < 1000, so it counts as fast
        // and lastClickTime stays 5000. A press at 6200 is accepted and becomes the new base.
        if (time - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoadingKView() {
        this.showLoadingDialog(true);
    }

    /**
     * 移除加载框
     */
    @Override
    public void removeLoadingKView() {
        this.showLoadingDialog(false);
    }
}
