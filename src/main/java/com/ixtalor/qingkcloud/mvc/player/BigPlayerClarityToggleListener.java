/*
 * Click handler that toggles the controller's clarity panel between visible and gone.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class BigPlayerClarityToggleListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerClarityToggleListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// isShown also needs every ancestor to be visible, so a panel inside a hidden parent is
		// set VISIBLE here, not hidden.
		if (controller.clarityRelayout.isShown()){
			controller.clarityRelayout.setVisibility(View.GONE);
		}else {
			controller.clarityRelayout.setVisibility(View.VISIBLE);
		}
	}
}
