/*
 * Click handler for the high-clarity choice of the full-size player: picking the current level
 * only shows a toast, and a switch happens only when the player has an HD URL.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class BigPlayerHighClarityListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerHighClarityListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// nowClarity 1 marks high here; the standard and super listeners write 0 and 2 into the
		// same field.
		if (controller.nowClarity == 1){
			ToaskShow.showToast(controller.mContext, controller.getResources()
							.getString(R.string.video_now_high_video),
					Toast.LENGTH_LONG);
		}else {
			Log.d(controller.TAG,"点击了高清视频");
			if (controller.mPlayer.getHDUrl() != null){
				// The level and label change before switchClarity runs, so that call sees the new
				// level; with no HD URL nothing changes and a toast says so.
				controller.nowClarity = 1;
				controller.selectClarityTextView.setText("高清");
				ToaskShow.showToast(controller.mContext, controller.getResources()
								.getString(R.string.video_switch_high_video),
						Toast.LENGTH_LONG);
				controller.switchClarity();
			}else {
				ToaskShow.showToast(controller.mContext, controller.getResources()
								.getString(R.string.video_no_high_video),
						Toast.LENGTH_LONG);
			}
		}
	}
}
