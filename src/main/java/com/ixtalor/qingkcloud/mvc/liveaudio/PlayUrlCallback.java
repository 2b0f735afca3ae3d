/*
 * Handles the reply to the play-address request. The JSON string is unwrapped through its results
 * and body nodes and mapped to a VideoBean. Its SD URL is stored on the player view and on the
 * view's audio bean before playback starts. A request error and a body that maps to null both end
 * in the view's errorPlay.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

/**
 * 播放地址
 */
class PlayUrlCallback extends StringResponseCallback {

    final MusicMediaPlayerView playerView;

    PlayUrlCallback(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so a reply of another type throws ClassCastException
        // here.
        parsePlayUrl((String) response);
    }

    @Override
    public void onError(Call call, Exception e) {
        // A request failure shows the player's error, whose tap asks again.
        PrintLog.printError("MusicMediaPlayerView", "获取播放地址失败:" + e.getMessage());
        playerView.errorPlay();

    }

    public void parsePlayUrl(String jsonStr) {
        PrintLog.printError("MusicMediaPlayerView", "获取播放地址:" + jsonStr);
        // Two nested lookups through GsonUtils take the body value out of the results value before
        // Gson maps it.
        String bodyStr = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(jsonStr, "results"), "body");
        Gson g = new Gson();
        VideoBean videoBean = g.fromJson(bodyStr, VideoBean.class);
        if (videoBean != null) {
            videoBean.setType("video");
            playerView.playUrl = videoBean.getSDUrl();
            playerView.myAudioBean.setSDUrl(playerView.playUrl);
            PrintLog.printError("MusicMediaPlayerView", "==当前播放名字:====" + playerView.myAudioBean.getAudioName() + "播放地址 playUrl:" + playerView.playUrl);
            // Playback starts only while the detail activity's static instance is set; otherwise
            // the URL is kept on the view but not played.
            if (LiveAudioDetailActivity.liveAudioDetailActivityInstance != null) {// 当前还在播放时
                playerView.toPlay(playerView.playUrl);
            }

        } else {// 不存在，播放失败。
            playerView.errorPlay();// 播放失败
        }
    }
}
