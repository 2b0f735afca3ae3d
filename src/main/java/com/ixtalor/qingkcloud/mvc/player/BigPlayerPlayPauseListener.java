/*
 * Click handler that toggles play and pause through the controller, then shows the controls with
 * sDefaultTimeout so their hide countdown restarts.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class BigPlayerPlayPauseListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerPlayPauseListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.doPauseResume();
		controller.show(VideoBigMediaController.sDefaultTimeout);
	}
}
