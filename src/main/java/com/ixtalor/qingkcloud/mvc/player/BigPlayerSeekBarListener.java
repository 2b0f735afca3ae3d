/*
 * Seek bar listener for the full-size player: it tracks a target position while the thumb moves
 * and seeks only on release, pausing the progress loop in the meantime.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.widget.SeekBar;

import com.ixtalor.qingkcloud.helper.PrintLog;

import io.vov.vitamio.utils.StringUtils;

class BigPlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoBigMediaController controller;
	long seekPosition;//seek之后的播放位置

	BigPlayerSeekBarListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		PrintLog.printDebug(controller.TAG,"----onStartTrackingTouch---");

		controller.mDragging = true;
		// A touch released without a move seeks to where the bar already is.
		seekPosition = (controller.mPlayer.getDuration() * bar.getProgress()) / 1000L;
		// The long 3600000 timeout keeps the controls up through the drag, and removing
		// SHOW_PROGRESS stops the handler from moving the bar under the finger.
		controller.show(3600000);
		controller.mHandler.removeMessages(VideoBigMediaController.SHOW_PROGRESS);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		if (fromuser) {
			// The bar runs from 0 to 1000: progress 250 against a duration of 120000 gives 30000.
			seekPosition = (controller.mPlayer.getDuration() * progress) / 1000L;
			String time = StringUtils.generateTime(seekPosition);
			if (controller.mCurrentTime != null) {
				controller.mCurrentTime.setText(time);
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		PrintLog.printDebug(controller.TAG,"----onStopTrackingTouch---"+seekPosition);
		controller.show(VideoBigMediaController.sDefaultTimeout);
		// mDragging is cleared before SHOW_PROGRESS is sent; otherwise the handler would not
		// repost itself and the bar would stop updating.
		controller.mDragging = false;
		controller.mPlayer.seekTo(seekPosition);
		controller.mHandler.sendEmptyMessage(VideoBigMediaController.SHOW_PROGRESS);
	}
}
