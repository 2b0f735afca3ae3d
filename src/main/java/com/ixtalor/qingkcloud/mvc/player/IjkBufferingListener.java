/*
 * Stores each buffering percentage the player reports on the owning IjkVideoView, so
 * mCurrentBufferPercentage holds the latest value reported.
 */
package com.ixtalor.qingkcloud.mvc.player;

import cn.jiajixin.nuwa.Hack;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    final IjkVideoView videoView;

    IjkBufferingListener(IjkVideoView videoview) {
        this.videoView = videoview;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        this.videoView.mCurrentBufferPercentage = percent;
    }
}
