/*
 * Shows one live or on-demand program, with a player on top, a detail pane built inside
 * intractLayout, and a bottom comment bar. initView reads the program type and id from the intent,
 * then posts delayed tasks. initDetailLayout builds either the live pane (DetailInfoLayout) or the
 * video pane (VideoDetailInfoLayout) once, and on later calls swaps in a new comment model for the
 * current program. The static commentModel reports back through the IComment callbacks, which send
 * comment data only to the pane that matches programType. Lifecycle and player events are
 * forwarded to playVideoView while it is non-null.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;
import com.ixtalor.qingkcloud.mvc.video.VideoDetailInfoLayout;

import java.util.List;

public class LiveVideoDetailActivity extends BaseDetailActivity implements WorkCommentModel.IComment {
    private static final String TAGS = "LiveVideoDetailActivity";
    @Bind(R.id.liveVideoLine_bar)
    View liveVideoLineBar;
    @Bind(R.id.playVideoView)
    PlayVideoView playVideoView;
    @Bind(R.id.live_video_layout)
    RelativeLayout liveVideoLayout;
    @Bind(R.id.intractLayout)
    RelativeLayout intractLayout;
    @Bind(R.id.bottomCommentPart)
    RelativeLayout bottomCommentPart;
    @Bind(R.id.comment_shareView)
    ImageView commentShareView;
    @Bind(R.id.comment_totalCountView)
    TextView commentTotalCountView;//评论总数
    @Bind(R.id.comment_content_textview)
    TextView commentContentTextview;
    @Bind(R.id.comment_commitPart)
    RelativeLayout commentPart;

    VideoDetailInfoLayout videoDetailInfoLayout;
    DetailInfoLayout detailInfoLayout;

    LiveProgramBean liveVideoProgramBean;
    VideoBean videoBean;

    /**
     * Static, so it outlives this instance. It is replaced whenever initView or initDetailLayout
     * switches program, and addComment posts through whichever model was set last.
     */
    static WorkCommentModel commentModel;

    /**
     * Public and static; this class only ever sets it to true, in showErrorLayout.
     */
    public static boolean isGetRecent=false;

    String platformUrl;
    String positionID;

    /**
     * Reset to false by initView and playNextVideo, and set to true by showErrorLayout and
     * loadSelectedVideo.
     */
    Boolean isGetDetail=false;//是否请求详情
    BaseDetailCallBack baseDetailCallBack=new DetailResponseCallBack(this);
    /**
     * Handed to every detail pane this activity builds. The comment callbacks call onStop on it
     * for the live pane and onStart on it for the video pane.
     */
    private ActionPairListener loadCompeleteBack=new LoadCompleteListener(this);

    /**
     * Holds the id that was current when playNextVideo advanced.
     */
    String beforeProgramId;

    Boolean isPlayNext=false;
    Boolean isSelectVideo=false;
    Boolean isClickBeforeDetail=false;

    @Override
    public void initView() {
        showLoadingView(true, intractLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintLog.printDebug(TAGS, "---FixAdjustPan------");
            FixAdjustPan.assistActivity(this);
        }
        isGetDetail=false;
        isClickBeforeDetail=false;
        programType=getIntent().getStringExtra("videoType");
        // An absent or empty videoType is treated as liveVideo, and only that type also reads
        // componentId. A type matching none of the branches leaves programId unchanged.
        if(CommonUtils.isEmpty(programType)||programType.equals("liveVideo")){
           programType= "liveVideo";
           programId = getIntent().getStringExtra("liveVideoID");
           positionID=getIntent().getStringExtra("componentId");
        }else if(programType.equals("video")){
            programId = getIntent().getStringExtra("videoID");
        }else if(programType.equals("categoryVideo")){
            programId = getIntent().getStringExtra("categoryVideoID");
        }

        PrintLog.printInfor("LiveVideoDetailActivity:",programId+"--页面类型：-"+getIntent().getStringExtra("videoType"));

        // The Handler is bound to the calling thread's looper, so both posted tasks run only after
        // initView returns. By then commentModel has been assigned.
        new Handler().postDelayed(new DetailInfoRunnable(this),10L);
        commentModel=new WorkCommentModel(this,programId,programType);
        commentModel.setCommentInterface(this);
        // Comments are requested only when an id was found, and they start about a second after
        // the detail task.
        if(!CommonUtils.isEmpty(programId)) {
            new Handler().postDelayed(new CommentLoadRunnable(this), 1000L);
        }//加载节目评论
        setBottomMargin();
        commentShareView.setOnClickListener(this);
        commentContentTextview.setOnClickListener(this);
        commentPart.setOnClickListener(this);
    }

    /**
     * Replaces the bar's layout params with new ones. The bar is anchored to the parent bottom
     * with a margin of CommonUtils.getBottomStatusHeight and made visible. setScreenSize calls
     * this again on the way back to portrait.
     */
    private void setBottomMargin(){
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin= CommonUtils.getBottomStatusHeight(LiveVideoDetailActivity.this);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomCommentPart.setLayoutParams(layoutParams);
        bottomCommentPart.setVisibility(View.VISIBLE);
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
        // On KitKat and later the status bar becomes translucent. setStatusColorM sizes
        // liveVideoLineBar to cover that strip.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.comment_shareView://分享
                // Without a connection a toast is shown and playback keeps running.
                if(!CommonUtils.isNetOk(this)){
                    ToaskShow.showToast(LiveVideoDetailActivity.this,"网络连接已断开",Toast.LENGTH_SHORT);
                    return;
                }
                if(playVideoView!=null) {
                    playVideoView.onPause();
                }
                String infor;
                // Audio programs use 听 and all others use 看. The name is read from videoBean, so
                // sharing needs videoBean to be set.
                if("liveAudio".equals(programType)){
                    infor = "我在#示例频道# " + "听" + "《" + videoBean.getVideoName() + "》";
                }else{
                    infor = "我在#示例频道# " + "看" + "《" + videoBean.getVideoName() + "》";
                }
                // The image is passed only when getIsUsedImg is "1"; otherwise an empty string is
                // sent.
                shareAction(this,liveVideoLayout,videoBean.getVideoName(),infor,"1".equals(videoBean.getIsUsedImg())?videoBean.getFlagImg():"",videoBean.getPlatformUrl(),"videoDetail");
                break;
            case R.id.comment_content_textview://评论
                replayAction(null);
                break;
            case R.id.comment_commitPart://评论
                // Scrolls the list in the pane that matches the type.
                if("liveVideo".equals(programType)){
                    detailInfoLayout.jumpToListPosition();
                }else{
                    videoDetailInfoLayout.jumpToListPosition();
                }
                break;
        }
    }

    @Override
    public void updateCommentText() {
        PrintLog.printDebug(TAGS,"==修改输入框提示语===");
    }

    @Override
    public void addCommentListener() {
    }

    /**
     * 添加评论
     * @param commentText
     */
    public static void addComment(String userId,String programId,String commentText,WorkCommentModel.IComment iComment ) {
        // Static, so it can post without an activity reference. It relies on commentModel having
        // been created by initView and uses the model of the most recently initialized program.
        commentModel.postCommentData(userId,programId,commentText,iComment);
    }

    /**
     * 刷新评论列表
     */
    public void refreshCommentData(){
        if(commentModel!=null){
            commentModel.refreshData();
        }
    }

    /**
     * 加载更多评论列表
     */
    public void loadMoreComment(){
        if(commentModel!=null){
            commentModel.loadMoreData();
        }
    }


    //刷新详情页面
    final void initDetailLayout(){
        if(programType.equals("liveVideo")){
            // On the first call the live pane is built and added at full size to intractLayout.
            // Later calls reuse it.
            if(detailInfoLayout==null) {
                try{
                    detailInfoLayout = new DetailInfoLayout(LiveVideoDetailActivity.this,
                            programId,programType,loadCompeleteBack,liveVideoProgramBean);
                    detailInfoLayout.setHttpTag(getClass().getSimpleName());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    intractLayout.addView(detailInfoLayout, params);
                    PrintLog.printDebug(TAGS,"添加view成功");
                    // With no program bean, the comment bar is hidden and showErrorLayout(false)
                    // is called. A bean whose video has an empty id gets showErrorLayout(true)
                    // instead.
                    if(liveVideoProgramBean==null){
                        bottomCommentPart.setVisibility(View.GONE);
                        detailInfoLayout.showErrorLayout(false);
                    }else if(CommonUtils.isEmpty(videoBean.getVideoId())){
                        detailInfoLayout.showErrorLayout(true);
                    }
                }catch (Exception e){
                    PrintLog.printDebug(TAGS,"==Exception ==加载错误页面==");
                    // If a step after construction throws, the same error choice is repeated, but
                    // only when the pane already exists.
                    if(detailInfoLayout!=null) {
                        if (liveVideoProgramBean == null) {
                            detailInfoLayout.showErrorLayout(false);
                        } else if (CommonUtils.isEmpty(videoBean.getVideoId())) {
                            detailInfoLayout.showErrorLayout(true);
                        }
                    }
                }
             }else{//已经初始化，更新数据
                // An existing pane with no usable live id shows the error layout instead of
                // refreshing.
                if(liveVideoProgramBean==null||CommonUtils.isEmpty(liveVideoProgramBean.getLiveVideoId())){//数据为空
                    detailInfoLayout.showErrorLayout(false);
                }else{
                    PrintLog.printDebug(TAGS,"COUNT :"+intractLayout.getChildCount()+"==="+intractLayout.getChildAt(0));
                    detailInfoLayout.refreVideoData(liveVideoProgramBean);
                    // A new model bound to the new live id replaces the static one, so later loads
                    // and addComment calls target this program.
                    commentModel=new WorkCommentModel(LiveVideoDetailActivity.this,liveVideoProgramBean.getLiveVideoId(),programType);
                    commentModel.setCommentInterface(LiveVideoDetailActivity.this);
                    commentModel.loadCommentData();
                }

            }
        }else{
            // These defaults apply when videoBean is null: column "-1", showPV "1" and mall flag
            // "1".
            String columnID="-1";
            String showPV="1";
            String isShowQKMall="1";
            if(videoBean!=null){
                columnID=videoBean.getColumnId();
                showPV=videoBean.getShowPv();
                isShowQKMall=videoBean.getContainsQkMall();
            }
            // The video pane is created once, with wrap-content height, and loads its goods list
            // at creation. Later calls only update the column, the current video and the comment
            // model.
            if(videoDetailInfoLayout==null) {
                videoDetailInfoLayout = new VideoDetailInfoLayout(this,videoBean,programType,loadCompeleteBack);
                videoDetailInfoLayout.setHttpTag(getClass().getSimpleName());
                videoDetailInfoLayout.setShowPV(showPV);
                videoDetailInfoLayout.setShowQkmall(isShowQKMall);
                videoDetailInfoLayout.loadGoodsList();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                intractLayout.addView(videoDetailInfoLayout, params);
            }else{
                videoDetailInfoLayout.setColumnId(columnID);
                if(videoBean!=null){
                    videoDetailInfoLayout.setCurrentVideo(videoBean);
                    commentModel=new WorkCommentModel(LiveVideoDetailActivity.this,videoBean.getVideoId(),programType);
                    commentModel.setCommentInterface(LiveVideoDetailActivity.this);
                    commentModel.loadCommentData();
                }
            }
            // Checked on both paths: a missing bean or an empty id ends loading and shows the
            // error layout. Otherwise the pane gets the month time.
            if(videoBean==null||CommonUtils.isEmpty(videoBean.getVideoId())){
                showLoadingView(false);
                videoDetailInfoLayout.showErrorLayout(false);
            }else{
                videoDetailInfoLayout.setNowMonthTime(videoBean.getMonthTime());
            }
        }
        showLoadingView(false, intractLayout);
    }


    //加载错误页面。
    final void showErrorLayout(){
        // Both flags are set before building the pane, and the comment bar is hidden first. Any
        // failure is only logged.
        isGetDetail=true;
        isGetRecent=true;
        try{
            bottomCommentPart.setVisibility(View.GONE);
            initDetailLayout();
        } catch (Exception e){
            PrintLog.printDebug(TAGS,e.getMessage());
            e.getStackTrace();
        }
    }

    private void singleLiveVideoDisable(){
        showLoadingDialog(false);
    }

    @Override
    public void removeLoadingView() {
        if (playVideoView != null) {
            playVideoView.removeLoadingView();
        }
    }

    /**
     * 播放单个节目的下一个
     */
    @Override
    public void playNextVideo() {
        // The player advances first. The current id is then saved in beforeProgramId, and the
        // detail refresh is posted 200 ms later with isGetDetail false and isClickBeforeDetail
        // true.
        if (playVideoView != null) {
            playVideoView.playNextVideo();
        }
        isGetDetail=false;
        isClickBeforeDetail=true;
        beforeProgramId=programId;
        new Handler().postDelayed(new PlayNextRunnable(this),200L);

    }

    /**
     * 点击列表播放。（单个视频详情播放）
     * @param videoBean
     */
    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        if (playVideoView != null) {
            playVideoView.playNextVideo();
        }
        videoBean.setProgramType(programType);
        //分享链接
        try{
            // The new link is built from the previous video's link by replacing every occurrence
            // of the old id. For example, old id 12 and a link ending "?id=12" with new id 34
            // gives "?id=34". If this throws, the error is logged and the new bean keeps its own
            // link.
            platformUrl=this.videoBean.getPlatformUrl().replace(programId,videoBean.getVideoId());
            videoBean.setPlatformUrl(platformUrl);
        } catch (Exception e){
            PrintLog.printError(TAGS,e.getMessage());
        }
        // The grouping flag carries over from the previous video when it is set.
        if(this.videoBean.getIsGrouping()!=null){
            videoBean.setIsGrouping(this.videoBean.getIsGrouping());
        }
        // The old bean must still be current while the link above is derived. Only after that do
        // the bean and programId switch to the selected video.
        this.videoBean=videoBean;
        programId=videoBean.getVideoId();
        addProgramPageView(getClass().getSimpleName(),programId,programType);
        isGetDetail=true;
        videoDetailInfoLayout.setCurProgramID(videoBean.getVideoId());

        new Handler().postDelayed(new SelectVideoRunnable(this),
                            200L);
    }



    @Override
    public void showWatchTime(String content) {
        if (playVideoView != null) {
            playVideoView.showWatchTime(content);
        }
    }

    @Override
    public void hiddenWatchTime() {
        if (playVideoView != null) {
            playVideoView.hiddenWatchTime();
        }
    }

    @Override
    public void replayAction(CommentBean commentReply) {
        FixAdjustPan.assistActivity(this);
        if(CommonUtils.skipLoginPage(LiveVideoDetailActivity.this)){
            return;
        }
        PrintLog.printDebug(TAGS+":","点击了回复。");
        if(programType.equals("liveVideo")){
            super.addViewOnKeyBoard(LiveVideoDetailActivity.this,liveVideoLayout,commentReply,detailInfoLayout,null);
        }else{
            super.addViewOnKeyBoard(LiveVideoDetailActivity.this,liveVideoLayout,commentReply,videoDetailInfoLayout,null);
        }
    }


    @Override
    public void onRefresh() {
        // Shows loading over the pane, posts the reload 200 ms later and refreshes the player
        // immediately.
        showLoadingView(true, intractLayout);
        //获取节目数据
        new Handler().postDelayed(new ReloadDetailRunnable(this),200L);
        playVideoView.onRefresh();
    }

    @Override
    public void onNetError() {
        try{
            // Failures here are caught and logged, including when the player has already been
            // destroyed.
            showLoadingView(false);
            playVideoView.onNetError();
        }catch (Exception e){
            PrintLog.printError(TAGS,e.getMessage());
        }

    }

    @Override
    public void onReachErrorUrl() {
        if (playVideoView != null) {
            playVideoView.onReachErrorUrl();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // setScreenSize reads playVideoView.isScreenChange() after the player has processed the
        // new configuration.
        playVideoView.onConfigurationChanged(newConfig);
        setScreenSize();
        PrintLog.printError(TAGS,"---执行 ：onConfigurationChanged ");
    }

    @Override
    public void onPause() {
        super.onPause();

        PrintLog.printDebug(TAGS,"--livevideoActivity- onPause--");
        if(playVideoView!=null){
            playVideoView.onPause();
        }
    }

    //横竖屏切换的时候改变评论部分的视图。
    private void setScreenSize(){
        // When the player reports a screen change, the bar is pinned to the bottom with zero
        // margin and hidden. Otherwise setBottomMargin restores the margin and shows the bar.
        if(playVideoView.isScreenChange()){//横屏
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin=0;//设置边距
            bottomCommentPart.setLayoutParams(layoutParams);
            bottomCommentPart.setVisibility(View.GONE);
        } else{//竖屏
          setBottomMargin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(playVideoView!=null){
            playVideoView.onResume();
        }
        CommonUtils.isHasUnreadMessage(this,new TipVisibilityListener(this));
        PrintLog.printDebug(TAGS,"---livevideoActivity--执行onResume---");

    }

    @Override
    public void onDestroy() {
        PrintLog.printDebug(TAGS, "--执行了 livevideoActivity -onDestroy-");
        super.onDestroy();
        // Cancels pending HTTP calls tagged with the simple class name, which is the same tag both
        // panes receive through setHttpTag.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        if(playVideoView!=null) {
            playVideoView.onDestroy();
            // Because the player is nulled here, most callbacks check it for null first.
            playVideoView=null;
        }
    }

    @Override
    public void activityOnKeyDown() {
        playVideoView.onKeyDown();
    }

    @Override
    public void showLoadingKView() {
        showLoadingDialog(true);
    }

    @Override
    public void removeLoadingKView() {
        showLoadingDialog(false);
    }

    @Override
    public void setStatusColorM() {
        //实现沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the strip is shown, sized to the status bar height and painted
            // #7f000000, which is black at alpha 0x7f out of 0xff.
            liveVideoLineBar.setVisibility(View.VISIBLE);
            int statusBarHeight=CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams=liveVideoLineBar.getLayoutParams();
            layoutParams.height=statusBarHeight;
            liveVideoLineBar.setLayoutParams(layoutParams);
                liveVideoLineBar.setBackgroundColor(Color.parseColor("#7f000000"));
        }
    }


    @Override
    public void noDataListener() {
        PrintLog.printDebug(TAGS,"没有评论内容");
        // Only the pane matching programType is told there is no data. The count label is hidden
        // in every case.
        if(detailInfoLayout!=null&& "liveVideo".equals(programType)){
            PrintLog.printDebug(TAGS,"detailInfoLayout已经创建成功");
            detailInfoLayout.hasNoData();
            loadCompeleteBack.onStop();
        }else if(videoDetailInfoLayout!=null&&("video".equals(programType)||"categoryVideo".equals(programType))){
            videoDetailInfoLayout.hasNoData();
            loadCompeleteBack.onStart();
        }

        commentTotalCountView.setVisibility(View.GONE);
    }

    @Override
    public void hasDataListener(List<CommentBean> commentGroup, int count) {
        PrintLog.printDebug(TAGS,"获取评论数据成功");
        if(detailInfoLayout!=null&&"liveVideo".equals(programType)){
            detailInfoLayout.setCommentlistData(commentGroup,count);
            loadCompeleteBack.onStop();
        }else if(videoDetailInfoLayout!=null&&("video".equals(programType)||"categoryVideo".equals(programType))){
            videoDetailInfoLayout.setCommentlistData(commentGroup,count);
            loadCompeleteBack.onStart();
        }

        // A count of zero or less leaves the label as it was. For example, 42 shows "42" and 1000
        // shows "999+".
        if(commentTotalCountView!=null&&count>0){
            if(count>999){
                commentTotalCountView.setText("999+");
            }else {
                commentTotalCountView.setText(Integer.toString(count));
            }
            commentTotalCountView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void commitDataListenwe() {
        PrintLog.printDebug(TAGS, "添加评论成功" + "  " + "开始刷新数据   ");
        // Comments are refreshed one second after a successful post.
        new Handler().postDelayed(new CommentRefreshRunnable(this),1000);
    }

    @Override
    public void netErrorListener() {
        PrintLog.printDebug(TAGS, "获取评论数据失败 或者上下拉刷新 加载更多失败");
        // The live pane reports a refresh or load-more error, and the video pane reports a comment
        // load error.
        if(detailInfoLayout!=null&& "liveVideo".equals(programType)){
            detailInfoLayout.refreshOrMoreError();
        }else if(videoDetailInfoLayout!=null&&("video".equals(programType)||"categoryVideo".equals(programType))){
            videoDetailInfoLayout.loadCommentError();
        }
    }


}
