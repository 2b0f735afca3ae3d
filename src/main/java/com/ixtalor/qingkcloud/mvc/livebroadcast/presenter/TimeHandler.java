/*
 * Receives the ticks PollTimerTask posts and asks LiveProgramPresenter to fetch new messages. It
 * is built without a Looper, so it runs on its creating thread.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.os.Handler;
import android.os.Message;

import com.ixtalor.qingkcloud.helper.PrintLog;

class TimeHandler extends Handler {
    private final LiveProgramPresenter presenter;

    TimeHandler(LiveProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Only code 1, the value PollTimerTask sends, starts a fetch. Any other code is ignored.
        if (msg.what == 1) {
            PrintLog.printDebug("LiveProgramPresenter", "循环执行定时任务");
            presenter.loadNewMsgByTime();
        }
    }
}
