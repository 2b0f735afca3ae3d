/*
 * Touch handler that hides the controls when they are showing and always closes the clarity panel,
 * on every touch event.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.MotionEvent;
import android.view.View;

class BigPlayerTouchListener implements View.OnTouchListener {
	final VideoBigMediaController controller;

	BigPlayerTouchListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (controller.isShowing()) {
			controller.hide();
		}
		controller.clarityRelayout.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the view's other handlers still receive
		// it.
		return false;
	}
}
