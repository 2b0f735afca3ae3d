/*
 * Stand-in for the ijkplayer engine's player interface (a native video engine, not rebuilt here):
 * the calls and listener interfaces the app uses.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void start();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
