package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

/**
 * Share click; nothing happens, even when a share bean is set.
 */
class SmallPlayerShareListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerShareListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (controller.shareBean != null) {
		}
	}
}
