/*
 * A RelativeLayout showing a live video broadcast's player, praise count, viewer count, status
 * badge and share button. setBeanData turns a LiveBroadBean into a VideoBean for PlayVideoView,
 * fills the interaction widgets and records a visit through LiveViewBroadModel; prise and share
 * act on that stored bean and do nothing until it is set. onResume, onDestroy,
 * onConfigurationChanged, onKeyDown and setShowXiaoXi forward to PlayVideoView, and onRefresh and
 * onNetError show or hide the badge, praise and share controls. Children are measured through
 * AutoLayoutHelper so their auto-layout attributes are applied.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LiveViewBroadModel;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LoadLiveVideoBroadDetailCallBack;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 直播 视频视图
 */
public class LiveViewBroadVideoPresenter extends RelativeLayout {
    @Bind(R.id.videostatus)
    Button videostatus;
    @Bind(R.id.priseImage)
    ImageView priseImage;
    @Bind(R.id.priseNum)
    TextView priseNumTextView;
    @Bind(R.id.priseLayout)
    RelativeLayout priseLayout;
    @Bind(R.id.watchNum)
    TextView watchNum;
    @Bind(R.id.playVideoView)
    PlayVideoView playVideoView;
    @Bind(R.id.liveStatusview)
    ImageView liveStatusview;
    @Bind(R.id.liveStatusLayout)
    RelativeLayout liveStatusLayout;
    @Bind(R.id.xczb_shareImg)
    RelativeLayout sharePart;

    Context context;
    /**
     * Reads the auto-layout attributes carried by the children's layout params and rescales them
     * before each measure pass.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);
    private LayoutInflater inflater;
    private LoadLiveVideoBroadDetailCallBack loadLiveVideoBroadDetailCallBack;
    private LiveBroadBean liveBroadBean;
    private LiveViewBroadModel liveViewBroadModel;
    /**
     * Set to false in every constructor, then set from the bean's isPraise value in
     * setInteractData.
     */
    private Boolean hasPrise;

    /**
     * All three constructors do the same setup: the praise callback, inflater and model are
     * created before initView inflates the layout.
     */
    public LiveViewBroadVideoPresenter(Context context) {
        super(context);
        hasPrise=false;
        // This callback is handed to pushPrise so the praise result comes back to this view.
        loadLiveVideoBroadDetailCallBack=new VideoDetailCallback(this);
        this.context = context;
        inflater = LayoutInflater.from(context);
        liveViewBroadModel = new LiveViewBroadModel(context);
        initView();
    }

    public LiveViewBroadVideoPresenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasPrise=false;
        loadLiveVideoBroadDetailCallBack=new VideoDetailCallback(this);
        this.context = context;
        inflater = LayoutInflater.from(context);
        liveViewBroadModel = new LiveViewBroadModel(context);
        initView();
    }

    @SuppressLint("NewApi")
    public LiveViewBroadVideoPresenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hasPrise=false;
        loadLiveVideoBroadDetailCallBack=new VideoDetailCallback(this);
        this.context = context;
        inflater = LayoutInflater.from(context);
        liveViewBroadModel = new LiveViewBroadModel(context);
        initView();
    }


    /**
     * Returning AutoRelativeLayout params lets children inflated from XML keep the auto attributes
     * that mHelper adjusts.
     */
    @Override
    public AutoRelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoRelativeLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor's preview the helper is skipped and only the normal measure runs.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        inflater.inflate(R.layout.livevideobroadvideoview, this);
        // Binding needs the layout already inflated into this view, so it must stay after the
        // inflate call.
        ButterKnife.bind(this);
        AutoUtils.auto(this);
    }

    public void setBeanData(LiveBroadBean liveBroadBean) {
        this.liveBroadBean = liveBroadBean;
        VideoBean videoBean = new VideoBean();
        videoBean.setVideoName(liveBroadBean.getModernTitle());
        videoBean.setVideoId(liveBroadBean.getModernId());
        videoBean.setType("modern");
        videoBean.setFlagImg(liveBroadBean.getSmallImg());
        videoBean.setPlatformUrl(liveBroadBean.getPlatformUrl());
        // A playBack status marks the program as modernVideo and replaces the modernId with the
        // bean's videoId; any other or empty status keeps type modern with the modernId.
        if(!CommonUtils.isEmpty(liveBroadBean.getModernStatus())&&liveBroadBean.getModernStatus().equals("playBack")){
            videoBean.setProgramType("modernVideo");
            videoBean.setVideoId(liveBroadBean.getVideoId());
        }else {
            videoBean.setProgramType("modern");
        }
        // The collect id is left empty and the collection part is hidden, so this player offers no
        // collecting.
        videoBean.setCollectId("");
        playVideoView.initData(videoBean);
        playVideoView.getDetailCollectionPart().setVisibility(View.GONE);
        // setInteractData reads liveBroadBean, so it relies on the assignment made at the top of
        // this method.
        setInteractData();
        liveViewBroadModel.addVisit();
    }

    /**
     * 点赞
     */
    @OnClick({R.id.priseLayout})
    public void prise() {
        // Before setBeanData has run, a tap does nothing.
        if (liveBroadBean != null) {
            liveViewBroadModel.pushPrise(liveBroadBean.getModernId(), "modern", loadLiveVideoBroadDetailCallBack);
        }
    }

    /**
     * 分享
     */
    @OnClick({R.id.xczb_shareImg})
    public void share() {
        String shareImg = "";
        if (liveBroadBean != null) {
            // Only an isUsedImg of "1" shares the small image; otherwise an empty image string is
            // passed.
            if ("1".equals(liveBroadBean.getIsUsedImg())) {
                shareImg = liveBroadBean.getSmallImg();
            }
            ((BaseActivity) context).shareAction(context, liveStatusLayout, liveBroadBean.getModernTitle(), liveBroadBean.getShareContent(), shareImg, liveBroadBean.getPlatformUrl(), "modern");
        }
    }

    /**
     * 设置互动数据
     */
    private void setInteractData() {
        // The raw praise count is shown first and is replaced with its numFormat form only when
        // the user has already praised.
        priseNumTextView.setText(liveBroadBean.getPraiseNum());
        // A showPv of "1" shows the count: the play count when numType is "playNum", otherwise the
        // visit count; any other value hides the viewer text.
        if ("1".equals(liveBroadBean.getShowPv())) {
            if("playNum".equals(liveBroadBean.getNumType())){
                watchNum.setText(CommonUtils.numFormat(liveBroadBean.getPlayNum()) + "人观看");
            }else{
                watchNum.setText(CommonUtils.numFormat(liveBroadBean.getVisitNum()) + "人观看");
            }
        } else {
            watchNum.setVisibility(GONE);
        }
        playVideoView.setVideoViewBackground(liveBroadBean.getModernImg(), "liveVideoBroadDetailPage");
        playVideoView.showCollection(false);

        //点赞
        if (!CommonUtils.isEmpty(liveBroadBean.getIsPraise()) && "true".equals(liveBroadBean.getIsPraise())) {
            // The praised state greys the count and swaps the icon; the else branch only resets
            // the flag and leaves the icon as it is.
            hasPrise = true;
            priseNumTextView.setText(CommonUtils.numFormat(liveBroadBean.getPraiseNum()));
            priseNumTextView.setTextColor(Color.parseColor("#909499"));
            priseImage.setBackgroundResource(R.mipmap.ic_spzb_yizan);
        } else {
            hasPrise = false;
        }

        //直播状态
        // A bean without a status shows none.
        switch (liveBroadBean.getModernStatus() == null ? "" : liveBroadBean.getModernStatus()){
            // Both noStart and end show the status image and call setNoStartLivevideoBroadStatus;
            // end also swaps in the ended picture.
            case "noStart":
                videostatus.setText("未开始");
                videostatus.setBackgroundColor(Color.parseColor("#70795C88"));
                liveStatusview.setVisibility(VISIBLE);
                playVideoView.setNoStartLivevideoBroadStatus();
                break;
            // Both processing and playBack hide the status image and show the player; they differ
            // only in the value passed to setIsLive.
            case "processing":
                videostatus.setText("直播中");
                videostatus.setBackgroundColor(Color.parseColor("#70924140"));
                liveStatusview.setVisibility(GONE);
                playVideoView.setVisibility(VISIBLE);
                playVideoView.setIsLive(true);
                break;

            case "end":
                liveStatusview.setBackgroundResource(R.mipmap.ic_spzb_yijieshu);
                liveStatusview.setVisibility(VISIBLE);
                playVideoView.setNoStartLivevideoBroadStatus();
                videostatus.setText("已结束");
                videostatus.setBackgroundColor(Color.parseColor("#706c7079"));
                break;

            case "playBack":
                videostatus.setText("回放");
                videostatus.setBackgroundColor(Color.parseColor("#70995E40"));
                playVideoView.setIsLive(false);
                liveStatusview.setVisibility(GONE);
                playVideoView.setVisibility(VISIBLE);

                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards only to the player and does not call the superclass method.
        playVideoView.onConfigurationChanged(newConfig);
    }

    public void onRefresh() {
        // Undoes what onNetError hides, then lets the player refresh when it exists.
        videostatus.setVisibility(View.VISIBLE);
        priseLayout.setVisibility(VISIBLE);
        sharePart.setVisibility(VISIBLE);
        if(playVideoView!=null){
            playVideoView.onRefresh();
        }
    }

    public void onNetError() {
        videostatus.setVisibility(View.GONE);
        priseLayout.setVisibility(GONE);
        sharePart.setVisibility(GONE);

        if(playVideoView!=null){
            playVideoView.onNetError();
            playVideoView.getDetailCollectionPart().setVisibility(View.GONE);
        }
    }

    public void onResume() {
        if(playVideoView!=null){
            playVideoView.onResume();
        }

    }
    public void setShowXiaoXi(boolean isshow) {
        if(playVideoView!=null){
            playVideoView.showXiaoXiTiXing(isshow);
        }

    }

    public void onDestroy() {
        if(playVideoView!=null){
            playVideoView.onDestroy();
        }
    }

    /**
     * Always returns false, whether or not a player exists to receive the key.
     */
    public boolean onKeyDown(){
        if(playVideoView!=null){
            playVideoView.onKeyDown();
        }

        return false;
    }

    public PlayVideoView getPlayVideoView() {
        return playVideoView;
    }
}
