/*
 * Turns a replay video response into a VideoBean for BlendDetailActivity and starts it: the player
 * gets the bean and begins playing, and the replay presenter is refreshed with the same bean. When
 * parsing yields null, nothing on the activity changes.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class PlayBackVideoCallback implements DataLoadCallback {
    final BlendDetailActivity activity;

    PlayBackVideoCallback(BlendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List responseList) {

    }

    @Override
    public void systemError(Request request, String msg, Exception e) {

    }

    @Override
    public void retLoad(String json) {

    }

    @Override
    public void loadString(String resultInfo) {
        String resultsInfo = GsonUtils.getNoteJsonString(resultInfo, "results");
        String bodyInfo = GsonUtils.getNoteJsonString(resultsInfo, "body");
        Gson gson = new Gson();
        LiveBroadPlayBackVideo videoBean = gson.fromJson(bodyInfo, LiveBroadPlayBackVideo.class);
        if (videoBean != null) {
            VideoBean video = new VideoBean();
            // programId and currentVideoId both take the new video's id, so the activity's
            // next-video lookup starts from the video now playing.
            activity.programId = videoBean.getVideoId();
            video.setVideoId(videoBean.getVideoId());
            video.setProgramType("modernVideo");
            video.setType("modernVideo");
            video.setVideoName(videoBean.getVideoName());
            activity.currentVideoId = videoBean.getVideoId();
            // initData must receive the bean before broadCastPlay starts playback, and the
            // presenter is refreshed last with that same bean.
            activity.blendVideoLayout.getPlayVideoView().initData(video);
            activity.blendVideoLayout.getPlayVideoView().broadCastPlay();
            activity.playBackPresenter.refreshBackVideo(video);
        }
    }
}
