/*
 * Seek-complete listener that stores the wall-clock time at which the ijk player finishes a seek
 * into the video view's mSeekEndTime, and logs it.
 */
package com.ixtalor.qingkcloud.mvc.player;

import com.ixtalor.qingkcloud.helper.PrintLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
	final IjkVideoView videoView;

	IjkSeekCompleteListener(IjkVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onSeekComplete(IMediaPlayer iMediaPlayer) {
		videoView.mSeekEndTime=System.currentTimeMillis();
		PrintLog.printDebug(videoView.TAG,"-onSeekComplete---"+videoView.mSeekEndTime);
	}

}
