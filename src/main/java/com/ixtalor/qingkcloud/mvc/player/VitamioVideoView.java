package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * A video view for the Vitamio engine; no page of this build creates one. Its size listener hands
 * it the video size, and setVideoLayout fits the picture into the view.
 */
public class VitamioVideoView extends SurfaceView {
    /** Layouts of setVideoLayout: the original size, or scaled into the view. */
    static final int VIDEO_LAYOUT_ORIGIN = 0;
    static final int VIDEO_LAYOUT_SCALE = 1;
    int mVideoWidth;
    int mVideoHeight;
    float mVideoAspectRatio;
    float mAspectRatio;
    int mVideoLayout = VIDEO_LAYOUT_SCALE;

    public VitamioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the view for the layout; an aspectRatio of 0 keeps the video's own. */
    void setVideoLayout(int layout, float aspectRatio) {
        mVideoLayout = layout;
        mAspectRatio = aspectRatio;
        float ratio = aspectRatio <= 0 ? mVideoAspectRatio : aspectRatio;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null || ratio <= 0) {
            return;
        }
        int width = ((ViewGroup) getParent()).getWidth();
        int height = ((ViewGroup) getParent()).getHeight();
        if (layout == VIDEO_LAYOUT_ORIGIN && mVideoWidth < width && mVideoHeight < height) {
            lp.width = mVideoWidth;
            lp.height = mVideoHeight;
        } else if (width / (float) height < ratio) {
            lp.width = width;
            lp.height = (int) (width / ratio);
        } else {
            lp.width = (int) (height * ratio);
            lp.height = height;
        }
        setLayoutParams(lp);
        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
    }
}
