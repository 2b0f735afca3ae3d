/*
 * Keeps two states: the one the engine is in now, and the one the caller wants. start, pause and
 * seekTo act on the engine only once it is prepared; before that they just record the wish. The
 * prepared listener then applies any pending seek and starts if the target is playing. Each
 * openVideo call releases the previous engine, builds a fresh one for mUri, wires its listeners
 * and attaches the controller again. A clarity switch keeps the position, drops the engine and
 * fetches a new address. Static timestamps time the address request and the preparation, and
 * timeCount logs them.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The app's video view over the ijk engine. An empty path asks the server for the play address of
 * the program (in the clarity the user chose last) and plays that; the controller set on it drives
 * it as its MediaPlayerControl. The buffering indicator shows while the stream loads.
 */
public class IjkVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    /**
     * Every instance uses this same string as its request tag, so cancelTag(TAG) drops any pending
     * request tagged with it.
     */
    String TAG = "IjkVideoView";
    /**
     * mCurrentState and mTargetState take these values; the engine cannot be driven in ERROR, IDLE
     * or PREPARING.
     */
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * These are static, so all instances share them. Example: request sent at 1000, address at
     * 1300, prepared at 2500 gives a load time of 1500 ms and an address after 300 ms.
     */
    static long loadEventStart;
    static long loadEventEnd;
    static long responseEnd;

    Context context;
    IMediaPlayer mMediaPlayer;
    IMediaController mMediaController;
    IRenderView mRenderView;
    View mMediaBufferingIndicator;
    int mCurrentState = STATE_IDLE;
    int mTargetState = STATE_IDLE;
    int mCurrentBufferPercentage;
    int mVideoRotationDegree;
    long mSeekEndTime;
    /** The first picture of this stream is still to come. */
    boolean firstLoad = true;
    String playUrl;
    IMediaPlayer.OnErrorListener mOnErrorListener;
    IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private Uri mUri;
    private long mSeekWhenPrepared;
    private String programId;
    private String programType;
    private String sdUrl;
    private String hdUrl;
    private String superHdUrl;
    private boolean isLive;
    private boolean isFullScreen;
    private boolean hadLoaded;

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The state is marked prepared first, so that the seekTo and start below reach the
            // engine; the seek comes before start, so play begins at the saved position.
            mCurrentState = STATE_PREPARED;
            loadEventEnd = System.currentTimeMillis();
            timeCount();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // COMPLETED still counts as a playback state, so a later start() goes straight to the
            // engine.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    // ---------------------------------------------------------------- source

    /** Plays path; an empty path plays the address the server gives for the program. */
    public void setVideoPath(String path) {
        // A non-empty path plays directly; otherwise the clarity saved under isGaoQing picks the
        // stream.
        if (!CommonUtils.isEmpty(path)) {
            setVideoURI(Uri.parse(path));
        } else {
            requestPlayUrl(SharedPreUtils.getPreIntInfo(context, "isGaoQing"));
        }
    }

    /** Asks the server for the play addresses of the program; PlayUrlCallback plays the one of quality. */
    private void requestPlayUrl(int quality) {
        loadEventStart = System.currentTimeMillis();
        // Cancelling first means that only the newest address request is left in flight.
        OkHttpUtils.getInstance().cancelTag(TAG);
        Map<String, String> params = new HashMap<String, String>();
        // The key is built from the type; for example, type video sends model video and key
        // videoId.
        params.put("model", programType);
        params.put("method", "playUrl");
        params.put(programType + "Id", programId);
        OkHttpUtils.post().tag(TAG).params(params).build().execute(new PlayUrlCallback(this, quality));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // firstLoad is reset, so the next picture counts as the first of the new stream.
        firstLoad = true;
        openVideo();
        requestLayout();
        invalidate();
    }

    public Uri getmUri() {
        return mUri;
    }

    private void openVideo() {
        // Without a URI nothing happens, and the state stays as it was.
        if (mUri == null) {
            return;
        }
        // release(false) keeps the target state and the pending seek, which switchClarity relies
        // on.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(new IjkErrorListener(this));
        mMediaPlayer.setOnInfoListener(new IjkInfoListener(this));
        mMediaPlayer.setOnBufferingUpdateListener(new IjkBufferingListener(this));
        mMediaPlayer.setOnSeekCompleteListener(new IjkSeekCompleteListener(this));
        mCurrentBufferPercentage = 0;
        mMediaPlayer.setDataSource(mUri.toString());
        // prepareAsync returns at once; mPreparedListener runs when the stream is ready.
        mMediaPlayer.prepareAsync();
        mCurrentState = STATE_PREPARING;
        // Setting the target to playing makes the stream start on its own once prepared.
        mTargetState = STATE_PLAYING;
        // The controller stays disabled while preparing, because isInPlaybackState is false until
        // then.
        attachMediaController();
    }

    /** Logs how long the last load took. */
    void timeCount() {
        PrintLog.printDebug(TAG, "load time: " + (loadEventEnd - loadEventStart) + " ms, address after "
                + (responseEnd - loadEventStart) + " ms: " + mUri);
    }

    // ---------------------------------------------------------------- controller

    public void setMediaController(IMediaController controller) {
        // The old controller is hidden so that it does not stay on screen after being replaced.
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }

    public IMediaController getmMediaController() {
        return mMediaController;
    }

    private void attachMediaController() {
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // The controls anchor to the parent when it is a View, else to this view.
            View anchor = getParent() instanceof View ? (View) getParent() : this;
            mMediaController.setAnchorView(anchor);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN toggles the controls, and only once the stream is playable. Returning
        // false leaves the touch unconsumed, so the rest of the gesture goes elsewhere.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return false;
    }

    public void setMediaBufferingIndicator(View indicator) {
        // A different indicator replaces the old one, which is hidden; passing the same one leaves
        // it as it is.
        if (mMediaBufferingIndicator != null && mMediaBufferingIndicator != indicator) {
            mMediaBufferingIndicator.setVisibility(View.GONE);
        }
        mMediaBufferingIndicator = indicator;
    }

    public void showMediaBufferingIndicator(Boolean show) {
        if (mMediaBufferingIndicator != null) {
            mMediaBufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** The page came back with a stream already loaded: the controls show its state. */
    public void setHadLoaded() {
        hadLoaded = true;
        // The window token is non-null only while the view is attached, so the controls are shown
        // only then.
        if (mMediaController != null && getWindowToken() != null) {
            mMediaController.show();
        }
    }

    public void fullScreen(Boolean fullScreen) {
        isFullScreen = fullScreen;
        PrintLog.printDebug(TAG, "fullScreen " + isFullScreen + ", loaded " + hadLoaded);
        requestLayout();
    }

    // ---------------------------------------------------------------- program

    public void setVideoBean(VideoBean videoBean) {
        sdUrl = videoBean.getSDUrl();
        hdUrl = videoBean.getHDUrl();
        superHdUrl = videoBean.getSuperHDUrl();
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setmSeekWhenPrepared(long seekWhenPrepared) {
        mSeekWhenPrepared = seekWhenPrepared;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setmOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setmOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setmOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setSDUrl(String url) {
        sdUrl = url;
    }

    public void setHDUrl(String url) {
        hdUrl = url;
    }

    public void setSuperHDUrl(String url) {
        superHdUrl = url;
    }

    @Override
    public String getSDUrl() {
        return sdUrl;
    }

    @Override
    public String getHDUrl() {
        return hdUrl;
    }

    @Override
    public String getSuperHDUrl() {
        return superHdUrl;
    }

    // ---------------------------------------------------------------- playback

    private boolean isInPlaybackState() {
        // True when the engine exists and is prepared, playing, paused or completed.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        // The target is always recorded, so a start during preparation takes effect once the
        // stream is prepared.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // The target becomes paused even when the engine was not playing, so the prepared listener
        // will not start it.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /** The network went away: playback waits for it. */
    public void netPause() {
        pause();
    }

    /** The network is back: playback goes on, and a stream that failed meanwhile loads again. */
    public void netResume() {
        // After an error, the engine is rebuilt from the same URI. start() then only confirms the
        // playing target until preparation ends.
        if (mCurrentState == STATE_ERROR && mUri != null) {
            openVideo();
        }
        start();
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        // Before preparation this returns 0, and the controls show zero.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /** Seeks now, or once the stream is prepared. */
    @Override
    public void seekTo(long msec) {
        // Example: seekTo(30000) while preparing stores 30000; the prepared listener calls seekTo
        // again, which now reaches the engine and clears the stored value.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public int getBufferPercentage() {
        // The value is set by the buffering listener and reset to 0 in openVideo.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        // Live streams cannot be sought in either direction, though canPause is always true.
        return !isLive;
    }

    @Override
    public boolean canSeekForward() {
        return !isLive;
    }

    /** Keeps the clarity for the next programs and plays its stream from the current position. */
    @Override
    public void switchClarity(int clarity) {
        // It is saved under isGaoQing, the same key setVideoPath reads for an empty path.
        SharedPreUtils.setIntToPre(context, "isGaoQing", clarity);
        // The position is read before release, because afterwards getCurrentPosition returns 0.
        // For example, at 65000 ms the new stream seeks to 65000 once prepared.
        long position = getCurrentPosition();
        release(false);
        mSeekWhenPrepared = position;
        mTargetState = STATE_PLAYING;
        showMediaBufferingIndicator(true);
        // The new stream comes from a fresh server request for that clarity, not from the stored
        // sdUrl, hdUrl or superHdUrl.
        requestPlayUrl(clarity);
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Unlike release(false), this sets the target to idle too, but it leaves a pending
            // seek in place.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /** Lets the engine go; clearTargetState also forgets that it should play and where. */
    @Override
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // The engine is reset before it is released; the state drops to idle, while the target
            // survives unless it is cleared below.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
        }
        // Clearing also cancels any pending address request tagged with TAG.
        if (clearTargetState) {
            mTargetState = STATE_IDLE;
            mSeekWhenPrepared = 0;
            OkHttpUtils.getInstance().cancelTag(TAG);
        }
    }
}
