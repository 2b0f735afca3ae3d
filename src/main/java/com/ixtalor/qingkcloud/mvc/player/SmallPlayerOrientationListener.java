/*
 * Click handler that asks the hosting activity to switch to landscape, but only when
 * hideSoftInputFromWindow returns false; a true result leaves the orientation unchanged for that
 * click.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class SmallPlayerOrientationListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerOrientationListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {

		// The instanceof check guards both casts, so a non-Activity context ignores the click.
		if (controller.mContext instanceof Activity) {
			boolean isShow = ((BaseDetailActivity) controller.mContext)
					.hideSoftInputFromWindow();
			if (!isShow) {
				Activity activity = (Activity) controller.mContext;
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横向
			}
		}
	}
}
