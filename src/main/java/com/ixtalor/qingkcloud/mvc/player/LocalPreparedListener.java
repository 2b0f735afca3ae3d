/*
 * Runs once the platform player has prepared a LocalVideoView's source. It marks the view
 * prepared, enables pause and seeking both ways, notifies the external listener and enables the
 * controller. It then records the load end time and video size, applies any pending seek and
 * starts the player.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

class LocalPreparedListener implements MediaPlayer.OnPreparedListener {

    final LocalVideoView localView;

    LocalPreparedListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        localView.mCurrentState = 2;
        localView.mCanPause = localView.mCanSeekBack = localView.mCanSeekForward = true;
        if (localView.mOnPreparedListener != null) {
            localView.mOnPreparedListener.onPrepared(localView.mMediaPlayer);
        }
        if (localView.mMediaController != null) {
            localView.mMediaController.setEnabled(true);
        }
        LocalVideoView.loadEventEnd = System.currentTimeMillis();
        localView.mVideoWidth = mp.getVideoWidth();
        localView.mVideoHeight = mp.getVideoHeight();
        // A nonzero mSeekWhenPrepared holds a position that was requested before preparation
        // finished.
        int seekToPosition = localView.mSeekWhenPrepared;
        if (seekToPosition != 0) {
            localView.seekTo(seekToPosition);
        }
        localView.mMediaPlayer.start();
        // With an unknown size, the view's start runs only if the target state is 3. With a known
        // size, it runs only if the surface already matches, for example a 1280x720 video on a
        // 1280x720 surface.
        if (localView.mVideoWidth == 0 || localView.mVideoHeight == 0) {
            if (localView.mTargetState == 3) {
                localView.start();
            }
        } else {
            localView.getHolder().setFixedSize(localView.mVideoWidth, localView.mVideoHeight);
            if (localView.mSurfaceWidth == localView.mVideoWidth && localView.mSurfaceHeight == localView.mVideoHeight) {
                localView.start();
            }
        }
        localView.timeCount();
    }
}
