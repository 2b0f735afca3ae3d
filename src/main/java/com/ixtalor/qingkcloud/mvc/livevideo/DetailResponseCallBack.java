/*
 * Handles the reply to a program detail request for LiveVideoDetailActivity. For the "liveVideo"
 * type, sendBeanDetailInfo parses the JSON as a LiveProgramBean and copies it into a fresh
 * VideoBean; for any other type it parses the JSON straight into a VideoBean. It writes the result
 * back into the activity's shared fields (videoBean, programId, platformUrl, isGetDetail), builds
 * the detail layout, feeds the player and decides whether the bottom comment bar shows. The
 * isPlayNext and isSelectVideo flags are set by the runnables that start a request and are cleared
 * here after they are acted on, so each one affects only a single reply. dealException shows the
 * error layout.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.os.Handler;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.Calendar;

/**
 * 详情加载回调
 */
class DetailResponseCallBack implements BaseDetailActivity.BaseDetailCallBack {
    final LiveVideoDetailActivity activity;

    DetailResponseCallBack(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void sendCollectionID(String collectionID) {

    }

    @Override
    public void removeCollectionID() {
    }

    /**
     * 成功返回数据
     *
     * @param result
     */
    @Override
    public void sendBeanDetailInfo(String result) {
        // Every exception in this method is only logged with its message, so no error layout
        // appears from this path.
        try {
/**===============区分直播视频和点播视频数据解析方式不一样*/
            if (activity.programType.equals("liveVideo")) {
                // A null result, or one without a live video ID, counts as no data and shows the
                // activity's error layout.
                activity.liveVideoProgramBean = new Gson().fromJson(result, LiveProgramBean.class);
                //==============数据为空的情况
                if (activity.liveVideoProgramBean == null || (activity.liveVideoProgramBean != null && CommonUtils.isEmpty(activity.liveVideoProgramBean.getLiveVideoId()))) {
                    activity.showErrorLayout();
                    return;
                }
                PrintLog.printDebug("LiveVideoDetailActivity", "==正常加载数据。。。==");
                //==============校正programID，只有在ID为空的时候使用
                if (CommonUtils.isEmpty(activity.programId) && !CommonUtils.isEmpty(activity.positionID)) {
                    // This runs only when the screen was opened by position ID without a program
                    // ID. The ID is taken from the reply, and the comment model receives it and
                    // loads comments now, because it had no ID to load with before.
                    activity.programId = activity.liveVideoProgramBean.getLiveVideoId();
                    //=========加载评论数据
                    LiveVideoDetailActivity.commentModel.setProgramId(activity.programId);
                    LiveVideoDetailActivity.commentModel.loadCommentData();
                }
                // A new VideoBean is filled from the live bean, so the player and the layouts
                // below receive the same bean type for live and on-demand programs.
                activity.videoBean = new VideoBean();
                activity.videoBean.setVideoId(activity.liveVideoProgramBean.getLiveVideoId());
                activity.videoBean.setVideoName(activity.liveVideoProgramBean.getLiveVideoName());
                activity.videoBean.setCollectId(activity.liveVideoProgramBean.getCollectId());
                activity.videoBean.setType("liveVideo");
                activity.videoBean.setProgramType("liveVideo");
                /**============不同清晰度的播放地址*/
                activity.videoBean.setSDUrl(activity.liveVideoProgramBean.getSDUrl());
                activity.videoBean.setHDUrl(activity.liveVideoProgramBean.getHDUrl());
                activity.videoBean.setSuperHDUrl(activity.liveVideoProgramBean.getSuperHDUrl());

                activity.videoBean.setIsUsedImg(activity.liveVideoProgramBean.getIsUsedImg());
                activity.videoBean.setPlatformUrl(activity.liveVideoProgramBean.getPlatformUrl());
                activity.videoBean.setChannelId(activity.liveVideoProgramBean.getChannelId());  //频道id
                activity.videoBean.setFlagImg(activity.liveVideoProgramBean.getFlagImg());   //添加了角标信息
                PrintLog.printInfor("LiveVideoDetailActivity", activity.liveVideoProgramBean.getLiveVideoName() + "--" + activity.liveVideoProgramBean.getFlagImg());

                //==========初始化详情布局
                activity.initDetailLayout();
                // The detail info section loads its data only when the live bean's isShow flag is
                // true.
                if (activity.liveVideoProgramBean.getIsShow()) {
                    activity.detailInfoLayout.loadData();
                }
                //===========设置为直播
                activity.playVideoView.setIsLive(true);
            } else {
                //===================点播视频数据加载
                activity.videoBean = new Gson().fromJson(result, VideoBean.class);
                // Even with no video data, the detail layout is built and the player gets the null
                // or empty bean. The return skips the rest, so isGetDetail stays false and the
                // comment bar keeps its current visibility.
                if (activity.videoBean == null || (activity.videoBean != null && CommonUtils.isEmpty(activity.videoBean.getVideoId()))) {
                    activity.initDetailLayout();
                    activity.playVideoView.initData(activity.videoBean);
                    return;
                }
                activity.videoBean.setType(activity.programType); //设置了数据类型
                activity.videoBean.setProgramType(activity.programType);
                activity.videoBean.setFlagImg(activity.videoBean.getVideoImg()); //使用默认的图片
                // Unlike the live branch, this branch always replaces programId with the ID from
                // the reply.
                activity.programId = activity.videoBean.getVideoId();
                if (!CommonUtils.isEmpty(activity.videoBean.getPlatformUrl())) {
                    activity.platformUrl = activity.videoBean.getPlatformUrl();   //使用播放平台地址
                } else { //如果没有播放平台地址的话使用其他的信息修改
                    PrintLog.printError("LiveVideoDetailActivity", "platformUrl:" + activity.platformUrl + "-- beforeProgramId:" + activity.beforeProgramId);
                    // Fallback when the reply has no platform URL: every occurrence of the
                    // previous program ID in the old URL is swapped for the new one. For example,
                    // a URL ending "id=A" with beforeProgramId A and new ID B becomes "id=B".
                    if (!CommonUtils.isEmpty(activity.platformUrl) && !CommonUtils.isEmpty(activity.beforeProgramId) && activity.platformUrl.contains(activity.beforeProgramId)) {
                        activity.platformUrl = activity.platformUrl.replace(activity.beforeProgramId, activity.programId);
                        activity.videoBean.setPlatformUrl(activity.platformUrl);
                        PrintLog.printError("LiveVideoDetailActivity", "platformUrl:" + activity.platformUrl);
                    }
                }
                //==========初始化详情布局
                activity.initDetailLayout();
                // Other non-live types keep whatever isGrouping value the reply carried.
                if (activity.programType.equals("categoryVideo")) {   //如果是点播视频的话就不展示连播
                    activity.videoBean.setIsGrouping("0"); //是否显示连播
                }
                activity.playVideoView.setIsLive(false);
            }


/**===========初始化加载完成评论栏*/
            if (activity.videoDetailInfoLayout != null) {
                // This is skipped while the on-demand detail layout has not been created.
                // videoBean is non-null here because both null cases returned earlier.
                activity.videoDetailInfoLayout.setCurProgramID(activity.videoBean.getVideoId()); //初始化节目ID
                activity.videoDetailInfoLayout.setChannelId(activity.videoBean.getChannelId());  //初始化了频道信息
            }

            if (activity.isPlayNext) {
                /**===============播放下一条数据添加PV量*/
                activity.addProgramPageView(getClass().getSimpleName(), activity.programId, activity.programType);

                activity.isPlayNext = false;
            }

            if (activity.isSelectVideo) {
                if (activity.playVideoView != null) {
                    // Selection requests pass the bean to the player before initData runs below.
                    // The flag is reset whether or not a player exists.
                    activity.playVideoView.loadSelectedVideo(activity.videoBean);     /**====点击视频条目播放*/
                }
                activity.isSelectVideo = false;
            }
            //====详情已获取
            activity.isGetDetail = true;
            if (activity.playVideoView != null) {
                activity.playVideoView.initData(activity.videoBean);     /**====初始化数据*/
                activity.playVideoView.setRootLayout(activity.liveVideoLayout);

                // About 200 ms after the player gets its data, DetailLoadCheckRunnable runs with
                // this callback. new Handler() binds to the current thread's Looper, so this
                // method must run on a thread that has one, such as the main thread.
                Handler handler = new Handler();
                Runnable runnable = new DetailLoadCheckRunnable(this);
                handler.postDelayed(runnable, 200);
                //====播放下一条，点击列表播放视频使用
                if (activity.isClickBeforeDetail) {
                    activity.playVideoView.broadCastPlay();
                }
                //=======添加<浏览记录>
                CommonUtils.addVisitHistory(activity, activity.videoBean.getVideoId(), activity.videoBean.getVideoName(),
                        activity.videoBean.getProgramType(), activity.videoBean.getFlagImg(), Long.toString(Calendar.getInstance()
                                .getTime().getTime()));
            }

/**==========选择是否显示下方的评论框*/
            if (activity.playVideoView == null || activity.playVideoView.isScreenChange() || activity.videoBean == null
                    || CommonUtils.isEmpty(activity.videoBean.getVideoId())) {
                // The bar hides when the player is missing, when it reports a screen change, or
                // when there is no video ID; in every other case it shows.
                activity.bottomCommentPart.setVisibility(View.GONE);
            } else {
                activity.bottomCommentPart.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            PrintLog.printDebug("LiveVideoDetailActivity", e.getMessage());
        }
    }


    /**
     * 处理请求错误
     *
     * @param method
     * @param e
     */
    @Override
    public void dealException(String method, Exception e) {
        PrintLog.printError("LiveVideoDetailActivity", "======请求出现错误Error:");
        // Every failed detail request ends in the activity's error layout.
        activity.showErrorLayout();
    }
}
