/*
 * Click handler that asks the hosting activity to switch to portrait orientation.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

class BigPlayerOrientationListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerOrientationListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {

		// The instanceof test guards the cast, so a non-Activity context ignores the click.
		if (controller.mContext instanceof Activity) {
			Activity activity = (Activity) controller.mContext;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖向
		}
	}
}
