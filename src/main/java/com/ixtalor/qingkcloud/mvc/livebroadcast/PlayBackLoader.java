/*
 * Turns a server reply about a live broadcast's replay into a playing video on the detail screen.
 * loadString digs the replay record out of the reply, copies its id and name into a VideoBean,
 * stores the id on the activity, then hands the bean to the player view and the replay list. The
 * other callbacks are empty, so list results, retries and errors change nothing here.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

//直播回看加载信息
class PlayBackLoader implements DataLoadCallback{
    final LiveVideoBroadDetailActivity activity;

    PlayBackLoader(LiveVideoBroadDetailActivity liveVideoBroadDetailActivity) {
        activity=liveVideoBroadDetailActivity;
    }



    @Override
    public void loadList(List list) {

    }


    @Override
    public void systemError(Request reqStr, String message, Exception e) {

    }

    @Override
    public void retLoad(String str) {


    }


    @Override
    public void loadString(String str) {
        // The record sits two levels down: first the "results" node, then that node's "body" node.
        String temp = GsonUtils.getNoteJsonString(str, "results");
        temp= GsonUtils.getNoteJsonString(temp, "body");
        Gson gson = new Gson();
        LiveBroadPlayBackVideo bean =gson.fromJson(temp, LiveBroadPlayBackVideo.class);
        // With no record, nothing on screen changes.
        if (bean != null) {
            VideoBean  videoBean = new VideoBean();
            // The activity's programId and currentVideoId both get the replay's video id.
            activity.programId=bean.getVideoId();
            videoBean.setVideoId(bean.getVideoId());
            videoBean.setProgramType("modernVideo");
            videoBean.setType("modernVideo");
            videoBean.setVideoName(bean.getVideoName());
            activity.currentVideoId=bean.getVideoId();
            activity.liveViewBroadVideoPresenter.getPlayVideoView().initData(videoBean);
            // The player view gets the bean before playback is started.
            activity.liveViewBroadVideoPresenter.getPlayVideoView().broadCastPlay();
            activity.liveBroadIntroCommentPresent.getPlayBackView().refreshBackVideo(videoBean);
        }

    }
}
