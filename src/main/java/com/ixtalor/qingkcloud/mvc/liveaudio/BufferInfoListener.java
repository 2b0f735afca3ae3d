/*
 * Passes the player's buffering events to the owning MusicMediaPlayerView. A buffering start calls
 * the view's addAnimation, and a buffering end sets its isPrepared flag. Every other info code is
 * ignored.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import com.ixtalor.qingkcloud.helper.PrintLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 开始和结束 监听
 *
 */
class BufferInfoListener implements IMediaPlayer.OnInfoListener {
    final MusicMediaPlayerView playerView;

    BufferInfoListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Only the buffering end marks the view as prepared, which enables seeking.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            PrintLog.printError("MusicMediaPlayerView", "开始缓冲");
            playerView.addAnimation();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            PrintLog.printError("MusicMediaPlayerView", "缓冲结束");
            playerView.isPrepared = true;
        }
        // Returning false reports the event as not handled by this listener.
        return false;
    }
}
