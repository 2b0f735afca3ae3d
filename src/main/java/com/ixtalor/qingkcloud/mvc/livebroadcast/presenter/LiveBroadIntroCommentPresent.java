/*
 * Builds the intro-and-comment panel of a live broadcast page around a CommentLayout. Unless the
 * page type is "mixLive", it also stacks an IntroView, a PlayBackView and a QkmallLayout in the
 * comment layout's extra header, hiding the last two at first. setBeanData fills these parts from
 * a LiveBroadBean. showErrorLayout overlays a NetErrorLayout whose retry goes through
 * NetRetryListener.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.IntroView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livebroadcast.view.PlayBackView;
import com.ixtalor.qingkcloud.mvc.video.qkmall.QkmallLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class LiveBroadIntroCommentPresent extends RelativeLayout {

    private static final String TAG = "LiveBroadIntroCommentPresent";

    Context context;
    private IntroView introView;
    private PlayBackView playBackView;
    private CommentLayout commentLayout;
    QkmallLayout qkMallLayout; //商城推荐
    private LayoutInflater inflater;
    private RelativeLayout liveBroadIntroCommentLayout;
    private LiveBroadBean liveBroadBean;
    private String pageType;

    /**
     * This constructor leaves pageType null, which initView treats as not "mixLive", so the full
     * header is built.
     */
    public LiveBroadIntroCommentPresent(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public LiveBroadIntroCommentPresent(Context context, String pageType) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // pageType must be set before initView, which passes it to CommentLayout and uses it to
        // decide whether to build the intro, playback and mall views.
        this.pageType = pageType;
        initView();
    }

    public LiveBroadIntroCommentPresent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        inflater.inflate(R.layout.livevbroadintrocommentview, this);
        AutoUtils.auto(this);
        liveBroadIntroCommentLayout = (RelativeLayout) findViewById(R.id.liveBroadIntroCommentLayout);
        commentLayout = new CommentLayout(context, pageType);
        // In mixLive mode introView, playBackView and qkMallLayout stay null, and setBeanData
        // skips them under the same check.
        if (!"mixLive".equals(pageType)) {
            introView = new IntroView(context, "modern");
            // The ids let the BELOW rules place the playback view under the intro and the mall
            // layout under the playback view.
            introView.setId(R.id.introView);
            playBackView = new PlayBackView(context);
            playBackView.setId(R.id.playBackView);
            qkMallLayout = new QkmallLayout(context);
            // If CommentLayout offers no extra header, these views are created but never added to
            // the hierarchy.
            if (commentLayout.getOtherHeadLayout() != null) {
                commentLayout.getOtherHeadLayout().addView(introView);
                playBackView.setVisibility(GONE); //先隐藏
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW, R.id.introView);
                commentLayout.getOtherHeadLayout().addView(playBackView, params);
                qkMallLayout.setVisibility(GONE);  //商城推荐先隐藏
                // The mall height is 225 multiplied by AutoUtils' per-pixel height ratio, so it
                // scales with the screen.
                RelativeLayout.LayoutParams chatRoomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (225 * AutoUtils.getPercentHeight1px()));
                chatRoomParams.addRule(RelativeLayout.BELOW, R.id.playBackView);
                qkMallLayout.setMargins();
                commentLayout.getOtherHeadLayout().addView(qkMallLayout, chatRoomParams);
                commentLayout.getOtherHeadLayout().setVisibility(VISIBLE);
            }
            commentLayout.showHeadTitle(false);
        }
        liveBroadIntroCommentLayout.addView(commentLayout);
    }

    /**
     * 显示载入错误或无网络显示层
     */
    public void showErrorLayout(Boolean isEmptyData) {
        // Each call adds a new NetErrorLayout over the existing content. The context must be a
        // BaseDetailActivity, because it is cast to call onNetError.
        NetErrorLayout netError = new NetErrorLayout(context, new NetRetryListener(this));
        // When isEmptyData is true, the no-content text replaces the error tip and the loading
        // image is hidden.
        if (isEmptyData) {
            netError.setErrorTips(context.getResources().getString(R.string.nocontent_video));
            netError.hiddLoadImg();
        }
        liveBroadIntroCommentLayout.addView(netError);
        ((BaseDetailActivity) context).onNetError();
    }

    public void setBeanData(LiveBroadBean bean) {
        liveBroadBean = bean;
        if (!"mixLive".equals(pageType)) {
            setIntroViewData();
            playBackView.setData(bean);
            // Mall recommendations load only when the bean's flag equals "1"; IntroQkMallCallback
            // receives the result.
            if("1".equals(bean.getContainsQkMall())){
                PrintLog.printDebug(TAG,"获取商品推荐");
                qkMallLayout.initData(bean.getModernId(),"modern",new IntroQkMallCallback(this));
            }
        }
        if (bean != null) {
            commentLayout.initData(bean);
        }
    }

    //设置简介view 数据
    private void setIntroViewData() {
        // For example, start "10:00" and end "11:00" produce the label followed by "10:00 -
        // 11:00".
        String timeStr = "直播时间： " + liveBroadBean.getModernStartTime() + " - " + liveBroadBean.getModernEndTime();
        introView.setData(liveBroadBean.getModernTitle(), timeStr,
                liveBroadBean.getContent(), liveBroadBean.getDetailContent());
    }

    public CommentLayout getCommentLayout() {
        return commentLayout;
    }

    public PlayBackView getPlayBackView() {
        return  playBackView;
    }
}
