/*
 * Logs each timed-text sample the platform player delivers for a LocalVideoView; the text is only
 * written to the error log.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Build;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalTimedTextListener implements MediaPlayer.OnTimedTextListener {

    final LocalVideoView localView;

    LocalTimedTextListener(LocalVideoView videoView) {
        this.localView = videoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }


    /**
     * TargetApi marks the method as needing Jelly Bean, the level where TimedText became
     * available.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onTimedText(MediaPlayer mp, TimedText text) {
        // A null sample is logged as null.
        PrintLog.printError(localView.TAG, "onTimedText : " + (text != null ? text.getText() : null));
    }
}
