package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;
import java.util.Map;

/**
 * A video view over the system MediaPlayer, for streams the ijk engine is not used for; no page of
 * this build creates one. Its helpers (the Local* listeners, PlayerHandler, ReleasePlayerTask,
 * PlayUrlCallback2) drive it: a new address releases the old player on a worker thread, and the
 * handler then opens the new one on the surface.
 */
public class LocalVideoView extends SurfaceView {
    String TAG = "LocalVideoView";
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
    int mCurrentState = 0;
    int mTargetState = 0;
    int mCurrentBufferPercentage;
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
    final Handler releaseHandler = new PlayerHandler(this);

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getHolder().addCallback(new LocalSurfaceCallback(this));
    }

    /** Releases the player on a worker thread; PlayerHandler then plays the new address. */
    void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        new Thread(new ReleasePlayerTask(this, false)).start();
    }

    void playVideo() {
        openVideo();
        requestLayout();
        invalidate();
    }

    void openVideo() {
        if (mUri == null || mSurfaceHolder == null) {
            return;
        }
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
            if (Build.VERSION.SDK_INT >= 16) {
                mMediaPlayer.setOnTimedTextListener(new LocalTimedTextListener(this));
            }
            mCurrentBufferPercentage = 0;
            mMediaPlayer.setDataSource(mContext, mUri);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
            mCurrentState = 1;
        } catch (Exception e) {
            PrintLog.printError(TAG, "cannot open " + mUri + ": " + e.getMessage());
            mCurrentState = -1;
            mTargetState = -1;
        }
    }

    boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != -1 && mCurrentState != 0 && mCurrentState != 1;
    }

    void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = 3;
        }
        mTargetState = 3;
    }

    /** Back on a surface that was gone: plays on where it stood. */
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
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = 0;
            if (clearTargetState) {
                mTargetState = 0;
            }
        }
    }

    /** Sends how long the stream took to load to the statistics. */
    void timeCount() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "common");
        params.put("method", "commonLog");
        params.put("logStr", "load " + mUri + " in " + (loadEventEnd - loadEventStart) + " ms");
        params.put("logLevel", "info");
        new ApiRequest<>(params, mContext).sendRequest(new StatisticsCallback(this));
    }
}
