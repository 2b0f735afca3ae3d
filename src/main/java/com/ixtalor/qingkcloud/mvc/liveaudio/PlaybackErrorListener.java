/*
 * On a player error, shows the view's error state and clears its isPrepareing flag; returning
 * false reports the error as not handled.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放错误监听
 *
 */
class PlaybackErrorListener implements IMediaPlayer.OnErrorListener {
    final MusicMediaPlayerView playerView;

    PlaybackErrorListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {

        playerView.errorPlay();
        playerView.isPrepareing = false;
        return false;
    }
}
