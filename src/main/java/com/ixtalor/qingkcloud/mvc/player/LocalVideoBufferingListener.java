/*
 * Buffering listener that copies each reported buffer percentage into the local video view's
 * mCurrentBufferPercentage and logs every update at error level.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalVideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final LocalVideoView videoView;

	LocalVideoBufferingListener(LocalVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		PrintLog.printError(videoView.TAG, "加载进度：" + percent);
		videoView.mCurrentBufferPercentage = percent;
	}
}
