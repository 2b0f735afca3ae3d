/*
 * On completion, sets the LocalVideoView's current and target state to the same value 5 and hides
 * its controller if present. It then forwards the event, with the view's own player, to the
 * external completion listener.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

class LocalCompletionListener implements MediaPlayer.OnCompletionListener {

    final LocalVideoView localView;

    LocalCompletionListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        localView.mCurrentState = 5;
        localView.mTargetState = 5;
        if (localView.mMediaController != null) {
            localView.mMediaController.hide();
        }
        if (localView.mOnCompletionListener != null) {
            localView.mOnCompletionListener.onCompletion(localView.mMediaPlayer);
        }
    }
}
