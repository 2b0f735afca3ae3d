/*
 * Handles the detail JSON for VideoPlayerDetailActivity by writing the results into the activity's
 * fields. The JSON is always parsed as a VideoBean. For "liveVideo" it is also parsed as a
 * LiveProgramBean, whose channel id and name replace the video's. getData records success, and
 * initDetailLayout runs whether or not it succeeded. After that, a failure shows the error layer,
 * and a success starts the player.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * Detail answer of the old detail screen: the channel (copied into a VideoBean for the player) or
 * the video goes to the detail layout and the player; a failure shows the error layer.
 */
class DetailCallBack implements BaseDetailActivity.BaseDetailCallBack {
    final VideoPlayerDetailActivity activity;

    DetailCallBack(VideoPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sendBeanDetailInfo(String result) {
        VideoBean video = new Gson().fromJson(result, VideoBean.class);
        if ("liveVideo".equals(activity.programType)) {
            // The same JSON is parsed a second time, and the channel's id and name overwrite what
            // the VideoBean read.
            LiveProgramBean live = new Gson().fromJson(result, LiveProgramBean.class);
            activity.liveVideoProgramBean = live;
            video.setVideoId(live.getLiveVideoId());
            video.setVideoName(live.getLiveVideoName());
        }
        // An empty video id counts as failure. videoBean is replaced only on success, so after a
        // failure it keeps its earlier value.
        activity.getData = !CommonUtils.isEmpty(video.getVideoId());
        if (activity.getData) {
            video.setType(activity.programType);
            video.setProgramType(activity.programType);
            activity.videoBean = video;
        }
        // This runs before the failure check, so the detail layout is built even when onNetError
        // follows.
        activity.initDetailLayout();
        if (!activity.getData) {
            activity.onNetError();
            return;
        }
        // The schedule loads only when a channel bean is present and its isShow flag is set.
        if (activity.liveVideoProgramBean != null && activity.liveVideoProgramBean.getIsShow()) {
            activity.detailInfoLayout.loadData();
        }
        activity.isGetDetail = true;
        activity.playVideoView.setIsLive("liveVideo".equals(activity.programType));
        activity.playVideoView.initData(video);
        activity.playVideoView.setRootLayout(activity.liveVideoLayout);
        // A play tap that came before the detail arrived is carried out now that the player has
        // its data.
        if (activity.isClickBeforeDetail) {
            activity.playVideoView.broadCastPlay();
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void dealException(String method, Exception e) {
        // This ends in the same state as an empty id: getData is false, the layout is built and
        // the error layer shows.
        activity.getData = false;
        activity.initDetailLayout();
        activity.onNetError();
    }
}
