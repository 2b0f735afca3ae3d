/*
 * Plays one address at a time through the system MediaPlayer on this view's surface. The surface
 * callback and setVideoURI supply the holder and the address, and openVideo needs both before it
 * builds a fresh player wired to the Local* listeners. Those listeners report back through the
 * package fields. mCurrentState records where the player is, mTargetState what was last asked for,
 * and mSeekWhenPrepared a seek asked for before the player could take it.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * A video view over the system MediaPlayer; no page of this build creates one. Its helpers (the
 * Local* listeners, PlayerHandler, ReleasePlayerTask, LocalPlayUrlCallback) drive it: a new address
 * releases the old player on a worker thread, then the handler opens the new one on the surface.
 * States as in IjkVideoView: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing.
 */
public class LocalVideoView extends SurfaceView {
    String TAG = "LocalVideoView";
    /**
     * These are static, so one set of timestamps is shared by every instance. openVideo sets the
     * start, and timeCount prints end minus start.
     */
    static long loadEventStart;
    static long loadEventEnd;
    static long responseEnd;
    Context mContext;
    MediaPlayer mMediaPlayer;
    IMediaController mMediaController;
    View mMediaBufferingIndicator;
    SurfaceHolder mSurfaceHolder;
    Uri mUri;
    String playUrl;
    int mCurrentState;
    int mTargetState;
    int mCurrentBufferPercentage;
    /**
     * This holds the milliseconds to seek to once the player is prepared, with 0 meaning none.
     * setVideoURI resets it, so a new address starts at the beginning.
     */
    int mSeekWhenPrepared;
    int mVideoWidth;
    int mVideoHeight;
    int mSurfaceWidth;
    int mSurfaceHeight;
    boolean mCanPause;
    boolean mCanSeekBack;
    boolean mCanSeekForward;
    boolean firstLoad = true;
    boolean hadLoaded;
    boolean isAudioFocus = true;
    MediaPlayer.OnPreparedListener mOnPreparedListener;
    MediaPlayer.OnCompletionListener mOnCompletionListener;
    MediaPlayer.OnErrorListener mOnErrorListener;
    MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    /**
     * The handler is built with the view, so it runs on the looper of the thread that constructs
     * the view.
     */
    final Handler releaseHandler = new PlayerHandler(this);

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getHolder().addCallback(new LocalSurfaceCallback(this));
    }

    void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        new Thread(new ReleasePlayerTask(this, false)).start();
    }

    void playVideo() {
        openVideo();
        requestLayout();
    }

    void openVideo() {
        // Without both an address and a surface there is nothing to open, so the call returns and
        // every state stays as it was.
        if (mUri == null || mSurfaceHolder == null) {
            return;
        }
        // Any previous player is dropped first, but mTargetState is kept, so a wish to play
        // survives the reopen.
        release(false);
        loadEventStart = System.currentTimeMillis();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new LocalPreparedListener(this));
            mMediaPlayer.setOnVideoSizeChangedListener(new LocalVideoSizeListener(this));
            mMediaPlayer.setOnCompletionListener(new LocalCompletionListener(this));
            mMediaPlayer.setOnErrorListener(new LocalVideoErrorListener(this));
            mMediaPlayer.setOnInfoListener(new LocalMediaInfoListener(this));
            mMediaPlayer.setOnBufferingUpdateListener(new LocalVideoBufferingListener(this));
            mMediaPlayer.setOnSeekCompleteListener(new LocalSeekCompleteListener(this));
            mMediaPlayer.setOnTimedTextListener(new LocalTimedTextListener(this));
            mMediaPlayer.setDataSource(mContext, mUri);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.prepareAsync();
            // State 1 marks the asynchronous preparation as under way.
            mCurrentState = 1;
        } catch (Exception e) {
            PrintLog.printError(TAG, "cannot open " + mUri + ": " + e.getMessage());
            // Both states go to -1, so isInPlaybackState is false and a later resume tries to open
            // the address again.
            mCurrentState = mTargetState = -1;
        }
    }

    boolean isInPlaybackState() {
        // This is true for prepared (2) and playing (3). Idle (0), preparing (1) and error (-1)
        // all fail the >= 2 test.
        return mMediaPlayer != null && mCurrentState >= 2;
    }

    void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = 3;
        }
        // The target is recorded even when the player cannot start yet, so the wish to play is
        // kept.
        mTargetState = 3;
    }

    void resume() {
        if (isInPlaybackState()) {
            start();
        } else {
            openVideo();
        }
    }

    void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // A seek done now leaves nothing pending. Otherwise the value is kept for later:
            // seekTo(5000) while preparing stores 5000.
            msec = 0;
        }
        mSeekWhenPrepared = msec;
    }

    void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = 0;
        }
        if (clearTargetState) {
            mTargetState = 0;
        }
    }

    void timeCount() {
        PrintLog.printDebug(TAG, "load time " + (loadEventEnd - loadEventStart) + " ms: " + mUri);
    }
}
