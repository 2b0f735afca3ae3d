/*
 * Handler that hides the full-size controller on FADE_OUT and, on SHOW_PROGRESS, refreshes the
 * progress and reposts itself about once a second.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

class BigPlayerProgressHandler extends Handler {
	final VideoBigMediaController controller;

	BigPlayerProgressHandler(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case VideoBigMediaController.FADE_OUT:
			controller.hide();
			break;
		case VideoBigMediaController.SHOW_PROGRESS:
			long pos = controller.setProgress();
			// The loop stops while the user drags or the controls are hidden, and the seek
			// listener restarts it. The delay lands on the next whole second: pos 12345 gives 655.
			if (!controller.mDragging && controller.mShowing) {
				msg = obtainMessage(VideoBigMediaController.SHOW_PROGRESS);
				sendMessageDelayed(msg, 1000 - (pos % 1000));
				controller.updatePausePlay();
			}
			break;
		}
	}
}
