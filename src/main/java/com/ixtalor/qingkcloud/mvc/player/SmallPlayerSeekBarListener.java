/*
 * Seek bar listener for the small player: it holds the target in seekPosition during a drag,
 * updates the time label, and seeks once on release.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.widget.SeekBar;

class SmallPlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoSmallMediaController controller;
	long seekPosition;

	SmallPlayerSeekBarListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		controller.mDragging = true;
		// A touch released without a move seeks to where the bar already is.
		seekPosition = (controller.mPlayer.getDuration() * bar.getProgress()) / 1000L;
		// The long timeout keeps the controls on screen during the drag, and removing
		// SHOW_PROGRESS keeps the handler from moving the thumb under the finger.
		controller.show(3600000);
		controller.mHandler.removeMessages(VideoSmallMediaController.SHOW_PROGRESS);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		if (fromuser) {
			// Progress spans 0 to 1000 of the duration: 500 against 90000 gives 45000.
			seekPosition = (controller.mPlayer.getDuration() * progress) / 1000L;
			if (controller.mCurrentTime != null) {
				controller.mCurrentTime.setText(controller.stringForTime((int) seekPosition));
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		// Clearing mDragging first lets the handler repost itself; the bar and button are
		// refreshed at once instead of waiting for the first tick.
		controller.mDragging = false;
		controller.mPlayer.seekTo((int) seekPosition);
		controller.setProgress();
		controller.updatePausePlay();
		controller.show(VideoSmallMediaController.sDefaultTimeout);
		controller.mHandler.sendEmptyMessage(VideoSmallMediaController.SHOW_PROGRESS);
	}
}
