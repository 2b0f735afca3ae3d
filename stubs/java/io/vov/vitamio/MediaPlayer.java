/*
 * Stand-in for the Vitamio media player (a native video engine, not rebuilt here): the size
 * queries and the size listener the app uses. Nothing in the app creates one.
 */
package io.vov.vitamio;

public class MediaPlayer {
    private int videoWidth;
    private int videoHeight;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public float getVideoAspectRatio() {
        return videoHeight == 0 ? 0f : (float) videoWidth / videoHeight;
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }
}
