/*
 * Click handler for the standard-clarity choice: picking the current level (0) only shows a toast;
 * otherwise it switches when the player reports an SD URL, and shows a toast saying none exists
 * when it does not.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class BigPlayerStandardClarityListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerStandardClarityListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (controller.nowClarity == 0){
			ToaskShow.showToast(controller.mContext, controller.getResources()
							.getString(R.string.video_switch_biao_video),
					Toast.LENGTH_LONG);
		}else {
			if (controller.mPlayer.getSDUrl() != null){
				// The level and label are set before switchClarity so that the switch reads the
				// new value.
				controller.nowClarity = 0;
				controller.selectClarityTextView.setText("标清");
				ToaskShow.showToast(controller.mContext, controller.getResources()
								.getString(R.string.video_now_biaoqing_video),
						Toast.LENGTH_LONG);
				controller.switchClarity();
			}else {
				ToaskShow.showToast(controller.mContext, controller.getResources()
								.getString(R.string.video_no_biao_video),
						Toast.LENGTH_LONG);
			}
		}
	}
}
