/*
 * Click handler for the super-clarity choice, level 2: picking the current level only shows a
 * toast, and a switch happens only when the player reports a super HD URL.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class BigPlayerSuperClarityListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerSuperClarityListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (controller.nowClarity == 2){
			ToaskShow.showToast(controller.mContext, controller.getResources()
							.getString(R.string.video_now_superhigh_video),
					Toast.LENGTH_LONG);
		}else {
			if (controller.mPlayer.getSuperHDUrl() != null){
				// nowClarity and the label change first because switchClarity runs after them;
				// with no URL, the level and label stay as they were.
				controller.nowClarity = 2;
				controller.selectClarityTextView.setText("超清");
				ToaskShow.showToast(controller.mContext, controller.getResources()
								.getString(R.string.video_switch_superhigh_video),
						Toast.LENGTH_LONG);
				controller.switchClarity();
			}else {
				ToaskShow.showToast(controller.mContext, controller.getResources()
								.getString(R.string.video_no_superhigh_video),
						Toast.LENGTH_LONG);
			}
		}
	}
}
