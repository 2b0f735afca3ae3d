/*
 * Vertical seek bar listener that sets the music stream volume from the bar's progress and swaps
 * the volume icon between muted and normal.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.AudioManager;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.vertivalSeekBar.VerticalSeekBar;

class BigPlayerVolumeSeekListener implements VerticalSeekBar.OnSeekBarChangeListener {
	final VideoBigMediaController controller;

	BigPlayerVolumeSeekListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onProgressChanged(VerticalSeekBar bar,
			int progress, boolean fromuser) {
		// Progress goes in directly as the volume index, and flags 0 shows no system volume UI.
		controller.mAM.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		// The level is read back instead of taken from progress, so the icon follows what the
		// audio manager actually applied.
		if (controller.mAM.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
			controller.volumn.setBackgroundResource(R.mipmap.livevideo_videoview_novolumn);
		} else {
			controller.volumn.setBackgroundResource(R.mipmap.livevideo_videoview_volumn);
		}
	}

	@Override
	public void onStartTrackingTouch(VerticalSeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(VerticalSeekBar seekBar) {

	}
}
