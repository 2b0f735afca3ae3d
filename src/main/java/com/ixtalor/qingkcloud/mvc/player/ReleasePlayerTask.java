/*
 * Resets and releases a LocalVideoView's player, zeroes both state fields and clears the player
 * reference. When notifyOnRelease is false, it then posts message 100 to the view's
 * releaseHandler. Any exception is caught and only its message is logged.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Message;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

class ReleasePlayerTask implements Runnable {

    final LocalVideoView localView;
    final Boolean notifyOnRelease;

    ReleasePlayerTask(LocalVideoView localVideoView, Boolean notifyOnRelease) {
        localView = localVideoView;
        this.notifyOnRelease = notifyOnRelease;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        try {
            if (localView.mMediaPlayer != null) {
                localView.mMediaPlayer.reset();
                // 释放播放器的资源 ****
                localView.mCurrentState = 0;
                localView.mTargetState = 0;
                localView.mMediaPlayer.release();
                localView.mMediaPlayer = null;
            }
            if (!notifyOnRelease) {
                Message message = new Message();
                message.what = 100;
                localView.releaseHandler.sendMessage(message);
            }
        } catch (Exception e) {
            PrintLog.printError(localView.TAG, e.getMessage());
        }
    }
}
