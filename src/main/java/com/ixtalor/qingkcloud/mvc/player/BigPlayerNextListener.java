/*
 * Click handler that calls doPauseResume, then asks the hosting activity, cast to
 * BaseDetailActivity, to play the next video; a context of another type throws ClassCastException.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class BigPlayerNextListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerNextListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.doPauseResume();
		((BaseDetailActivity) controller.mContext).playNextVideo();
	}
}
