package com.ixtalor.qingkcloud.mvc.player;

import android.util.Log;

import cn.jiajixin.nuwa.Hack;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Marks the view as failed and hides the controls; the error is always reported as handled.
 */
class IjkErrorListener implements IMediaPlayer.OnErrorListener {
    final IjkVideoView videoView;

    IjkErrorListener(IjkVideoView videoview) {
        this.videoView = videoview;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.d(this.videoView.TAG, "Error: " + what + "," + extra);
        // The load end time is recorded before timeCount so the failed load is still timed.
        IjkVideoView.loadEventEnd = System.currentTimeMillis();
        this.videoView.timeCount();
        // Both states go to STATE_ERROR, so later start requests see an error state rather than a
        // pending target.
        this.videoView.mCurrentState = IjkVideoView.STATE_ERROR;
        this.videoView.mTargetState = IjkVideoView.STATE_ERROR;
        if (this.videoView.mMediaController != null) {
            this.videoView.mMediaController.hide();
        }
        if (this.videoView.mOnErrorListener == null || !this.videoView.mOnErrorListener.onError(this.videoView.mMediaPlayer, what, extra)) {
        }
        return true;
    }
}
