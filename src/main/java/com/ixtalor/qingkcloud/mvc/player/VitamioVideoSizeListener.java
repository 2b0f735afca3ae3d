/*
 * Size listener that copies width, height and aspect ratio from the Vitamio player into the video
 * view and lays it out again with the current layout mode and aspect ratio.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VitamioVideoView videoView;

	VitamioVideoSizeListener(VitamioVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.d("onVideoSizeChanged: (%dx%d)", width, height);
		videoView.mVideoWidth = mp.getVideoWidth();
		videoView.mVideoHeight = mp.getVideoHeight();
		videoView.mVideoAspectRatio = mp.getVideoAspectRatio();
		// The relayout runs only once both dimensions are non-zero, since a zero width or height
		// gives no usable size.
		if (videoView.mVideoWidth != 0 && videoView.mVideoHeight != 0) {
			videoView.setVideoLayout(videoView.mVideoLayout, videoView.mAspectRatio);
		}
	}
}
