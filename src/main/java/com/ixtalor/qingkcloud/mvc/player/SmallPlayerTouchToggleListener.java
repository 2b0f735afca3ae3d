/*
 * Click handler that flips the small controller's visibility, hiding it when mShowing is set and
 * otherwise calling show with no timeout argument.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;

class SmallPlayerTouchToggleListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerTouchToggleListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		PrintLog.printError(controller.TAG, "点击extraLayout" + controller.mShowing);
		if (controller.mShowing) {
			controller.hide();
		} else {
			controller.show();
		}
	}
}
