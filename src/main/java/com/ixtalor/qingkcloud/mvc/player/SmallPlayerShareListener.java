package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * Share click of the small player: it needs a network, pauses playback, then hands off to the
 * detail activity with the share bean, or the current video when none is set.
 */
class SmallPlayerShareListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerShareListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isNetOk(controller.mContext)) {
			ToaskShow.showToast(controller.mContext, "网络连接已断开",
					Toast.LENGTH_SHORT);
		} else {
			if (controller.mPlayer.isPlaying()) {
				controller.mPlayer.pause();
				controller.updatePausePlay();
			}

			if (controller.mContext instanceof Activity) {
				if (controller.shareBean != null) {
					((BaseDetailActivity) controller.mContext).playerShare(
							controller.mContext, controller.shareBean);
				} else {
					((BaseDetailActivity) controller.mContext).playerShare(
							controller.mContext, controller.currentVideo);
				}
			}
		}
	}
}
