package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

/**
 * The controls over a video view (the small and the full-screen controller). The video view
 * hands itself over as the MediaPlayerControl the controls drive, and its parent as the anchor
 * they are shown at.
 */
public interface IMediaController {

    /** What a controller can do with the player. */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        void release(boolean clearTargetState);

        /** Plays the stream of clarity 0 (standard), 1 (high) or 2 (super). */
        void switchClarity(int clarity);

        String getSDUrl();

        String getHDUrl();

        String getSuperHDUrl();
    }

    /**
     * The video view calls this each time it opens a stream, not only once.
     */
    void setMediaPlayer(MediaPlayerControl player);

    /**
     * The anchor is the video view's parent, or the video view itself when the parent is not a
     * View.
     */
    void setAnchorView(View view);

    void show();

    void show(int timeout);

    /**
     * This is called when playback completes and when another controller takes this one's place.
     */
    void hide();

    boolean isShowing();

    /**
     * The video view passes false until the stream is prepared and true from then on.
     */
    void setEnabled(boolean enabled);

    void setFileName(String name);

    void setLoadingTip(String tip);

    void setLivePlay(boolean isLive);

    void disableProgress(boolean disable);

    /** The first picture is shown. */
    void loadCompeleteShow();

    /** A seek has ended. */
    void OnSeekComplete();

    boolean getUserPauseFlag();

    void setPauseButton();

    /** Volume one step up (negative) or down. */
    void setVolume(int distance);

    void showMobileTis();

    /** The network is gone: the buttons only tell so. */
    void netError();

    /** The network is back: the buttons work again. */
    void netNormal();
}
