/*
 * Share click of the full-size player: with no network it only shows a toast; otherwise it pauses
 * playback if it is running, then hands off to the detail activity.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class BigPlayerShareListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerShareListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isNetOk(controller.mContext)) {
			ToaskShow.showToast(controller.mContext, "网络连接已断开",
					Toast.LENGTH_SHORT);
		} else {
			// updatePausePlay refreshes the play/pause button so it matches the now-paused player.
			if (controller.mPlayer.isPlaying()) {
				controller.mPlayer.pause();
				controller.updatePausePlay();
			}

			if (controller.mContext instanceof Activity) {
				// shareBean is used when set, and the current video otherwise. The Activity check
				// comes before a cast to BaseDetailActivity, which any other activity fails.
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
