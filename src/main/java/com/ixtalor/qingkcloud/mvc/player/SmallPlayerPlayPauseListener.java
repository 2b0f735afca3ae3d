/*
 * Click handler that toggles playback through doPauseResume, then calls show with sDefaultTimeout
 * so the controls stay up and their hide countdown restarts.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class SmallPlayerPlayPauseListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerPlayPauseListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.doPauseResume();
		controller.show(VideoSmallMediaController.sDefaultTimeout);
	}
}
