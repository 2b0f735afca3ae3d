/*
 * Handles the end of playback for a MusicMediaPlayerView. It acts only for non-live audio, with a
 * completion listener set and a prepared view. It then pauses and, if the shared static player
 * sits within one second of its duration, moves on to the next item.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import com.ixtalor.qingkcloud.helper.PrintLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放完成监听
 *
 */
class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final MusicMediaPlayerView playerView;

    CompletionListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        PrintLog.printError("MusicMediaPlayerView", "播放完成");
        if (playerView.afterAudioCompletListener != null && !"liveAudio".equals(playerView.audioType)) {// 直播音频不进行播放完成的事件。
            if (playerView.isPrepared) {
                PrintLog.printInfor("MusicMediaPlayerView", "执行afterAudioCompletListener");
                playerView.pause();
                // Example: at 179500 ms of a 180000 ms track, 179500 + 1000 = 180500 >= 180000, so
                // the next item is played.
                if (MusicMediaPlayerView.mMediaPlayer != null && MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() + 1000 >= MusicMediaPlayerView.mMediaPlayer.getDuration()) {
                    playerView.autoToPlayNext();
                }
            }

        }
    }
}
