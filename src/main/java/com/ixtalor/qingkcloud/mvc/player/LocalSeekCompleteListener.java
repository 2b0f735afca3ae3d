/*
 * Forwards seek completion from the platform player to the LocalVideoView's external seek
 * listener, when one is set, passing the player that reported it.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

class LocalSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final LocalVideoView localView;

    LocalSeekCompleteListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        if (localView.mOnSeekCompleteListener != null) {
            localView.mOnSeekCompleteListener.onSeekComplete(player);
        }
    }
}
