/*
 * Handler that stops the controller's waiting view when a message with what 0 arrives; other
 * messages only reach the base Handler.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

class BigPlayerWaitingHandler extends Handler {
	final VideoBigMediaController controller;

	BigPlayerWaitingHandler(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			controller.stopShowWaitingView();
		}
	}
}
