/*
 * Toggles playback on click: pauses the player view while its isPause flag is false, otherwise
 * resumes it through play.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;

/**
 * 播放按钮事件监听
 *
 */
class PlayButtonClickListener implements View.OnClickListener {
    final MusicMediaPlayerView playerView;

    PlayButtonClickListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void onClick(View v) {
        if (!playerView.isPause) {
            playerView.pause();

        } else {
            playerView.play();
        }
    }
}
