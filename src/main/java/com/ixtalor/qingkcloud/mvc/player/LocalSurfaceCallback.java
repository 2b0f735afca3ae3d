/*
 * Ties a LocalVideoView's player to the lifecycle of its SurfaceHolder. Creation stores the holder
 * and either reattaches an existing player or opens the video. A size change may start pending
 * playback. Destruction drops the holder, hides the controller and releases the player with true.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.SurfaceHolder;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalSurfaceCallback implements SurfaceHolder.Callback {

    final LocalVideoView localView;

    LocalSurfaceCallback(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        PrintLog.printInfor(localView.TAG, "surfaceChanged");
        localView.mSurfaceWidth = w;
        localView.mSurfaceHeight = h;
        boolean isValidState = (localView.mTargetState == 3);
        // Playback starts here only when the target state is 3 and the new surface exactly matches
        // the video size. Any pending seek is applied first. This covers a surface that reaches
        // the right size after preparation.
        boolean hasValidSize = (localView.mVideoWidth == w && localView.mVideoHeight == h);
        if (localView.mMediaPlayer != null && isValidState && hasValidSize) {
            if (localView.mSeekWhenPrepared != 0) {
                localView.seekTo(localView.mSeekWhenPrepared);
            }
            localView.start();
        }

        if (localView.mMediaController != null && localView.hadLoaded) {
            localView.mMediaController.show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        PrintLog.printInfor(localView.TAG, "surfaceCreated");
        localView.mSurfaceHolder = holder;
        if (!localView.firstLoad) {
            ((BaseDetailActivity) localView.mContext).showLoadingProgress(true);
        }
        // A player whose current state is 6 and target state is 7 is reattached to the new surface
        // and resumed instead of reopened. Any other combination opens the video from scratch.
        if (localView.mMediaPlayer != null && localView.mCurrentState == 6 && localView.mTargetState == 7) {
            localView.mMediaPlayer.setDisplay(localView.mSurfaceHolder);
            localView.resume();
        } else {
            localView.openVideo();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // after we return from this we can't use the surface any more
        PrintLog.printInfor(localView.TAG, "surfaceDestroyed");
        localView.mSurfaceHolder = null;
        if (localView.mMediaController != null) localView.mMediaController.hide();
        localView.release(true);
    }
}
