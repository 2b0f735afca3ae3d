/*
 * Updates a LocalVideoView when the platform player reports a new video size, but only while the
 * view's isAudioFocus flag is set. It clears the activity's loading views, ends the first load and
 * fits the surface to the video.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final LocalVideoView localView;

    LocalVideoSizeListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (localView.isAudioFocus) {
            PrintLog.printError(localView.TAG, "OnVideoSizeChangedListener");
            // The size is read back from the player rather than taken from the callback arguments.
            localView.mVideoWidth = mp.getVideoWidth();
            localView.mVideoHeight = mp.getVideoHeight();
            ((BaseDetailActivity) localView.mContext).removeLoadingView();
            ((BaseDetailActivity) localView.mContext).showLoadingProgress(false);
            if (localView.firstLoad) {
                localView.mMediaController.loadCompeleteShow();
                localView.firstLoad = false;
            }
            // A zero width or height leaves the surface size alone, so no zero-sized fixed size is
            // ever set.
            if (!(localView.mVideoWidth == 0 || localView.mVideoHeight == 0)) {
                localView.getHolder().setFixedSize(localView.mVideoWidth, localView.mVideoHeight);
                localView.requestLayout();
            }
        }
    }
}
