package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * The collect button of the small player: collects the program, or removes the collection it
 * already has; the controller's callback turns the icon.
 */
class SmallPlayerCollectionListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerCollectionListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// The cast holds only while the controller's context is a BaseDetailActivity.
		BaseDetailActivity activity = (BaseDetailActivity) controller.mContext;
		// An empty collect id means the program is not collected yet; otherwise that id is what
		// the removal needs. Both paths pass the controller's callback, so the icon follows the
		// result.
		if (CommonUtils.isEmpty(controller.currentVideo.getCollectId())) {
			activity.collectionAction(controller.baseDetailCallBack);
		} else {
			activity.removeCollectionAction(controller.currentVideo.getCollectId(), controller.baseDetailCallBack);
		}
	}
}
