package com.ixtalor.qingkcloud.mvc.livevideo;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * Detail answer of the old detail screen: the live channel (copied into a VideoBean for the
 * player) or the video goes to the detail layout and the player; a failure shows the error layer.
 */
class DetailCallBack implements BaseDetailActivity.BaseDetailCallBack {
    final VideoPlayerDetailActivity activity;

    DetailCallBack(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sendBeanDetailInfo(String result) {
        if ("liveVideo".equals(activity.programType)) {
            LiveProgramBean live = new Gson().fromJson(result, LiveProgramBean.class);
            activity.liveVideoProgramBean = live;
            activity.getData = live != null && !CommonUtils.isEmpty(live.getLiveVideoId());
            if (activity.getData) {
                VideoBean videoBean = new VideoBean();
                videoBean.setVideoId(live.getLiveVideoId());
                videoBean.setVideoName(live.getLiveVideoName());
                videoBean.setCollectId(live.getCollectId());
                videoBean.setType("liveVideo");
                videoBean.setProgramType("liveVideo");
                videoBean.setSDUrl(live.getSDUrl());
                videoBean.setHDUrl(live.getHDUrl());
                videoBean.setSuperHDUrl(live.getSuperHDUrl());
                videoBean.setIsUsedImg(live.getIsUsedImg());
                videoBean.setPlatformUrl(live.getPlatformUrl());
                videoBean.setChannelId(live.getChannelId());
                videoBean.setFlagImg(live.getFlagImg());
                activity.videoBean = videoBean;
            }
            activity.initDetailLayout();
            if (activity.getData && live.getIsShow()) {
                activity.detailInfoLayout.loadData();
            }
        } else {
            VideoBean videoBean = new Gson().fromJson(result, VideoBean.class);
            activity.getData = videoBean != null && !CommonUtils.isEmpty(videoBean.getVideoId());
            if (activity.getData) {
                videoBean.setType(activity.programType);
                videoBean.setProgramType(activity.programType);
                videoBean.setFlagImg(videoBean.getVideoImg());
                activity.programId = videoBean.getVideoId();
                activity.videoBean = videoBean;
            }
            activity.initDetailLayout();
        }
        if (!activity.getData) {
            activity.onNetError();
            return;
        }
        activity.isGetDetail = true;
        activity.playVideoView.setIsLive("liveVideo".equals(activity.programType));
        activity.playVideoView.initData(activity.videoBean);
        activity.playVideoView.setRootLayout(activity.liveVideoLayout);
        if (activity.isClickBeforeDetail) {
            activity.playVideoView.broadCastPlay();
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void dealException(String method, Exception e) {
        PrintLog.printError("VideoPlayerDetailActivity", method + ": " + e.getMessage());
        activity.getData = false;
        activity.initDetailLayout();
        activity.onNetError();
    }
}
