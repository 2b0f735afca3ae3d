/*
 * Reacts to IjkPlayer info events for an IjkVideoView. The view's own info listener is told first;
 * then the event is logged, and buffering and render events update the playback UI of the hosting
 * BaseDetailActivity. Buffering start shows the view's buffering indicator. Buffering end and
 * video rendering start both restart the player, clear the loading views and clear firstLoad. So
 * whichever of those two arrives first also removes the activity's initial loading view and shows
 * the controller's load-complete state.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkInfoListener implements IMediaPlayer.OnInfoListener {
    final IjkVideoView videoView;

    IjkInfoListener(IjkVideoView videoview) {
        this.videoView = videoview;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // The external listener runs even after the player is gone, because it is called before
        // the null check below.
        if (this.videoView.mOnInfoListener != null) {
            this.videoView.mOnInfoListener.onInfo(mp, what, extra);
        }
        // Once the player has been released there is nothing to start or update, so the event is
        // simply consumed.
        if (this.videoView.mMediaPlayer == null) {
            return true;
        }
        switch (what) {
            case 700:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                PrintLog.printError(this.videoView.TAG, "开始缓冲 MEDIA_INFO_BUFFERING_START");
                // The indicator is shown only from prepared up to, but not including, playback
                // completed, and never during the first load.
                if (this.videoView.mMediaBufferingIndicator != null && this.videoView.mCurrentState < IjkVideoView.STATE_PLAYBACK_COMPLETED && this.videoView.mCurrentState >= IjkVideoView.STATE_PREPARED && !this.videoView.firstLoad) {
                    this.videoView.mMediaBufferingIndicator.setVisibility(View.VISIBLE);
                    ((BaseDetailActivity) this.videoView.context).showLoadingProgress(false);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                PrintLog.printError(this.videoView.TAG, "缓冲结束 MEDIA_INFO_BUFFERING_END");
                // Calling start again resumes playback after the stall.
                this.videoView.mMediaPlayer.start();
                // Only the first successful load removes the activity's loading view and shows the
                // load-complete state, since firstLoad is cleared just below.
                if (this.videoView.firstLoad) {
                    ((BaseDetailActivity) this.videoView.context).removeLoadingView();
                    this.videoView.mMediaController.loadCompeleteShow();
                }

                ((BaseDetailActivity) this.videoView.context).showLoadingProgress(false);
                this.videoView.firstLoad = false;
                if (this.videoView.mMediaBufferingIndicator != null) {
                    this.videoView.mMediaBufferingIndicator.setVisibility(View.GONE);
                }
                break;
            case 703:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            case 800:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            case 801:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case 802:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case 901:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case 902:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case 10001:
                // The rotation is stored on the view and passed to the render view, so frames are
                // drawn turned by extra degrees.
                this.videoView.mVideoRotationDegree = extra;
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                if (this.videoView.mRenderView != null) {
                    this.videoView.mRenderView.setVideoRotation(extra);
                }
                break;
            case 10002:
                PrintLog.printDebug(this.videoView.TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                PrintLog.printDebug(this.videoView.TAG, "----视频准备渲染-- MEDIA_INFO_VIDEO_RENDERING_START--");
                // These are the same steps as buffering end, so whichever event comes first ends
                // the first load.
                this.videoView.mMediaPlayer.start();
                if (this.videoView.firstLoad) {
                    ((BaseDetailActivity) this.videoView.context).removeLoadingView();
                    this.videoView.mMediaController.loadCompeleteShow();
                }

                ((BaseDetailActivity) this.videoView.context).showLoadingProgress(false);
                this.videoView.firstLoad = false;
                if (this.videoView.mMediaBufferingIndicator != null) {
                    this.videoView.mMediaBufferingIndicator.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true marks every info code as handled, including codes not listed above.
        return true;
    }
}
