/*
 * Handles messages for a LocalVideoView. Code 100, the code ReleasePlayerTask sends after a
 * release, calls playVideo; every message then goes on to the default Handler handling.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

class PlayerHandler extends Handler {

    final LocalVideoView localView;

    PlayerHandler(LocalVideoView localVideoView) {
        this.localView = localVideoView;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                localView.playVideo();
                break;
        }
        super.handleMessage(msg);
    }
}
