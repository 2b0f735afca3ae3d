/*
 * Handles a playback error from the local MediaPlayer. It records when loading ended and runs the
 * view's timeCount step, then sets the view's current and target states to -1. It hides any media
 * controller and passes the error to the view's own error listener if one is set. The error is
 * reported as handled on every path.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;
import android.util.Log;

class LocalVideoErrorListener implements MediaPlayer.OnErrorListener {
        final LocalVideoView view;

        LocalVideoErrorListener(LocalVideoView view) {
            this.view = view;
        }

        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Log.d(view.TAG, "mErrorListener: " + framework_err + "," + impl_err);
            // Assigned through the class name, so the load end time is one static value shared by
            // every LocalVideoView.
            LocalVideoView.loadEventEnd = System.currentTimeMillis();
            view.timeCount();
            view.mCurrentState = -1;
            view.mTargetState = -1;

            if (view.mMediaController != null) {
                view.mMediaController.hide();
            }
            /* If an error handler has been supplied, use it and finish. */
            if (view.mOnErrorListener != null) {
                if (view.mOnErrorListener.onError(view.mMediaPlayer, framework_err, impl_err)) {
                    return true;
                }
            }

            return true;
        }
    }
