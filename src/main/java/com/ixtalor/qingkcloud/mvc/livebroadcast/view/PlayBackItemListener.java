/*
 * PlayBackView.showItems makes one listener for each replay item. On a tap it builds a VideoBean
 * from the replay, with both type and program type set to "modernVideo", and hands it to the
 * hosting BaseDetailActivity. Then it moves the strip's mark to that replay.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.view;

import android.view.View;

import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

/**
 * A tap on a replay of the strip plays it in the page's player and marks it as playing.
 */
class PlayBackItemListener implements View.OnClickListener {
    private final PlayBackView playBackView;
    private final LiveBroadPlayBackVideo replay;

    PlayBackItemListener(PlayBackView playBackView, LiveBroadPlayBackVideo replay) {
        this.playBackView = playBackView;
        this.replay = replay;
    }

    @Override
    public void onClick(View v) {
        VideoBean video = new VideoBean();
        video.setVideoId(replay.getVideoId());
        video.setProgramType("modernVideo");
        video.setType("modernVideo");
        video.setVideoName(replay.getVideoName());
        ((BaseDetailActivity) playBackView.getContext()).loadSelectedVideo(video);
        // refreshBackVideo sets the adapter's current id and rebuilds the whole strip, so the
        // highlight moves to the tapped item.
        playBackView.refreshBackVideo(video);
    }
}
