/*
 * Handler for the small controller: FADE_OUT hides it, and SHOW_PROGRESS updates the bar and
 * reposts itself while the controls are showing and no drag is active.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

class SmallPlayerProgressHandler extends Handler {
	final VideoSmallMediaController controller;

	SmallPlayerProgressHandler(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case VideoSmallMediaController.FADE_OUT:
			controller.hide();
			break;
		case VideoSmallMediaController.SHOW_PROGRESS:
			long pos = controller.setProgress();
			if (!controller.mDragging && controller.mShowing) {
				msg = obtainMessage(VideoSmallMediaController.SHOW_PROGRESS);
				// The delay aligns the next tick to a whole second: pos 4200 gives 800, so the
				// next tick comes at 5000.
				sendMessageDelayed(msg, 1000 - (pos % 1000));
				controller.updatePausePlay();
			}
			break;
		}
	}
}
