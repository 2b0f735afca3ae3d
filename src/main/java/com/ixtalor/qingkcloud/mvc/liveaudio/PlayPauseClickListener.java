/*
 * Click handler with the same toggle as the play button: a playing view (isPause false) is paused,
 * a paused one is played.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;

/**
 * 播放按钮监听
 *
 */
class PlayPauseClickListener implements View.OnClickListener {
    final MusicMediaPlayerView playerView;

    PlayPauseClickListener(MusicMediaPlayerView musicMediaPlayerView) {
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
