/*
 * Starts the shared static player once it is prepared, then tells the view through okToPlay.
 * Nothing happens if the detail activity instance or the player is null by then.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * prepared监听
 *
 */
class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final MusicMediaPlayerView playerView;

    PreparedListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (LiveAudioDetailActivity.liveAudioDetailActivityInstance != null && MusicMediaPlayerView.mMediaPlayer != null) {// 当前页面不存在，或者播放器不存在。则不进行调用。
            MusicMediaPlayerView.mMediaPlayer.start();
            playerView.okToPlay();
        }


    }
}
