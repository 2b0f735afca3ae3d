package com.ixtalor.qingkcloud.mvc.player;

import android.app.KeyguardManager;
import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.ScreenListener;

/**
 * Pauses playback when the screen goes off and disables the keyguard when it comes back on with a
 * player present; the keyguard is enabled again when the screen goes off.
 */
class ScreenStateListener implements ScreenListener.ScreenStateCallback {

    final LocalVideoView localView;
    KeyguardManager.KeyguardLock keyguardLock;

    ScreenStateListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onScreenOn() {
        if (localView.mMediaPlayer != null) {
            // The keyguard is dismissed only while a player exists, so the user returns straight
            // to the video.
            KeyguardManager mKeyguardManager = (KeyguardManager) localView.mContext.getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = mKeyguardManager.newKeyguardLock("打开屏幕锁");
            keyguardLock.disableKeyguard();
        }
    }

    @Override
    public void onScreenOff() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
        // Pausing is limited to playback states so an unprepared or released player is not called.
        if (localView.isInPlaybackState()) {
            localView.mMediaPlayer.pause();
            localView.mMediaController.show();
        }
    }
}
