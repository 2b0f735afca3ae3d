/*
 * Runs on a Timer thread and only posts a message with what set to 1 to the presenter's handler,
 * so the poll work runs on the handler's thread.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.os.Message;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {
    private final LiveProgramPresenter presenter;

    PollTimerTask(LiveProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        presenter.timeHandler.sendMessage(message);
    }
}
