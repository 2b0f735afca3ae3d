/*
 * Handles platform MediaPlayer info events for a LocalVideoView. Rendering start and buffering end
 * both restart the player and clear the activity's loading views, while buffering start shows the
 * view's buffering indicator. The first of rendering start or buffering end also removes the
 * initial loading view, shows the controller's load-complete state and clears firstLoad.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalMediaInfoListener implements MediaPlayer.OnInfoListener {
    final LocalVideoView localView;

    LocalMediaInfoListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        PrintLog.printError("onInfo: (%d, %d)", what + " --" + extra);
        // Events that arrive after the player is released are consumed without touching the view.
        if (localView.mMediaPlayer == null) {
            return true;
        }
        // Rendering start is checked first. Buffering start is acted on only while the player
        // reports playing, so a buffering start on a paused player is ignored.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            localView.mMediaPlayer.start();
            if (localView.firstLoad) {
                ((BaseDetailActivity) localView.mContext).removeLoadingView();
                localView.mMediaController.loadCompeleteShow();
            }
            ((BaseDetailActivity) localView.mContext).showLoadingProgress(false);
            localView.firstLoad = false;
            if (localView.mMediaBufferingIndicator != null)
                localView.mMediaBufferingIndicator.setVisibility(View.GONE);
        } else if (localView.mMediaPlayer.isPlaying() && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            PrintLog.printError(localView.TAG, "开始缓冲");
            if (localView.mMediaBufferingIndicator != null) {
                // The indicator appears only for state values from 2 up to but not including 5,
                // and never during the first load.
                if (localView.mCurrentState < 5 && localView
                        .mCurrentState >= 2 && !localView.firstLoad) {
                    localView.mMediaBufferingIndicator.setVisibility(View.VISIBLE);
                    ((BaseDetailActivity) localView.mContext).showLoadingProgress(false);
                }
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            PrintLog.printError(localView.TAG, "缓冲结束");
            localView.mMediaPlayer.start();
            if (localView.firstLoad) {
                ((BaseDetailActivity) localView.mContext).removeLoadingView();
                localView.mMediaController.loadCompeleteShow();
            }
            ((BaseDetailActivity) localView.mContext).showLoadingProgress(false);
            localView.firstLoad = false;
            if (localView.mMediaBufferingIndicator != null)
                localView.mMediaBufferingIndicator.setVisibility(View.GONE);
        }
        return true;
    }
}
