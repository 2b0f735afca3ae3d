/*
 * Click handler that releases the player with release(true) and then finishes the detail activity,
 * so the player is freed before the screen closes.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class SmallPlayerExitListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerExitListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.mPlayer.release(true);
		((BaseDetailActivity) controller.mContext).finish();
	}
}
